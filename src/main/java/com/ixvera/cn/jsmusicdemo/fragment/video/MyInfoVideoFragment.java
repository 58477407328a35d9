/*
 * Shows one user's videos, named by the "userId" argument, in a three-column grid. onCreateView
 * binds the views, reads the argument and calls initMyView, which sets up the grid, the empty view
 * and item clicks, then sends a single request. The response is parsed twice: first as a code/data
 * envelope, then as a video list whose items fill the shared list behind the adapter and the click
 * handler. No refresh or load-more listener is set, so num stays 1 throughout.
 */
package com.ixvera.cn.jsmusicdemo.fragment.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.video.PlayVideoListActivity;
import com.ixvera.cn.jsmusicdemo.adapter.video.VideoMyInfoAdapter;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.VideoBean;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyInfoVideoFragment extends Fragment {

    // Bound by MyInfoVideoFragment$$ViewBinder
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;

    private VideoMyInfoAdapter adapter = new VideoMyInfoAdapter();

    /**
     * The adapter gets this list through setNewData, and the click handler reads the clicked item
     * from it by position.
     */
    private List<VideoBean.DataBean.ListBean> list = new ArrayList<>();

    private View notDataView;

    /**
     * Nothing in this class changes it, so it stays 1, and every successful response clears the
     * list before adding items.
     */
    private int num = 1;

    private String otherUserId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_video_list, null);
        ButterKnife.bind(this, view);
        // Arguments must be set before the fragment is shown, or getArguments returns null here.
        otherUserId = getArguments().getString("userId");
        initMyView();
        return view;
    }

    private void initMyView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);

        // Inflated against the recycler's parent for layout params but not attached; the adapter
        // shows it only when the envelope check fails.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.view_no_data, (ViewGroup) recycleView.getParent(), false);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), PlayVideoListActivity.class);
                intent.putExtra("num", num);
                // Indexing list by the adapter position works because the adapter was given this
                // same list.
                intent.putExtra("item", (Serializable) list.get(position));
                intent.putExtra("type", 1);
                intent.putExtra("otherUserId", otherUserId);
                startActivity(intent);
            }
        });

        getVideoData();
    }

    private void getVideoData() {

        String uid = SPHelper.getInstance().getString("uid");
        // The page is always 1 and the limit is 1000, so the whole list comes back in one request.
        OkHttpUtils
                .get()
                .url("http://api.musicapp.example/index.php/mtime/getMusicVideo")
                .addParams("user_id", uid)
                .addParams("other_user_id", otherUserId)
                .addParams("page", 1 + "")
                .addParams("limit", "1000")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The response can arrive after onDestroyView has unbound the views, so
                        // stop before touching a null layout.
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            // Only code 0 with non-null data goes on to the full parse; a missing
                            // or empty list leaves the current items unchanged.
                            BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                            if (bean.getCode() == 0 && bean.getData() != null) {
                                VideoBean video = new Gson().fromJson(response, VideoBean.class);
                                if (video != null && video.getCode() == 0 && video.getData() != null) {
                                    List<VideoBean.DataBean.ListBean> listVideo = video.getData().getList();
                                    if (listVideo != null && listVideo.size() > 0) {
                                        if (num == 1) {
                                            list.clear();
                                        }
                                        list.addAll(listVideo);
                                        adapter.setNewData(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                adapter.setEmptyView(notDataView);
                                adapter.notifyDataSetChanged();
                            }
                            // Runs after either branch; an exception thrown earlier, for example
                            // on malformed JSON, jumps to the catch and skips these calls.
                            refreshLayout.finishLoadmore();
                            refreshLayout.finishRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the ViewBinder; the null check in onError depends on
        // this.
        ButterKnife.unbind(this);
    }
}
