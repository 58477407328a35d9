/*
 * Shows a paged user ranking list fetched from a GET endpoint, 20 rows per page, with
 * pull-to-refresh and load-more. The page field is shared state: refresh resets it to 1, load-more
 * increments it before the request, and both failure paths roll it back. onResponse clears the
 * list for page 1 and appends for later pages, then hands that same list to the adapter. Tapping a
 * row opens MyInfoActivity with that user's id.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.FansListAdapter;
import com.ixvera.cn.jsmusicdemo.bean.FansListBean;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FansListActivity extends BaseActivityNormal {
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    TextView tvTitle;
    ImageView ivBack;
    RelativeLayout rlBack;
    /**
     * A value above 1 means later pages are appended. When a load fails, page is decremented so
     * the next load-more asks for the same page again; for example, if page 3 fails, page goes
     * back to 2 and the next load-more requests 3 again.
     */
    private int page=1;
    /**
     * Created when the field is initialized, so initView can attach it directly to the
     * RecyclerView.
     */
    private FansListAdapter adapter = new FansListAdapter();

    private List<FansListBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void initView() {
        tvTitle.setText("用户榜");
        rlBack.setOnClickListener(view -> FansListActivity.this.finish());
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData returns the adapter's untyped list, so the cast is needed. After
                // setNewData, that list is the same object as the list field.
                FansListBean.DataBean.ListBean listBean = (FansListBean.DataBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(FansListActivity.this,MyInfoActivity.class);
                intent.putExtra("userId",listBean.getU_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setData() {
        // The first load runs with page 1 before the refresh and load-more listeners are attached.
        loadData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onResponse clear the list rather than append to it.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is incremented before the request. The failure paths undo this step.
                page++;
                loadData();
            }
        });
    }

    private void loadData() {
        // When the device is offline, no request is made: the page is rolled back and both
        // indicators are stopped, so neither the refresh spinner nor the load-more spinner stays
        // running.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastHelper.showAlert(this, "请检查网络!");
            if (page > 1) {
                page--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        } else {
            SPHelper.getInstance().getString("uid");
            OkHttpUtils
                    .get()
                    .url("http://api.example/index.php/mtime/getUserList")
                    .addParams("page", page + "")
                    .addParams("limit", "20")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // The rollback applies only above page 1, so page never drops below 1.
                            if (page > 1) {
                                page--;
                            }
                            ToastHelper.showAlert(FansListActivity.this, "加载失败");
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            FansListBean bean = new Gson().fromJson(response, FansListBean.class);
                            // The list changes only when the code is 0 and both data and its list
                            // are non-null. Otherwise the rows stay as they were, but both
                            // indicators are still finished below.
                            if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getList()!=null) {
                                // Page 1 replaces the contents and later pages append. For
                                // example, with 20 rows shown, a page 2 response of 20 rows grows
                                // the list to 40.
                                if (page == 1) {
                                    list.clear();
                                    list.addAll(bean.getData().getList());
                                }
                                if (page > 1) {
                                    list.addAll(bean.getData().getList());
                                }
                                // The adapter is given the same list object each time, and
                                // notifyDataSetChanged then redraws every row.
                                adapter.setNewData(list);
                                adapter.notifyDataSetChanged();
                            }
                            // Both finish calls are made on every response, since
                            // the response does not tell whether it came from a refresh or a
                            // load-more.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }

                    });
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_fans_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs FansListActivity$$ViewBinder, which fills the five view fields after super.onCreate
        // returns.
        ButterKnife.bind(this);
    }
}
