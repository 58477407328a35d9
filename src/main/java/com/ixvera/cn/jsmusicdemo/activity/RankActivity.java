/*
 * Shows the ranking list in a pull-to-refresh list. initView sets up the XRecyclerView with a
 * vertical layout, spacing decoration and a RankAdapter, and setData and onRefresh both send the
 * same GET request. RankCallback parses the JSON body with Gson before the result reaches
 * onResponse. onResponse then either alerts when the code is -1 or hands the data list to the
 * adapter. Both success and failure end with refreshComplete so the pull indicator stops, and
 * tapping any row opens RankingDetailActivity.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.RankAdapter;
import com.ixvera.cn.jsmusicdemo.bean.RankListBean;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 排行榜界面
 */
public class RankActivity extends BaseActivityNormal implements XRecyclerView.LoadingListener {

    private static final String TAG = "RankActivity :";
    RelativeLayout rl_back;
    TextView tv_title;
    XRecyclerView rv_rank;
    private RankAdapter adapter = null;
    /**
     * Holds the last list received. It starts empty and is replaced whole on each successful
     * response, never appended to.
     */
    private List<RankListBean.DataBean> list = null;

    /**
     * 设置根布局渲染
     */
    @Override
    protected int getResourceId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        tv_title.setText("排行榜");
        // Registering this activity as the loading listener makes a pull gesture call onRefresh
        // and a scroll to the end call onLoadMore.
        rv_rank.setLoadingListener(this);
        rv_rank.setPullRefreshEnabled(true);
        rv_rank.setLoadingMoreEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_rank.setLayoutManager(linearLayoutManager);
        rv_rank.addItemDecoration(new SpacesItemDecoration(10));
        list = new ArrayList<>();
        adapter = new RankAdapter(this);
        rv_rank.setAdapter(adapter);
        adapter.setOnItemClickListener(new RankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position argument is not used, so every row opens the same detail screen
                // with no extras.
                Intent intent = new Intent(RankActivity.this, RankingDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void setData() {
        OkHttpUtils
                .get()
                .url("http://api.music.example/index.php/Info/phbList")
                .build()
                .execute(new RankCallback());
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        OkHttpUtils
                .get()
                .url("http://api.music.example/index.php/Info/phbList")
                .build()
                .execute(new RankCallback());
    }

    @Override
    public void onLoadMore() {

    }

    private class RankCallback extends Callback<RankListBean> {

        @Override
        public RankListBean parseNetworkResponse(Response response, int id) throws Exception {
            // An OkHttp response body can be read only once, so the string is taken here and not
            // read again.
            return new Gson().fromJson(response.body().string(), RankListBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(RankActivity.this, e.getMessage());
            LogUtils.e(TAG, e.getMessage());
            // Stops the refresh spinner on failure too; otherwise a failed pull would leave it
            // spinning.
            rv_rank.refreshComplete();
        }


        @Override
        public void onResponse(RankListBean response, int id) {
            LogUtils.e(TAG, String.valueOf(response.getData()));
            // A code of -1 means no data and leaves the current rows on screen. Any other code is
            // taken as success, and the adapter's items are replaced.
            if (response.getCode() == -1) {
                ToastHelper.showAlert(RankActivity.this, "无数据!");
            } else {
                list = response.getData();
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            }
            rv_rank.refreshComplete();
        }
    }

    void back() {
        finish();
    }
}
