/*
 * Shows a ranking list in an XRecyclerView and opens RankingDetailActivity for a tapped row.
 * onCreateView inflates and binds the layout, sets up the list, starts the GET request, and adds
 * the host activity to MyApplication's activity list. onDestroy removes the activity from that
 * list again and unbinds the views. Pull-to-refresh reruns the same request through onRefresh.
 * RankCallback parses the body with Gson, replaces the adapter items unless the code is -1, and
 * ends the refresh state on both success and failure. It returns at once when rv_rank is null
 * after unbind.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.RankingDetailActivity;
import com.ixvera.cn.jsmusicdemo.adapter.RankAdapter;
import com.ixvera.cn.jsmusicdemo.application.MyApplication;
import com.ixvera.cn.jsmusicdemo.bean.RankListBean;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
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

public class RankingFragment extends Fragment implements XRecyclerView.LoadingListener {
    private static final String TAG = "RankingFragment";
    @Bind(R.id.rv_rank)
    XRecyclerView rv_rank;
    private View view;
    private RankAdapter adapter = null;
    private List<RankListBean.DataBean> list = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not derived from the
        // container.
        view = View.inflate(getActivity(), R.layout.activity_rank, null);
        ButterKnife.bind(this, view);
        Log.d("排行榜点击事件val:", "fragment！！111");
        initView();
        callNetData();
        // The host activity is added here and removed in onDestroy, which keeps the two calls
        // paired over the fragment's life.
        MyApplication.getActivityList().add(getActivity());
        return view;
    }

    protected void initView() {
        // Unlike the coupon lists, this fragment registers itself, so a pull calls onRefresh.
        // Load-more is enabled but onLoadMore does nothing.
        rv_rank.setLoadingListener(this);
        rv_rank.setPullRefreshEnabled(true);
        rv_rank.setLoadingMoreEnabled(true);
        LinearLayoutManager managetr = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_rank.setLayoutManager(managetr);
        rv_rank.addItemDecoration(new SpacesItemDecoration(1));
        // Starts empty and is replaced wholesale by each successful response.
        list = new ArrayList<>();
        adapter = new RankAdapter(getActivity());
        rv_rank.setAdapter(adapter);
        adapter.setOnItemClickListener(new RankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), RankingDetailActivity.class);
                // Passes the adapter position under the key postion_rules; the detail screen has
                // to read that exact key to get it.
                intent.putExtra("postion_rules", position);
                startActivity(intent);
            }
        });
    }

    protected void callNetData() {
        // A result of -1 from getAPNType is treated as no network; any other value sends the
        // request.
        if (Constant.getAPNType(getActivity()) != -1) {
            OkHttpUtils
                    .get()
                    .url("http://api.example/index.php/Info/phbList")
                    .build()
                    .execute(new RankCallback());
        } else {
            ToastHelper.showAlert(getActivity(), "网络异常!");
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onDestroy() {
        super.onDestroy();
        MyApplication.getActivityList().remove(getActivity());
        // After unbind rv_rank is null, which is why both callback methods check it first; a
        // response arriving later is dropped.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        callNetData();
    }

    @Override
    public void onLoadMore() {

    }

    private class RankCallback extends Callback<RankListBean> {

        @Override
        public RankListBean parseNetworkResponse(Response response, int id) throws Exception {
            Gson gson = new Gson();
            RankListBean listBean = gson.fromJson(response.body().string(), RankListBean.class);
            return listBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failure only ends the refresh state: no alert is shown and the old list stays.
            if (rv_rank == null) {
                return;
            }
            rv_rank.refreshComplete();
        }

        @Override
        public void onResponse(RankListBean response, int id) {
            if (rv_rank == null) {
                return;
            }
            // Only code -1 counts as no data; every other code, 0 or not, takes the data branch.
            if (response.getCode() == -1) {
                ToastHelper.showAlert(getContext(), "无数据!");
            } else {
                list = response.getData();
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            }
            // Runs after both branches, so the refresh header closes whether or not data came
            // back.
            rv_rank.refreshComplete();
        }
    }
}
