/*
 * Coupon list screen. onCreateView inflates the layout and binds rv_coupons through ButterKnife.
 * initView then sets up a fixed-size vertical XRecyclerView with item spacing and a
 * CouponsRecyclerAdapter before loadeData runs. onDestroyView releases the binding.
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
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 * 所有的
 */

public class AllCouponsFragment extends Fragment implements XRecyclerView.LoadingListener {
    /**
     * Package-private so the generated AllCouponsFragment$$ViewBinder can assign and clear it.
     */
    XRecyclerView rv_coupons;
    private List<CouponsBean.DataBean> coupons;
    private CouponsRecyclerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_coupons, container, false);
        ButterKnife.bind(this, view);
        rv_coupons = (XRecyclerView) view.findViewById(R.id.rv_coupons);
        initView();
        loadeData();
        return view;
    }

    private void initView() {
        // With both pull refresh and load-more turned off, the list offers neither gesture.
        rv_coupons.setLoadingMoreEnabled(false);
        rv_coupons.setPullRefreshEnabled(false);
        coupons = new ArrayList<>();
        adapter = new CouponsRecyclerAdapter(getActivity());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_coupons.setLayoutManager(llm);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip re-measuring itself.
        rv_coupons.setHasFixedSize(true);
        rv_coupons.addItemDecoration(new SpacesItemDecoration(4));
        rv_coupons.setAdapter(adapter);

    }

    private void loadeData() {
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super.onDestroyView nulls rv_coupons through the binder, so the field
        // does not keep the destroyed view.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }
}
