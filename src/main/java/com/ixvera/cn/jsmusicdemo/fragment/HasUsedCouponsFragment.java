/*
 * Shows the current user's coupons of type "2" in a vertical list fetched once from a remote
 * endpoint. onCreateView inflates the layout and binds rv_coupons through the generated binder,
 * then initView builds the list and adapter before initData sends the request, so the adapter
 * exists by the time a response arrives. The callback turns the JSON body into a CouponsBean and,
 * on code 0, hands its data to the adapter; failures are only logged or shown as an alert.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.CouponsRecyclerAdapter;
import com.ixvera.cn.jsmusicdemo.bean.CouponsBean;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.NetworkUtils;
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
 * FileName: HasUsedCouponsFragment
 */

public class HasUsedCouponsFragment extends Fragment implements XRecyclerView.LoadingListener {

    private static final String TAG = "HasUsedCouponsFragment";
    /**
     * Left package-visible so the generated binder in this package can assign it.
     */
    XRecyclerView rv_coupons;//优惠券显示
    private List<CouponsBean.DataBean> data;
    private CouponsRecyclerAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_coupons, container, false);
        // Must precede initView, which dereferences rv_coupons.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Both gestures are off, so the list is filled only by the single request in initData.
        rv_coupons.setLoadingMoreEnabled(false);
        rv_coupons.setPullRefreshEnabled(false);
        //设置适配器
        data = new ArrayList<>();
        adapter = new CouponsRecyclerAdapter(getActivity());
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        rv_coupons.setLayoutManager(layout);
        rv_coupons.setHasFixedSize(true);
        rv_coupons.addItemDecoration(new SpacesItemDecoration(4));
        rv_coupons.setAdapter(adapter);
    }

    private void initData() {
        // When offline, no request is sent and the list stays empty.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            OkHttpUtils
                    .get()
                    .url("http://api.example/index.php/Info/myYouhuiquan")
                    .addParams("type", "2")
                    .addParams("userId", SPHelper.getInstance().getString("uid"))
                    .build()
                    .execute(new UsedCouponCallback());
        } else {
            ToastHelper.showAlert(getContext(), getString(R.string.erro_network));
        }
    }

    @Override
    public void onRefresh() {//下拉刷新

    }

    @Override
    public void onLoadMore() {//上拉加载更多

    }

    private class UsedCouponCallback extends Callback<CouponsBean> {

        @Override
        public CouponsBean parseNetworkResponse(Response response, int id) throws Exception {
            // An OkHttp body can be consumed only once, so it is read into a string before
            // parsing.
            String string = response.body().string();
            Gson gson = new Gson();
            CouponsBean couponsBean = gson.fromJson(string, CouponsBean.class);
            return couponsBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Request failures are only logged; the list keeps its items and no alert appears.
            LogUtils.e(TAG,e.getMessage());
        }

        @Override
        public void onResponse(CouponsBean response, int id) {
            LogUtils.e(TAG,response.toString());
            // Only code 0 counts as success and replaces the shown items. Any other code keeps the
            // current items and shows an alert while the fragment is attached.
            if (response.getCode() == 0) {
                data = response.getData();
                adapter.setItems(data);
            }else if (isAdded()) {
                ToastHelper.showAlert(getContext(),getString(R.string.no_data_or_server_erro));
            }

        }
    }
}
