/*
 * Shows a coupon list for the stored user in an XRecyclerView whose refresh and load-more are
 * turned off. onCreateView binds the views, then initEvent sets up the list and adapter, then
 * loadeData sends one GET request with type 1 and the stored uid. That order matters because the
 * callback writes into the adapter that initEvent creates. CouponCallback parses the body with
 * Gson. On code 0 it hands the items to the adapter, saves their count under coupon_num and posts
 * a PhotoEvent on the default EventBus.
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
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.NetworkUtils;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NoUseCouponsFragment extends Fragment implements XRecyclerView.LoadingListener {
    private static final String TAG = "NoUseCouponsFragment";
    @Bind(R.id.rv_coupons)
    XRecyclerView rv_coupons;
    private CouponsRecyclerAdapter adapter;
    private List<CouponsBean.DataBean> data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_coupons, container, false);
        // Binding must come before initEvent, which dereferences rv_coupons; without it the field
        // would still be null.
        ButterKnife.bind(this, view);
        initEvent();
        loadeData();
        return view;
    }

    private void initEvent() {
        rv_coupons.setLoadingMoreEnabled(false);
        rv_coupons.setPullRefreshEnabled(false);
        // Placeholder only: onResponse replaces this reference with the server's list rather than
        // appending to it.
        data = new ArrayList<>();
        adapter = new CouponsRecyclerAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_coupons.setLayoutManager(manager);
        rv_coupons.setHasFixedSize(true);
        rv_coupons.addItemDecoration(new SpacesItemDecoration(4));
        rv_coupons.setAdapter(adapter);
    }

    private void loadeData() {
        // With no network no request is sent, so the list stays empty and only an alert is shown.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            OkHttpUtils
                    .get()
                    .url("http://api.example/index.php/Info/myYouhuiquan")
                    .addParams("type", "1")
                    .addParams("userId", SPHelper.getInstance().getString("uid"))
                    .build()
                    .execute(new CouponCallback());
        } else {
            ToastHelper.showAlert(getContext(), getString(R.string.erro_network));
        }
    }

    /**
     * Both LoadingListener callbacks do nothing. initEvent turns off refresh and load-more and
     * does not register this fragment through setLoadingListener.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    private class CouponCallback extends Callback<CouponsBean> {

        @Override
        public CouponsBean parseNetworkResponse(Response response, int id) throws Exception {
            Gson gson = new Gson();
            // The whole body is read once as a string and mapped onto CouponsBean; the bean
            // returned here is the argument onResponse receives.
            CouponsBean data = gson.fromJson(response.body().string(), CouponsBean.class);
            return data;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failure is only logged: the list keeps its old contents and no alert is shown.
            LogUtils.e(TAG, e.getMessage());
        }

        @Override
        public void onResponse(CouponsBean response, int id) {
            LogUtils.e(TAG, response.toString());
            // Code 0 is the only success case. Any other code shows a no-data alert, and only
            // while the fragment is attached, because getString and getContext need a host.
            if (response.getCode() == 0) {
                data = response.getData();
                adapter.setItems(data);
                // The count is stored as a decimal string, e.g. a list of 3 coupons is saved as
                // "3".
                SPHelper.getInstance().putString("coupon_num", data.size() + "");
                // The event is posted after coupon_num is written, so a subscriber reading that
                // key sees the new count.
                EventBus.getDefault().post(new PhotoEvent(256));
            } else if (isAdded()) {
                ToastHelper.showAlert(getContext(), getString(R.string.no_data));
            }
        }
    }
}
