/*
 * Shows the invite-friends rules fetched from the backend. initView starts a GET request when a
 * connection is present, and InviteRuleCallback parses the JSON body into an InviteActivateBean.
 * It then fills the title and the HTML-rendered content. A failed request, a code of -1 or no
 * connection each lead to an alert instead. The back row closes the screen.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.InviteActivateBean;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 邀请好友活动规则
 */

public class InvitePeopelRuleActivity extends BaseActivityNormal {
    @Bind(R.id.tv_title)//标题
            TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)//返回上一页
            RelativeLayout rlBack;
    @Bind(R.id.tv_reflect)//提交建议
            TextView tvReflect;
    @Bind(R.id.rl_reflect)
    RelativeLayout rlReflect;
    @Bind(R.id.iv_search)//搜索
            ImageView ivSearch;
    @Bind(R.id.tv_content)
    TextView tvContent;


    @Override
    protected void setData() {

    }


    @Override
    protected int getResourceId() {
        return R.layout.activity_invite_peopel_rule;
    }

    @Override
    protected void initView() {
        getInviteDate();

    }

    private void getInviteDate() {
        // A result of -1 is treated as no connection: no request is sent and an alert is shown.
        if (Constant.getAPNType(this) != -1) {
            String url = "http://backend.example/index.php/new/get_invite_article";
            OkHttpUtils
                    .get()
                    .url(url)
                    .build()
                    .execute(new InviteRuleCallback());
        } else {
            ToastHelper.showAlert(this, "网络异常!");
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_reflect})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back row acts; rl_reflect falls through to default.
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    private class InviteRuleCallback extends Callback<InviteActivateBean> {

        @Override
        public InviteActivateBean parseNetworkResponse(Response response, int id) throws Exception {
            // Reads the whole body as a string before Gson maps it onto InviteActivateBean.
            String string = response.body().string();
            return new Gson().fromJson(string, InviteActivateBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(InvitePeopelRuleActivity.this, "请求出错！");
        }

        @Override
        public void onResponse(InviteActivateBean response, int id) {
            // Code -1 means the server has no article, so nothing on screen changes apart from the
            // alert.
            if (response.getCode() == -1) {
                ToastHelper.showAlert(InvitePeopelRuleActivity.this, "无数据！");
            } else {
                if (response.getData() != null) {
                    InviteActivateBean.DataBean data = response.getData();
                    // A blank title or content leaves the layout's existing text in place.
                    if (StringUtils.isNotBlank(data.getTitle())) {
                        tvTitle.setText(data.getTitle());
                    }
                    if (StringUtils.isNotBlank(data.getContent())) {
                        // Html.fromHtml turns the content's markup into styled text for the
                        // TextView.
                        CharSequence content = Html.fromHtml(response.getData().getContent());
                        tvContent.setText(content);
                    }

                }
            }
        }
    }
}
