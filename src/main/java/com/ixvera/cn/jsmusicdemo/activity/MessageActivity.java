/*
 * Shows a list of messages fetched from a server. onCreate inflates the layout, binds views with
 * ButterKnife and registers the activity in the application's activity list. initView then
 * attaches an empty adapter, and setData sends one GET request for page 1 with 10 entries.
 * MessageCallback parses the reply with Gson and passes its data to the adapter when the code is 0
 * and the list is non-empty; otherwise it shows a no-data alert. onDestroy removes the
 * registration and the view binding.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.MessageAdapter;
import com.ixvera.cn.jsmusicdemo.application.MyApplication;
import com.ixvera.cn.jsmusicdemo.bean.MessageBean;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MessageActivity extends BaseActivityNormal implements XRecyclerView.LoadingListener {
    private static final String TAG = "MessageActivity";
    XRecyclerView rc_message;
    TextView tv_title;
    /**
     * Starts empty in initView and is replaced by the response's data list, not appended to.
     */
    private List<MessageBean.DataBean> list;
    private MessageAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        // Added here and removed in onDestroy, so the application-wide list does not keep this
        // screen after it is destroyed.
        MyApplication.getActivityList().add(this);
        initView();
        setData();
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        tv_title.setText("消息中心");
        // Both are disabled and no loading listener is set here, so the one request in setData is
        // the only thing that fills the list.
        rc_message.setPullRefreshEnabled(false);//是否允许下拉
        rc_message.setLoadingMoreEnabled(false);//是否允许加载更多
        rc_message.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rc_message.addItemDecoration(new LineItemDecoration(this, 1));
        adapter = new MessageAdapter(this);
        rc_message.setAdapter(adapter);
    }

    @Override
    protected void setData() {
        OkHttpUtils
                .get()
                .url("http://backend.example/index.php/Info/getYoumengLog")
                .addParams("pageNum", "1")
                .addParams("pageLen", "10")
                .build()
                .execute(new MessageCallback());
    }

    void back() {
        this.finish();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getActivityList().remove(this);
        ButterKnife.unbind(this);
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_message;
    }

    private class MessageCallback extends Callback<MessageBean> {

        @Override
        public MessageBean parseNetworkResponse(Response response, int id) throws Exception {
            // The bean returned here is the value that onResponse receives.
            String json = response.body().string();
            MessageBean bean = new Gson().fromJson(json, MessageBean.class);
            LogUtils.e(TAG, "bean---" + bean.toString());
            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Network or parse failures are only logged. The list stays empty and no alert is
            // shown.
            LogUtils.e(TAG, "--" + e.getMessage());
        }

        @Override
        public void onResponse(MessageBean response, int id) {
            // Both checks must pass. For example, a reply with code 0 and an empty data array
            // still shows the no-data alert.
            if (response.getCode() == 0 && response.getData().size() > 0) {
                LogUtils.e(TAG, "response---" + response.toString());
                list = response.getData();
                LogUtils.e(TAG, "list---" + list.size());
                adapter.setItems(list);
            } else {
                ToastHelper.showAlert(MessageActivity.this, getString(R.string.no_data));
            }
        }
    }
}
