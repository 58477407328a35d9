/*
 * Lists the message categories for the stored user id, fetched once from the backend's messageHome
 * endpoint, and opens MessageListActivity with a category's type when its row is tapped. setData
 * starts the single load and turns the refresh container off, so there is no pull-to-refresh or
 * paging. Results go into one adapter that lives as long as the activity.
 */
package com.ixvera.cn.jsmusicdemo.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.BaseActivityNormal;
import com.ixvera.cn.jsmusicdemo.adapter.MessageHomeAdapter;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.MessageHomeBean;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MessageHomeActivity extends BaseActivityNormal {

    TextView tvLeftTitle;
    TextView tvTitle;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvRight;
    RelativeLayout rlRight;
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    private int page=1;
    /**
     * Created together with the activity and empty until a successful response fills it.
     */
    private MessageHomeAdapter adapter=new MessageHomeAdapter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_message_home;
    }

    @Override
    protected void initView() {
        // The back area closes the screen through this listener. onViewClicked does the same when
        // called.
        rlBack.setOnClickListener(v -> finish());
        tvTitle.setText("消息");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is always the
                // MessageHomeBean list from the last successful load.
                MessageHomeBean.DataBean dataBean = (MessageHomeBean.DataBean) adapter.getData().get(position);
                Intent intent=new Intent(MessageHomeActivity.this, MessageListActivity.class);
                intent.putExtra("type", dataBean.getType());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setData() {
        loadData();
        // Disabling the container stops the user from pulling to refresh, so loadData runs only
        // once per screen.
        refreshLayout.setEnabled(false);
    }

    /**
     * 加载首页消息列表
     */
    private void loadData() {
        // The network check only shows a toast. The request below is sent either way, and its
        // onError shows a second message if it fails.
        if (NetworkUtils.isNetworkAvailable(this)) {
        } else {
            ToastHelper.showAlert(this, "请检查网络!");
        }
        // The id is sent as text, and a null uid becomes the string "null" through the
        // concatenation.
        String uid=SPHelper.getInstance().getString("uid");
        OkHttpUtils.get().url("http://backend.example/index.php/notice/messageHome")
                .addParams("user_id",uid+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastHelper.showAlert(MessageHomeActivity.this, "加载失败，请检查网络!");
            }

            @Override
            public void onResponse(String response, int id) {
                // The response is parsed twice: first as BaseBean to check the code and data, then
                // as MessageHomeBean for the typed list. A non-zero code, null data or an empty
                // list leaves the adapter's existing rows unchanged.
                BaseBean baseBean=new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode()==0){
                    if (baseBean.getData()!=null){
                        MessageHomeBean messageHomeBean = new Gson().fromJson(response, MessageHomeBean.class);
                        if (messageHomeBean.getData()!=null&&messageHomeBean.getData().size()>0){
                            // setNewData replaces the adapter's whole list with the new
                            // categories.
                            adapter.setNewData(messageHomeBean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Reached only through the rl_back listener from the ViewBinder, and closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

        }
    }
}
