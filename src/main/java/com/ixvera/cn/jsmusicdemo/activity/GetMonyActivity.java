/*
 * Builds the cash earnings screen: a promotional banner, the user's balance, and entry points for
 * withdrawing, signing in, inviting friends, sharing and entering an invite code. setData starts
 * three independent GET requests. Their callbacks parse the JSON with Gson and then update the
 * banner pages, the balance text, the stored invite code and whether the invite code row is shown.
 * The list kept by the ad callback is the one the banner's page-click listener indexes. onClick,
 * wired up by the view binder, routes taps by view id to other activities, to an EventBus post, or
 * to the invite code dialog, whose entered code goes to inviteCodeData.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.AdBean;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.MoneyPageBean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.bean.SignBean;
import com.ixvera.cn.jsmusicdemo.dialogs.InviteCodeDialog;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.google.gson.Gson;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GetMonyActivity extends BaseActivityNormal {


    /**
     * These fields are assigned directly by the view binder in the same package, so they must not
     * be private. They are null until ButterKnife.bind runs.
     */
    TextView tvTitle;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvReflect;
    RelativeLayout rlReflect;
    ImageView ivSearch;
    TextView tvMoney;
    RelativeLayout rlWithdraw;
    MZBannerView banner;
    TextView tvOne;
    RelativeLayout rlInviteFrend;
    TextView tvTwo;
    RelativeLayout rlSingn;
    TextView tvThree;
    RelativeLayout rlInviteCode;
    LinearLayout llCommentHeader;
    ImageView ivRedPackge;
    TextView tvToInvite;
    TextView tvFore;
    TextView tvShare;
    RelativeLayout rlShare;
    TextView tvCreateCode;
    /**
     * Holds the latest balance string from AccoutnCallback, starting at "0". It is only written
     * there.
     */
    private String money="0";
    /**
     * Stays null until AdCallback receives a non-error response. Banner page positions are indexes
     * into this list.
     */
    private List<AdBean.DataBean.ListBean> banner_list;
    /**
     * One dialog, created in initView, is shared by inviteCodeData, callAccoutnData and
     * getMoneyData. When two of those requests overlap, the first callback to finish dismisses it
     * for both.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getResourceId() {
        return R.layout.activity_get_mony;
    }

    @Override
    protected void initView() {

        llCommentHeader.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);
        tvTitle.setText("现金收益");

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //轮播图点击事件
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // position comes from the pages set in AdCallback from this same list, so it is a
                // valid index for the list those pages were built from.
                AdBean.DataBean.ListBean listBean = banner_list.get(position);
                // Concatenating with "" turns the type into a String whatever the getter returns,
                // so 0 and "0" both match. Type 0 opens an album with the id and name, type 1
                // opens a song list with the id, and type 2 treats the name as a web link. A blank
                // id or name, or any other type, ignores the tap.
                if ("0".equals(listBean.getType() + "") && (StringUtils.isNotBlank(listBean.getId()))) {
                    Intent intent = new Intent(GetMonyActivity.this, AlbumActivity.class);
                    intent.putExtra("gedanId", listBean.getId());
                    intent.putExtra("albumName", listBean.getName());
                    startActivity(intent);
                } else if ("1".equals(listBean.getType() + "") && (StringUtils.isNotBlank(listBean.getId()))) {
                    Intent intent = new Intent(GetMonyActivity.this, GeDanMusicListActivity.class);
                    intent.putExtra("gedanId", listBean.getId());
                    startActivity(intent);
                } else if ("2".equals(listBean.getType() + "") && (StringUtils.isNotBlank(listBean.getName()))) {
                    String url = listBean.getName();
                    Intent intent = new Intent(GetMonyActivity.this, AdvertiseActivity.class);
                    intent.putExtra("web_link", url);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stops autoplay while the activity is hidden and restarts it on return. The null check
        // skips this when the banner was never bound.
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.pause();
        }
    }
    @Override
    protected void setData() {
        // The three requests run at the same time, and their callbacks may arrive in any order.
        getAdData();
        callAccoutnData();
        getMoneyData();
    }



    /**
     * 提交邀请码数据
     */
    public void inviteCodeData(String invite_code) {
        // A result of -1 from getAPNType is treated as having no connection, so nothing is sent
        // and only an alert is shown.
        if (Constant.getAPNType(this) != -1) {
            progressDialog.show();
            String url = "http://backend.example/index.php/new/fill_invite_code";
            // The user id is read from SPHelper under "uid" and sent as a query parameter next to
            // the entered code.
            OkHttpUtils
                    .get()
                    .url(url)
                    .addParams("user_id", SPHelper.getInstance().getString("uid"))
                    .addParams("invite_code",invite_code)
                    .build()
                    .execute(new CreateCodeCallback());
        } else {
            ToastHelper.showAlert(this, "网络错误");
        }
    }

    /**
     * 提交邀请码的回调
     */
    private class CreateCodeCallback extends Callback<BaseBean> {

        @Override
        public BaseBean parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once as text and mapped by Gson onto BaseBean. The bean returned
            // here is what onResponse receives.
            String string = response.body().string();
            return new Gson().fromJson(string, BaseBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(GetMonyActivity.this, "请求失败!");
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(BaseBean response, int id) {
            progressDialog.dismiss();
            // Any code other than -1 counts as success. Success hides the invite code row, so a
            // code that was accepted cannot be entered again.
            if (response.getCode() != -1) {
                ToastHelper.showAlert(GetMonyActivity.this, "成功");
                rlInviteCode.setVisibility(View.GONE);
            } else {
                // The server's message is shown when it has text. Otherwise a generic failure
                // alert is used.
                if (!StringUtils.isBlank(response.getMsg())) {
                    ToastHelper.showAlert(GetMonyActivity.this, response.getMsg());
                } else {
                    ToastHelper.showAlert(GetMonyActivity.this, "请求失败!");
                }
            }
        }
    }

    /*
    获取轮播图数据
     */
    private void getAdData() {
        if (Constant.getAPNType(this) != -1) {
            String url = "http://backend.example/index.php/Info/get_ad_list";
            OkHttpUtils
                    .get()
                    .url(url)
                    .addParams("type", "3")
                    .build()
                    .execute(new AdCallback());
        } else {
            ToastHelper.showAlert(this, "网络异常!");
        }
    }

    private class AdCallback extends Callback<AdBean> {

        @Override
        public AdBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, AdBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed request only hides the banner and leaves banner_list as it was.
            banner.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(AdBean response, int id) {
            if (response.getCode() == -1) {
                banner.setVisibility(View.GONE);
                ToastHelper.showAlert(GetMonyActivity.this, "无数据！");
            } else {
                // A null or empty list leaves the banner's visibility unchanged and sets no pages.
                banner_list = response.getData().getList();
                if ((banner_list != null) && (banner_list.size() > 0)) {
                    banner.setVisibility(View.VISIBLE);
                    // The creator builds a new BannerPaddingViewHolder for each page, so each page
                    // keeps its own imageView.
                    banner.setPages(banner_list, new MZHolderCreator<BannerPaddingViewHolder>() {
                        @Override
                        public BannerPaddingViewHolder createViewHolder() {
                            return new BannerPaddingViewHolder();
                        }
                    });
                    if (banner != null) {
                        banner.start();
                    }
                }
            }
        }
    }

    /**
     * 轮播图条目
     *
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<AdBean.DataBean.ListBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            imageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, AdBean.DataBean.ListBean data) {
            // Loads the item's image into the view through the shared Glides instance.
            Glides.getInstance().loadFilletImg(context,data.getImage(),imageView);
        }
    }

    /*
获取金额数据
 */
    public void callAccoutnData() {
        if (Constant.getAPNType(this) != -1) {
            progressDialog.show();
            String url = "http://backend.example/index.php/Info/signinPage";
            OkHttpUtils
                    .get()
                    .url(url)
                    .addParams("uid", SPHelper.getInstance().getString("uid"))
                    .build()
                    .execute(new AccoutnCallback());
        } else {
            ToastHelper.showAlert(this, "网络错误");
        }
    }

    private class AccoutnCallback extends Callback<SignBean> {

        @Override
        public SignBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, SignBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(GetMonyActivity.this, "请求失败!");
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(SignBean response, int id) {
            LogUtils.e("--SignIn---", response.toString());
            progressDialog.dismiss();
            // Only code 0 counts as success here, unlike the other callbacks, which reject only
            // -1. For example, code 1 shows the failure alert here, but MoneyPageCallback would
            // accept it.
            if (response.getCode() == 0) {
                money=response.getMoney();
                // A blank balance is shown as "0.0" rather than an empty label.
                if (StringUtils.isNotBlank(money)) {
                    tvMoney.setText(""+money);
                }else {
                    tvMoney.setText("0.0");
                }
            } else {
                ToastHelper.showAlert(GetMonyActivity.this, "请求失败!");
            }
        }
    }
    /**
     * 获取金额数据
     */
    public void getMoneyData() {
        if (Constant.getAPNType(this) != -1) {
            progressDialog.show();
            String url = "http://backend.example/index.php/new/get_money_page";
            OkHttpUtils
                    .get()
                    .url(url)
                    .addParams("user_id", SPHelper.getInstance().getString("uid"))
                    .build()
                    .execute(new MoneyPageCallback());
        } else {
            ToastHelper.showAlert(this, "网络错误");
        }
    }

    private class MoneyPageCallback extends Callback<MoneyPageBean> {

        @Override
        public MoneyPageBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, MoneyPageBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(GetMonyActivity.this, "请求失败!");
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(MoneyPageBean response, int id) {
            LogUtils.e("--SignIn---", response.toString());
            progressDialog.dismiss();
            if(response.getCode()!=-1) {
                // The invite code from the response is saved in SPHelper under "invite_code".
                SPHelper.getInstance().putString("invite_code",response.getData().getInvite_code());

                // is_new decides whether the invite code row is shown: 0 hides it and any other
                // value, for example 1, shows it.
                if (response.getData().getIs_new() == 0) {
                    rlInviteCode.setVisibility(View.GONE);
                } else {
                    rlInviteCode.setVisibility(View.VISIBLE);
                }
            }else {
                ToastHelper.showAlert(GetMonyActivity.this, "请求失败!");
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and fills the view fields through the view binder, which also
        // attaches the debounced click listeners that call onClick.
        ButterKnife.bind(this);
    }
    /**
     * Receives taps forwarded by the view binder and chooses the action from the view's id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_withdraw:
                startActivity(new Intent(this, GetCrashActivity.class));
                break;
            case R.id.rl_singn:
                startActivity(new Intent(this, SignInActivity.class));
                break;
            case R.id.tv_to_invite:
                startActivity(new Intent(this, InvitePeopleActivity.class));
                break;
            case R.id.tv_share:

                // Posts a PhotoEvent on the default EventBus for its subscribers, then closes this
                // screen.
                EventBus.getDefault().post(new PhotoEvent("10000"));
                finish();

                break;
            case R.id.tv_create_code:
                // The listener passed to InviteCodeDialog sends the entered code to
                // inviteCodeData, which submits it for the current user.
                new InviteCodeDialog(this, new InviteCodeDialog.SureLister() {
                    @Override
                    public void onClick(String invite_code) {
                        inviteCodeData(invite_code);
                    }
                });
                break;
        }
    }
}
