/*
 * Shows the cash-earnings page and drives its network loads and tap actions. onCreateView inflates
 * and binds the layout, sets up banner click routing, and calls setData. When the stored login
 * flag is set, setData fires three GET requests: the ad list, the balance and the page data. Their
 * callbacks fill the banner, the balance text and the invite-code row. Taps go through onClick,
 * which mostly checks login before starting another activity. onDestroyView clears the static
 * handler and unbinds the views, so each callback first checks a view field for null in case its
 * response arrives after that.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AdvertiseActivity;
import com.ixvera.cn.jsmusicdemo.activity.AlbumActivity;
import com.ixvera.cn.jsmusicdemo.activity.GeDanMusicListActivity;
import com.ixvera.cn.jsmusicdemo.activity.GetCrashActivity;
import com.ixvera.cn.jsmusicdemo.activity.GetMonyActivity;
import com.ixvera.cn.jsmusicdemo.activity.InvitePeopleActivity;
import com.ixvera.cn.jsmusicdemo.activity.SignInActivity;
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
import com.jaeger.library.StatusBarUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GetMonyFragment extends BaseFragment {

    MZBannerView banner;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvReflect;
    RelativeLayout rlReflect;
    ImageView ivSearch;
    TextView tvMoney;
    RelativeLayout rlWithdraw;
    TextView tvOne;
    ImageView ivRedPackge;
    TextView tvToInvite;
    RelativeLayout rlInviteFrend;
    TextView tvTwo;
    RelativeLayout rlSingn;
    TextView tvFore;
    TextView tvShare;
    RelativeLayout rlShare;
    TextView tvThree;
    TextView tvCreateCode;
    RelativeLayout rlInviteCode;
    TextView tvTitle;
    private ProgressDialog progressDialog;

    /**
     * Written by AdCallback.onResponse and read by the banner click listener by page index. Page i
     * therefore maps to entry i only because both come from the same response.
     */
    private List<AdBean.DataBean.ListBean> banner_list;
    /**
     * Last balance string taken from a successful AccoutnCallback response; it stays "0" until
     * then.
     */
    private String money = "0";

    public static final int REQUESTCODE_LOGIN = 0x01;
    public static final int FIASH_Status = 0x01;
    /**
     * Static, so it is shared by every instance of this fragment. It is created in onCreateView
     * and nulled in onDestroyView, so any code that posts to it must check for null first.
     */
    public static Handler handler_;

    @Override
    protected void init() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_get_mony, container, false);
        // Binding must come before initView and setData, because both dereference bound fields
        // such as tvTitle, banner and tvMoney.
        ButterKnife.bind(this, view);

        initView();
        setData();

        handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == FIASH_Status) {
                    // Recolors the host activity's status bar to a fixed hex color; getActivity()
                    // is used at the moment the message is handled.
                    StatusBarUtil.setColor(getActivity(), Color.parseColor("#F44336"), 0);

                }
                // Returning false lets the Handler go on to run its own handleMessage after this
                // callback.
                return false;
            }
        });
        return view;
    }


    protected void initView() {
        // One dialog is created per view creation. It is shown by the request methods and
        // dismissed in their callbacks' onResponse and onError.
        progressDialog = new ProgressDialog(getActivity());
        tvTitle.setText("现金收益");
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // banner_list is only non-null here if AdCallback has already set the pages, since
                // the banner has no pages to tap before then.
                AdBean.DataBean.ListBean bean = banner_list.get(i);
                // Prefixing "" turns the type into a string, so a numeric or string type compares
                // the same way; a null type becomes "null" and matches no branch. For example,
                // type 1 with a non-blank id opens the song-list screen, while type 5 does
                // nothing.
                if ("0".equals("" + bean.getType()) && StringUtils.isNotBlank(bean.getId())) {
                    //专辑
                    Intent intent = new Intent(getActivity(), AlbumActivity.class);//专辑详情
                    intent.putExtra("gedanId", bean.getId());
                    intent.putExtra("albumName", bean.getName());
                    startActivity(intent);

                } else if ("1".equals("" + bean.getType()) && StringUtils.isNotBlank(bean.getId())) {
                    //单曲歌单
                    Intent intent = new Intent(getActivity(), GeDanMusicListActivity.class);//单曲歌单
                    intent.putExtra("gedanId", bean.getId());
                    startActivity(intent);

                } else if ("2".equals("" + bean.getType()) && StringUtils.isNotBlank(bean.getName())) {
                    //链接
                    String link = bean.getName();
                    Intent intent1 = new Intent(getActivity(), AdvertiseActivity.class);//广告连接
                    intent1.putExtra("web_link", link);
                    startActivity(intent1);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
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


    /**
     * 把数据设置给相关的View
     */
    public void setData() {
        // A logged-out user sees "0.00" and no request is sent. When logged in, the three requests
        // run in parallel, and each one's callback updates only its own part of the page.
        if (SPHelper.getInstance().getBoolean("is_login")) {
            getAdData();//获取广告数据
            callAccoutnData();//获取账户余额
            getMoneyData();//获取现金收益页面数据
        } else {
            tvMoney.setText("0.00");
        }
    }

    //填写邀请码
    public void inviteCodeData(String code) {

        // An APN type of -1 is treated as no connection; the request is skipped and only a toast
        // is shown.
        if (Constant.getAPNType(getActivity()) != -1) {
            progressDialog.show();

            // Sends the stored uid and the entered code; CreateCodeCallback handles the reply and
            // dismisses the dialog.
            OkHttpUtils
                    .get()
                    .url("http://backend.example/index.php/new/fill_invite_code")
                    .addParams("user_id", SPHelper.getInstance().getString("uid"))
                    .addParams("invite_code", code)
                    .build()
                    .execute(new GetMonyFragment.CreateCodeCallback());
        } else {
            ToastHelper.showAlert(getActivity(), "网络错误");

        }
    }

    /**
     * 获取广告数据
     */
    private void getAdData() {
        if (Constant.getAPNType(getActivity()) != -1) {
            OkHttpUtils
                    .get()
                    .url("http://backend.example/index.php/Info/get_ad_list")
                    .addParams("type", "3")
                    .build()
                    .execute(new GetMonyFragment.AdCallback());
        } else {
            ToastHelper.showAlert(getActivity(), "网络异常!");
        }
    }


    /**
     * 请求账户余额
     */
    public void callAccoutnData() {
        if (Constant.getAPNType(getActivity()) != -1) {
            progressDialog.show();

            OkHttpUtils
                    .get()
                    .url("http://backend.example/index.php/Info/signinPage")
                    .addParams("uid", SPHelper.getInstance().getString("uid"))
                    .build()
                    .execute(new GetMonyFragment.AccoutnCallback());
        } else {
            ToastHelper.showAlert(getActivity(), "网络错误");

        }
    }


    /**
     * 获取现金收益页面数据
     */
    public void getMoneyData() {
        if (Constant.getAPNType(getActivity()) != -1) {
            progressDialog.show();

            OkHttpUtils
                    .get()
                    .url("http://backend.example/index.php/new/get_money_page")
                    .addParams("user_id", SPHelper.getInstance().getString("uid"))
                    .build()
                    .execute(new GetMonyFragment.MoneyPageCallback());
        } else {
            ToastHelper.showAlert(getActivity(), "网络错误");

        }
    }


    /**
     * Called by the binder's listeners with the tapped view. Only the five ids below have cases.
     * Each target activity starts only when isLoginWithJump(REQUESTCODE_LOGIN) returns true.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_singn:
                //签到
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    startActivity(new Intent(getActivity(), SignInActivity.class));
                }
                break;
            case R.id.rl_withdraw:
                //提现
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    startActivity(new Intent(getActivity(), GetCrashActivity.class));
                }
                break;
            case R.id.tv_to_invite:
                //邀请朋友
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    startActivity(new Intent(getActivity(), InvitePeopleActivity.class));
                }
                break;
            case R.id.tv_create_code:
                //填写邀请码
                if (isLoginWithJump(REQUESTCODE_LOGIN)) {
                    // The code typed into the dialog goes straight to inviteCodeData; nothing is
                    // checked here first.
                    new InviteCodeDialog(getActivity(), new InviteCodeDialog.SureLister() {
                        @Override
                        public void onClick(String invite_code) {
                            inviteCodeData(invite_code);
                        }
                    });
                }
                break;
            case R.id.tv_share:
                //分享
                EventBus.getDefault().post(new PhotoEvent("10000"));
                break;
        }
    }

    /**
     * 获取广告
     */
    private class AdCallback extends Callback<AdBean> {


        @Override
        public AdBean parseNetworkResponse(Response response, int id) throws Exception {
            // The response body is read once as a string and parsed by Gson into the bean that
            // onResponse receives; the other callbacks do the same for their own bean types.
            String string = response.body().string();
            AdBean adBean = new Gson().fromJson(string, AdBean.class);

            return adBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A null banner means onDestroyView has already unbound the views, so a late failure
            // is ignored.
            if (banner == null) {
                return;
            }
            banner.setVisibility(View.GONE);//隐藏banner
        }

        @Override
        public void onResponse(AdBean adBean, int id) {
            if (banner == null) {
                return;
            }
            // A code of -1 hides the banner. Any other code reads the list; an empty or null list
            // leaves the banner's visibility and pages unchanged.
            if (adBean.getCode() == -1) {
                banner.setVisibility(View.GONE);//隐藏banner
                ToastHelper.showAlert(getActivity(), "无数据！");

            } else {

                banner_list = adBean.getData().getList();
                if (banner_list != null && banner_list.size() > 0) {
                    //设置banner数据
                    banner.setVisibility(View.VISIBLE);//显示banner
                    banner.setPages(banner_list, new MZHolderCreator<GetMonyActivity.BannerPaddingViewHolder>() {
                        @Override
                        public GetMonyActivity.BannerPaddingViewHolder createViewHolder() {
                            return new GetMonyActivity.BannerPaddingViewHolder();
                        }
                    });
                    //开始轮播
                    if (banner != null) {
                        banner.start();
                    }
                }
            }
        }
    }

    /**
     * createView inflates one page and keeps its ImageView; onBind then loads data.getImage() into
     * that same ImageView through Glides. createView must therefore run before onBind on the same
     * holder.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<AdBean.DataBean.ListBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            imageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, AdBean.DataBean.ListBean data) {
            // 数据绑定
            Glides.getInstance().loadFilletImg(context, data.getImage(), imageView);

        }
    }

    /**
     * 获取账户余额
     */
    private class AccoutnCallback extends Callback<SignBean> {


        @Override
        public SignBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            SignBean signBean = new Gson().fromJson(string, SignBean.class);
            return signBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(getActivity(), "请求失败!");
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(SignBean signBean, int id) {
            LogUtils.e("--SignIn---", signBean.toString());
            // The dialog is dismissed before the null check so it closes even when the views are
            // already unbound.
            progressDialog.dismiss();
            if (tvMoney == null) {
                return;
            }
            // Only code 0 counts as success. A blank money value, such as "", shows "0.0", which
            // differs from the "0.00" shown when logged out.
            if (signBean.getCode() == 0) {
                money = signBean.getMoney();
                if (StringUtils.isNotBlank(money)) {
                    tvMoney.setText("" + money);
                } else {
                    tvMoney.setText("0.0");
                }

            } else {
                ToastHelper.showAlert(getActivity(), "请求失败!");
            }
        }
    }

    /**
     * 获取现金收益页面数据
     */
    private class MoneyPageCallback extends Callback<MoneyPageBean> {


        @Override
        public MoneyPageBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            MoneyPageBean moneyPageBean = new Gson().fromJson(string, MoneyPageBean.class);
            return moneyPageBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(getActivity(), "请求失败!");
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(MoneyPageBean moneyPageBean, int id) {
            LogUtils.e("--SignIn---", moneyPageBean.toString());
            progressDialog.dismiss();
            if (rlInviteCode == null) {
                return;
            }
            // Any code other than -1 is treated as success. The invite code is stored under
            // "invite_code" in SPHelper, and is_new == 0 hides the row for entering someone else's
            // code.
            if (moneyPageBean.getCode() != -1) {
                SPHelper.getInstance().putString("invite_code", moneyPageBean.getData().getInvite_code());
                if (moneyPageBean.getData().getIs_new() == 0) {
                    rlInviteCode.setVisibility(View.GONE);//非新用户，隐藏填写邀请码
                } else {
                    rlInviteCode.setVisibility(View.VISIBLE);//新用户，可填写邀请码
                }

            } else {
                ToastHelper.showAlert(getActivity(), "请求失败!");
            }
        }
    }


    /**
     * 填写邀请码
     */
    private class CreateCodeCallback extends Callback<BaseBean> {


        @Override
        public BaseBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            BaseBean inviteCodeBean = new Gson().fromJson(string, BaseBean.class);
            return inviteCodeBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(getActivity(), "请求失败!");
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(BaseBean inviteCodeBean, int id) {
            // On success the invite-code row is hidden so the code cannot be sent again from this
            // view. On failure the server's msg is shown when it is non-blank, otherwise a generic
            // failure text.
            progressDialog.dismiss();
            if (inviteCodeBean.getCode() != -1) {
                ToastHelper.showAlert(getActivity(), "成功");
                rlInviteCode.setVisibility(View.GONE);
            } else {
                if (!StringUtils.isBlank(inviteCodeBean.getMsg())) {
                    ToastHelper.showAlert(getActivity(), inviteCodeBean.getMsg());
                } else {
                    ToastHelper.showAlert(getActivity(), "请求失败!");
                }
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler_ != null) {
            // A null token removes every pending message and callback, so nothing queued runs
            // against a destroyed view.
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
        // Runs the binder's unbind, which nulls the view fields; the callbacks' null checks rely
        // on this.
        ButterKnife.unbind(this);
    }


}
