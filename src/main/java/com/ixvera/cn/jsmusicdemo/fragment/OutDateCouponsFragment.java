/*
 * Shows a coupon list fetched with type 3 for the stored user in an XRecyclerView with refresh and
 * load-more turned off. onCreateView binds the view, then initView builds the layout manager,
 * spacing and adapter, then initData sends one GET request. The adapter must exist before the
 * request goes out, since OutCouponCallback writes into it. On code 0 the parsed items replace the
 * adapter's list. Nothing is stored or posted, unlike the type 1 list.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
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

public class OutDateCouponsFragment extends Fragment implements XRecyclerView.LoadingListener {
    private static final String TAG = "OutDateCouponsFragment";
    @Bind(R.id.rv_coupons)
    XRecyclerView rv_coupons;
    private CouponsRecyclerAdapter adapter;
    private List<CouponsBean.DataBean> data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_coupons, container, false);
        // Binding first gives initView a non-null rv_coupons to configure.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        rv_coupons.setLoadingMoreEnabled(false);
        rv_coupons.setPullRefreshEnabled(false);
        // Placeholder only: onResponse swaps in the server's list rather than filling this one.
        data = new ArrayList<>();
        adapter = new CouponsRecyclerAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_coupons.setLayoutManager(manager);
        rv_coupons.setHasFixedSize(true);
        rv_coupons.addItemDecoration(new SpacesItemDecoration(4));
        rv_coupons.setAdapter(adapter);
    }

    private void initData() {
        // Without a network only an alert appears and the list stays empty; nothing here retries
        // later.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            OkHttpUtils
                    .get()
                    .url("http://api.example/index.php/Info/myYouhuiquan")
                    .addParams("type", "3")
                    .addParams("userId", SPHelper.getInstance().getString("uid"))
                    .build()
                    .execute(new OutCouponCallback());
        } else {
            ToastHelper.showAlert(getContext(), getString(R.string.erro_network));
        }
    }

    /**
     * Not reached through this fragment's own setup: initView disables both features and does not
     * register it with setLoadingListener.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    private class OutCouponCallback extends Callback<CouponsBean> {

        @Override
        public CouponsBean parseNetworkResponse(Response response, int id) throws Exception {
            Gson gson = new Gson();
            // The body is read in full as one string and mapped onto CouponsBean; the bean
            // returned here is what onResponse receives.
            CouponsBean data = gson.fromJson(response.body().string(), CouponsBean.class);
            return data;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Errors are logged only, and the list is left unchanged.
            LogUtils.e(TAG, e.getMessage());
        }

        @Override
        public void onResponse(CouponsBean response, int id) {
            LogUtils.e(TAG, response.toString());
            // Only code 0 fills the list. Otherwise an alert is shown, guarded by isAdded because
            // getString and getContext need an attached fragment.
            if (response.getCode() == 0) {
                data = response.getData();
                adapter.setItems(data);
            } else if (isAdded()) {
                ToastHelper.showAlert(getContext(), getString(R.string.no_data_or_server_erro));
            }
        }
    }
}
