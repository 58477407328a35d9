/*
 * Loads one rules page into a web view. The launching intent's rules_position picks a type from 1
 * to 4, and callNetData requests the page address for that type when a network is available.
 * RulesCallback then loads the returned address into the WebView. The type field carries the
 * choice from the position switch to the request parameter.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.RankRulesBean;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class RankRuleActivity extends BaseActivityNormal {
    private static final String TAG = "RankRuleActivity";

    WebView webview;
    TextView tvTitle;
    String web_url;
    private RankRulesBean rankruleBean;
    private ProgressDialog progressDialog;

    // 1-规则  2-流行 3-新歌  4-原创
    private int type = 1;

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        tvTitle.setText("榜单规则");

        //获取标记
        int rules_position = getIntent().getIntExtra("rules_position", 0);
        switch (rules_position) {
            case 0:
                //榜单规则
                type = 1;
                callNetData();
                break;
            case 1:
                // 流行
                type = 2;
                callNetData();
                break;
            case 2:
                // 新歌
                type = 3;
                callNetData();
                break;
            case 3:
                // 原创
                type = 4;
                callNetData();
                break;

            // For any other position, type stays 1 and initView sends no request; setData's call
            // still asks with type 1.
            default:
                break;
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void setData() {
        callNetData();
    }

    /**
     * 设置根布局渲染
     */
    @Override
    protected int getResourceId() {
        return R.layout.activity_rankrule;
    }

    private void callNetData() {
        // An APN type of -1 is treated as no connection, and the user gets an alert instead of a
        // request.
        if (Constant.getAPNType(RankRuleActivity.this) != -1) {
            OkHttpUtils
                    .get()
                    .url("http://api.music.example/index.php/Info/phbxq")
                    .addParams("type", type + "")
                    .build()
                    .execute(new RulesCallback());
        } else {
            ToastHelper.showAlert(this, "网络错误!");
        }
    }

    private class RulesCallback extends Callback<RankRulesBean> {

        @Override
        public RankRulesBean parseNetworkResponse(Response response, int id) throws Exception {
            return new Gson().fromJson(response.body().string(), RankRulesBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(RankRuleActivity.this, "网络错误!");
        }

        @Override
        public void onResponse(RankRulesBean response, int id) {
            // The code arrives as a string, and only "0" loads the page. Any other code leaves the
            // web view unchanged and shows no message.
            if ("0".equals(response.getCode())) {
                web_url = response.getData();
                webview.loadUrl(web_url);
            }
        }
    }

    void onBack() {
        finish();
    }
}
