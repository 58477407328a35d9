/*
 * Shows recommended videos in a two-column grid, 20 per page, with pull-to-refresh and load-more.
 * The field num holds the current page: refresh resets it to 1, load-more increments it, and
 * getVideoData sends it as the page parameter. A page-1 response replaces the shared list and
 * later pages append to it. The same list backs both the adapter and the item click handler. Each
 * path through the callbacks tries to finish both the refresh and load-more indicators.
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
import com.ixvera.cn.jsmusicdemo.adapter.video.VideoAdapter;
import com.ixvera.cn.jsmusicdemo.bean.BaseBean;
import com.ixvera.cn.jsmusicdemo.bean.VideoBean;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VideoListFragment extends Fragment {

    // Bound by VideoListFragment$$ViewBinder
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;

    private VideoAdapter adapter = new VideoAdapter();

    private List<VideoBean.DataBean.ListBean> list = new ArrayList<>();

    private View notDataView;

    /**
     * Starts at 1. For example, two load-mores after a fresh load request pages 2 and 3, and a
     * failure on page 3 sets num back to 2.
     */
    private int num = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_video_list, null);
        ButterKnife.bind(this, view);
        initMyView();
        return view;
    }

    private void initMyView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);

        // Not attached here; it is shown as the adapter's empty view only when the envelope check
        // fails.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.view_no_data, (ViewGroup) recycleView.getParent(), false);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request, so the response takes the num == 1 branch and replaces
                // the list instead of appending.
                num = 1;
                getVideoData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request. Rolled back on error, so the same page is asked
                // for again, but not on an empty page.
                num++;
                getVideoData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PlayVideoListActivity.class);
                // Passes the last page requested, which is not necessarily the page holding the
                // clicked item.
                intent.putExtra("num", num);
                // The adapter was handed this same list, so the adapter position indexes it
                // directly.
                intent.putExtra("item", (Serializable) list.get(position));
                startActivity(intent);
            }
        });

        getVideoData();
    }

    private void getVideoData() {
        String uid = SPHelper.getInstance().getString("uid");
        // Page is num as a string, with 20 items per page.
        OkHttpUtils
                .get()
                .url("http://api.musicapp.example/index.php/mtime/getRecommMusicVideo")
                .addParams("user_id", uid)
                .addParams("page", "" + num)
                .addParams("limit", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The guard keeps num at least 1: a failed refresh leaves it at 1, while a
                        // failed page 3 drops it to 2.
                        if (num > 1) {
                            num--;
                        }
                        // The callback may fire after onDestroyView has nulled the bound fields.
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                            // Only code 0 with non-null data goes on to the full parse; a page
                            // with a missing or empty list adds nothing and does not show the
                            // empty view.
                            if (bean.getCode() == 0 && bean.getData() != null) {
                                VideoBean video = new Gson().fromJson(response, VideoBean.class);
                                if (video != null && video.getCode() == 0 && video.getData() != null) {
                                    List<VideoBean.DataBean.ListBean> listVideo = video.getData().getList();
                                    if (listVideo != null && listVideo.size() > 0) {
                                        // Only the first page clears the list. For example, pages
                                        // 1 and 2 of 20 items each leave 40 items.
                                        if (num == 1) {
                                            list.clear();
                                        }
                                        list.addAll(listVideo);
                                        adapter.setNewData(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Shown only when the envelope reports a nonzero code or no data.
                                adapter.setEmptyView(notDataView);
                                adapter.notifyDataSetChanged();
                            }
                            refreshLayout.finishLoadmore();
                            refreshLayout.finishRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Also finishes the indicators when parsing fails or the view was
                            // already unbound, so they don't keep spinning; the null check covers
                            // the unbound case.
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadmore();
                                refreshLayout.finishRefresh();
                            }
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the ViewBinder; the callbacks' null checks rely on this.
        ButterKnife.unbind(this);
    }
}
