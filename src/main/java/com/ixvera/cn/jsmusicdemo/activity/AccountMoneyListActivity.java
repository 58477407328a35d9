/*
 * Pages through account log records for the user id stored in SPHelper and shows them in an
 * XRecyclerView with pull-to-refresh and load-more. initView makes this activity the list's
 * loading listener and requests page 1. onRefresh and onLoadMore set the page counter p and call
 * callMoneyListData, which sends a GET with uid and p while a progress dialog shows.
 * AccoutnCallback parses the body with Gson and, for code 0, fills the shared list and hands it to
 * MoneyLogAdapter. Every failure path steps p back by one, but never below 1.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.MoneyLogAdapter;
import com.ixvera.cn.jsmusicdemo.bean.MoneyLogBean;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AccountMoneyListActivity extends BaseActivityNormal implements XRecyclerView.LoadingListener {
    TextView tvTitle;
    RelativeLayout rlBack;
    XRecyclerView recyclerView;

    private MoneyLogAdapter moneyAdapter;
    /**
     * Accumulates rows across pages; a page 1 result replaces the contents, later pages append to
     * them.
     */
    private List<MoneyLogBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * 1-based page number sent as the p parameter; the refresh, load-more and callback paths all
     * read and change it.
     */
    private int p = 1;

    private ProgressDialog progressDialog;


    @Override
    protected void initView() {
        tvTitle.setText("提现记录");

        recyclerView.setLoadingListener(this);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);

        // Created before the first request because callMoneyListData shows it right away.
        progressDialog = new ProgressDialog(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        moneyAdapter = new MoneyLogAdapter(this);

        recyclerView.setAdapter(moneyAdapter);

        callMoneyListData();
    }

    @Override
    protected void setData() {

    }

    public void callMoneyListData() {
        int aPNType = Constant.getAPNType(this);
        // Treats -1 as no connection, so no request is sent and a pending load-more is undone: p
        // goes from 3 to 2, and the next load-more asks for page 3 again.
        if (aPNType != -1) {
            progressDialog.show();

            OkHttpUtils.get().url("http://api.example/index.php/Info/accountLog")
                    .addParams("uid", SPHelper.getInstance().getString("uid"))
                    .addParams("p", p + "")
                    .build()
                    .execute(new AccoutnCallback());
        } else {
            ToastHelper.showAlert(this, "网络错误");
            if (p > 1) p--;
        }
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback clear the list before adding, so a refresh replaces
        // old rows instead of duplicating them.
        p = 1;
        callMoneyListData();
    }

    @Override
    public void onLoadMore() {
        // p is advanced before the request and rolled back on error or a non-zero code; after an
        // empty page it is kept, so the next load-more asks for the page after.
        p++;
        callMoneyListData();
    }

    public void onClick() {
        finish();
    }

    private class AccoutnCallback extends Callback<MoneyLogBean> {
        @Override
        public MoneyLogBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            Gson gson = new Gson();
            MoneyLogBean dataBean = gson.fromJson(string, MoneyLogBean.class);
            return dataBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            ToastHelper.showAlert(AccountMoneyListActivity.this, "请求失败!");
            // Stops the XRecyclerView's refresh or loading indicator even when the request fails.
            recyclerView.refreshComplete();
            progressDialog.dismiss();
            if (p > 1) p--;
        }

        @Override
        public void onResponse(MoneyLogBean response, int id) {

            recyclerView.refreshComplete();
            progressDialog.dismiss();
            if (response.getCode() == 0) {
                // A null or empty page changes nothing on screen.
                if (response.getData().getList() != null && response.getData().getList().size() > 0) {

                    if (p == 1) {
                        list.clear();
                        list.addAll(response.getData().getList());
                    } else {
                        list.addAll(response.getData().getList());
                    }
                    // The adapter gets the whole accumulated list each time, followed by a full
                    // redraw.
                    moneyAdapter.setItems(list);
                    moneyAdapter.notifyDataSetChanged();
                }

            } else {
                ToastHelper.showAlert(AccountMoneyListActivity.this, "请求失败!");
                if (p > 1) p--;
            }
        }
    }


    @Override
    protected int getResourceId() {
        return R.layout.activity_account_money_list;
    }

}
