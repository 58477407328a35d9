/*
 * Shows the invite-a-friend screen. It has a rotating banner of slogans, the user's invite code
 * with a copy button, invite statistics and the reward rules. initView wires the back and rules
 * buttons, attaches the marquee factory, then starts two independent GET requests. Each request's
 * callback parses the JSON with Gson and fills its part of the screen when it returns, in no fixed
 * order. The view fields must already be bound before initView runs, or its first listener call
 * fails with NullPointerException.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.InvitePeopleViewMF;
import com.ixvera.cn.jsmusicdemo.bean.InvitePageBean;
import com.ixvera.cn.jsmusicdemo.bean.InviteSloganBean;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.CopyTextLibrary;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InvitePeopleActivity extends BaseActivityNormal {


    MarqueeView mvInvite;
    LinearLayout llInvite;
    TextView tvTitle;
    TextView tvInviteCode;
    TextView tvInviteMoney;
    TextView tvCopyCode;
    LinearLayout llNohaveInvatePeople;
    LinearLayout llHaveInvatePeople;
    TextView tvGoTo;
    TextView tvInvitePeopleNumber;
    TextView tvInviteTotalMoney;
    TextView tvRules;
    RelativeLayout rlRule;
    RelativeLayout llHaveInvatePeopleMain;
    RelativeLayout myBack;
    /**
     * Created in initView before either request starts, because the slogan callback pushes its
     * list into this factory.
     */
    MarqueeFactory<RelativeLayout, String> marqueeFactory;


    /**
     * Keeps the most recent non-empty slogan list from the server. It stays null if no slogans
     * ever arrive.
     */
    private List<String> list_slogan;


    @Override
    protected int getResourceId() {
        return R.layout.activity_invite_people;
    }

    @Override
    protected void initView() {
        myBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvitePeopleActivity.this.finish();
            }
        });
        tvTitle.setText("邀请好友");

        // The rules row opens a separate rules screen. The text returned by the page request is
        // shown separately in tvRules.
        rlRule.setOnClickListener(view -> startActivity(new Intent(this, InvitePeopelRuleActivity.class)));
        marqueeFactory = new InvitePeopleViewMF(this);
        mvInvite.setMarqueeFactory(marqueeFactory);

        getInviteList();

        getInviteDate();

    }

    private void getInviteDate() {
        // Both requests are skipped, and a toast is shown instead, when getAPNType reports -1. In
        // that case the screen keeps whatever the layout shows by default.
        if (Constant.getAPNType(this) != -1) {
            OkHttpUtils
                    .get()
                    .url("http://backend.example/index.php/new/invite_page")
                    .addParams("user_id", SPHelper.getInstance().getString("uid"))
                    .build()
                    .execute(new InviteDateCallback());
        } else {
            ToastHelper.showAlert(this, "网络异常!");
        }
    }

    private void getInviteList() {
        if (Constant.getAPNType(this) != -1) {
            OkHttpUtils
                    .get()
                    .url("http://backend.example/index.php/new/get_invite_slogan")
                    .build()
                    .execute(new InviteListCallback());
        } else {
            ToastHelper.showAlert(this, "网络异常!");
        }
    }

    private class InviteListCallback extends Callback<InviteSloganBean> {
        @Override
        public InviteSloganBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            return new Gson().fromJson(str, InviteSloganBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(InvitePeopleActivity.this, "请求出错！");
        }

        @Override
        public void onResponse(InviteSloganBean bean, int id) {
            // A code of -1 from the server means a toast is shown and the banner is left as it is.
            // Any other code goes on to check the data list.
            if (bean.getCode() == -1) {
                ToastHelper.showAlert(InvitePeopleActivity.this, "无数据！");
            } else {
                // The banner is shown only for a non-empty list. A null or empty list hides the
                // whole invite row, so no empty marquee is displayed.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    llInvite.setVisibility(View.VISIBLE);
                    list_slogan = bean.getData();
                    marqueeFactory.setData(list_slogan);
                    // The item click handler is left empty, so tapping a slogan has no effect.
                    mvInvite.setOnItemClickListener((mView, item, position) -> {
                    });
                    // The animations are set before startFlipping, so each slogan enters from the
                    // bottom and leaves through the top.
                    mvInvite.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
                    mvInvite.startFlipping();
                } else {
                    llInvite.setVisibility(View.GONE);
                }

            }

        }

    }

    private class InviteDateCallback extends Callback<InvitePageBean> {
        @Override
        public InvitePageBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            return new Gson().fromJson(str, InvitePageBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(InvitePeopleActivity.this, "请求出错！");
        }

        @Override
        public void onResponse(InvitePageBean bean, int id) {
            if (bean.getCode() == -1) {
                ToastHelper.showAlert(InvitePeopleActivity.this, "无数据！");
            } else {
                if (bean.getData() != null) {
                    InvitePageBean.DataBean data = bean.getData();
                    // A non-blank code is saved under "invite_code" for other screens and shown
                    // with a prefix. A blank code clears the text.
                    if (StringUtils.isNotBlank(data.getInvite_code())) {
                        SPHelper.getInstance().putString("invite_code", data.getInvite_code());
                        tvInviteCode.setText("我的邀请码:" + data.getInvite_code());
                    } else {
                        tvInviteCode.setText("");
                    }
                    // The count is parsed only when it is non-blank, because the && stops
                    // evaluation first. For example, "3" shows the statistics panel with "3人" and
                    // the reward money followed by "元". A blank value or "0" shows the empty-state
                    // panel instead.
                    if (StringUtils.isNotBlank(data.getInvite_num()) && Integer.parseInt(data.getInvite_num()) != 0) {
                        llHaveInvatePeople.setVisibility(View.VISIBLE);
                        llNohaveInvatePeople.setVisibility(View.GONE);
                        tvInvitePeopleNumber.setText(data.getInvite_num() + "人");
                        tvInviteTotalMoney.setText(data.getInvite_reward_money() + "元");
                    } else {
                        llHaveInvatePeople.setVisibility(View.GONE);
                        llNohaveInvatePeople.setVisibility(View.VISIBLE);
                    }

                    if (StringUtils.isNotBlank(data.getReward_rule())) {
                        // The server sends the rules as HTML, so Html.fromHtml turns the markup
                        // into styled text.
                        tvRules.setText(Html.fromHtml(data.getReward_rule()));
                    } else {
                        tvRules.setText("");
                    }
                }
            }

        }

    }

    @Override
    protected void setData() {

    }

    /**
     * The binder's debounced listeners call this for the two buttons, and the switch picks the
     * action by view id. Clicks from any other view fall through and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_code:
                // Passes the TextView that holds the invite code, including its prefix, to
                // CopyTextLibrary, then calls init.
                CopyTextLibrary copyTextLibrary = new CopyTextLibrary(getApplicationContext(), tvInviteCode);
                copyTextLibrary.init();
                break;
            case R.id.tv_go_to:
                startActivity(new Intent(this, GetCrashActivity.class));
                break;
        }
    }
}
