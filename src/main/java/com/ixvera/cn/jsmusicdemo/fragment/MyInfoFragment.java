/*
 * Shows only the no-data panel of the shared fragment_my_info layout: no adapter, request or
 * listener is attached, so the grid stays hidden.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInfoFragment extends Fragment {


    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;

    ImageView ivNoData;
    TextView tvNoData;
    RelativeLayout rlNoData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_my_info, null);

        ButterKnife.bind(this, view);

        // Hiding refreshLayout and showing rlNoData is the final state; nothing in this class
        // changes it later.
        refreshLayout.setVisibility(View.GONE);
        rlNoData.setVisibility(View.VISIBLE);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all five view fields once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
