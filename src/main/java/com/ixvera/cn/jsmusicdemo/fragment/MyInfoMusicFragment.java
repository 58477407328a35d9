/*
 * Shows one user's album list in a vertical RecyclerView, with a tappable no-data panel in place
 * of the list when nothing is loaded. onCreateView inflates the layout and binds the views, then
 * intitMyView reads the userId argument, wires listeners and fires the first request. getMusicData
 * sends a GET for the current page, and its callback merges results into the list field and picks
 * whether the list or the panel is visible. Every listener and the callback share num, so a page
 * change must set num before getMusicData runs.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.MyInfoMusic2Adapter;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.MyInfoMusic2Bean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyInfoMusicFragment extends Fragment {
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    ImageView ivNoData;
    TextView tvNoData;
    RelativeLayout rlNoData;

    /**
     * Page number sent as pageNum; 1 means replace the list, larger values append to it.
     */
    private int num = 1;
    private String userId;
    private MyInfoMusic2Adapter adapter = new MyInfoMusic2Adapter();
    /**
     * Rows gathered across pages, handed to the adapter on each successful load and used to choose
     * between list and no-data panel.
     */
    private List<MyInfoMusic2Bean.DataBean> list = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_my_info, null);
        ButterKnife.bind(this,view);
        intitMyView();
        return view;
    }

    private void intitMyView() {
        // getArguments() must return a Bundle here, so the fragment has to be created with
        // arguments; a missing key leaves userId null.
        userId = getArguments().getString("userId");
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
        getMusicData();
        // Both pull gestures are off, so the two listeners below run only if refresh or load-more
        // is enabled later.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            num = 1;
            getMusicData();
        });
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            num++;
            getMusicData();
        });
        // Tapping the no-data panel shows the list again and reloads from page 1.
        rlNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                num = 1;
                getMusicData();
            }
        });
    }

    private void getMusicData() {
        OkHttpUtils.get()
                .url("http://backend.example/index.php/mtime/getMyAlbumList")
                .addParams("user_id","" + userId)
                .addParams("pageNum",""+num)
                .addParams("pageLen","10000")
                .build() .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // unbind in onDestroyView nulls the view fields, so a reply arriving after the
                // view is gone is dropped here.
                if (rlNoData == null) {
                    return;
                }
                // Nothing is cleared on failure: earlier rows stay shown, and the panel appears
                // only when the list is empty.
                if (list !=null && list.size() != 0){
                    rlNoData.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }else {
                    rlNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (rlNoData == null) {
                    return;
                }
                // The body is parsed once as BaseBean to read code and data, and again as
                // MyInfoMusic2Bean only when code is 0 and data is present.
                BaseBean bean = new Gson().fromJson(response , BaseBean.class);
                if (num ==1 && (bean.getCode() != 0 || bean.getData() == null)){
                    refreshLayout.setVisibility(View.GONE);
                    rlNoData.setVisibility(View.VISIBLE);
                }
                if (bean.getCode() == 0 && bean.getData() != null){
                    MyInfoMusic2Bean musicInfoBean =  new Gson().fromJson(response , MyInfoMusic2Bean.class);
                    if (musicInfoBean != null && musicInfoBean.getCode() == 0 && musicInfoBean.getData() != null){
                        List<MyInfoMusic2Bean.DataBean> data = musicInfoBean.getData();
                        if (data != null && data.size()>0){
                            // Page 1 replaces earlier rows and later pages append, e.g. 10 rows
                            // plus a page 2 of 5 gives 15.
                            if (num == 1){
                                list .clear();
                                list.addAll(data);
                            }else {
                                list.addAll(data);
                            }
                            adapter.setNewData(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Final visibility depends only on list and overrides the page-1 branch above;
                // e.g. a failed page 2 after a loaded page 1 keeps the list showing.
                if (list !=null && list.size() != 0){
                    rlNoData.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }else {
                    rlNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which the callbacks' rlNoData checks rely on.
        ButterKnife.unbind(this);
    }
}
