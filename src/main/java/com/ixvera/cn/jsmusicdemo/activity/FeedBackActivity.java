/*
 * Shows a list of feedback categories, loaded once without paging. initView sets up the
 * XRecyclerView with both pull gestures off and registers an item handler. setData checks
 * connectivity before calling loadData. FeedCallback parses the body into a FeedBean and, on code
 * 0, replaces both the list field and the adapter's items. A tap sends the id of list[position] to
 * FeedBackDetailActivity. Two header actions open the feedback entry screens, and onDestroy
 * unbinds the ButterKnife views.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.FeedBackAndHelpAdapter;
import com.ixvera.cn.jsmusicdemo.bean.FeedBean;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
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

/**
 * 反馈
 */
public class FeedBackActivity extends BaseActivityNormal implements XRecyclerView.LoadingListener{
    public static final String TAG = "FeedBackActivity";
    TextView tvTitle;
    XRecyclerView recyclerView;
    /**
     * Set to an empty list in initView and replaced on success. The click handler indexes this
     * list, so it must hold the same items as the adapter.
     */
    private List<FeedBean.DataBean> list = null;
    private FeedBackAndHelpAdapter adapter = null;

    @Override
    protected int getResourceId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        tvTitle.setText("帮助与反馈");
        list = new ArrayList<>();
        // Both pull gestures are disabled, matching the empty onRefresh and onLoadMore at the end
        // of the class.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new LineItemDecoration(this, 1));
        adapter = new FeedBackAndHelpAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new FeedBackAndHelpAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(FeedBackActivity.this,FeedBackDetailActivity.class);
                // The position indexes list; for example, tapping the first row sends
                // list.get(0).getId() as "fankuiId".
                intent.putExtra("fankuiId",list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setData() {
        // A result of -1 is treated as no connection: a toast is shown and no request is made.
        if (Constant.getAPNType(FeedBackActivity.this) != -1) {
            loadData();
        } else {
            ToastHelper.showAlert(FeedBackActivity.this, "网络错误，请检查链接！");
        }
    }

    private void loadData() {
        OkHttpUtils.get().url("http://api.example/index.php/Info/fankuiTypeList").build().execute(new FeedCallback());
    }

    private class FeedCallback extends Callback<FeedBean> {
        @Override
        public FeedBean parseNetworkResponse(Response response, int id) throws Exception {
            // If this parse throws, OkHttpUtils routes the exception to onError.
            FeedBean bean = (FeedBean) new Gson().fromJson(response.body().string(), FeedBean.class);
            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // On failure only a toast is shown, and the current rows stay.
            ToastHelper.showAlert(FeedBackActivity.this, "请求失败!");
        }

        @Override
        public void onResponse(FeedBean response, int id) {
            if (response.getCode() == 0) {
                // clearItems runs before setItems so the new categories replace the old ones
                // instead of being added to them.
                list = response.getData();
                adapter.clearItems();
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            } else {
                // A non-zero code is only logged; the user sees no message and the list is
                // unchanged.
                LogUtils.e("FeedbackActivity",response.toString()+"");
            }
        }
    }

    /**
     * Called by the debounced ll_want_feed listener in FeedBackActivity$$ViewBinder.
     */
    void wantFeed() {
        this.startActivity(new Intent(this, WantToFeedBackActivity.class));
    }

    /**
     * Called by the debounced ll_my_feed listener.
     */
    void myFeed() {
        this.startActivity(new Intent(this, MyFeedBackActivity.class));
    }

    /**
     * Called by the debounced rl_back listener.
     */
    void OnBack() {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears tvTitle and recyclerView through FeedBackActivity$$ViewBinder.unbind, after
        // super.onDestroy.
        ButterKnife.unbind(this);
    }

    /**
     * Required by XRecyclerView.LoadingListener. It stays empty because pull-to-refresh is turned
     * off in initView.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Required by the same interface. It stays empty because load-more is turned off in initView.
     */
    @Override
    public void onLoadMore() {

    }
}
