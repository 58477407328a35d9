/*
 * Lists the artists found on the device in a vertical list. onCreateView looks up rv_local_singer
 * by id, and init sets the layout and starts loadData, whose background task queries the artists
 * and passes them to setData on the main thread. Unlike the album list, the adapter is attached to
 * the view only once a query returns artists.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.LocalMusicSingerAdapter;
import com.ixvera.cn.jsmusicdemo.bean.model.ArtistInfo;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.MusicUtils;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName: LocalMusicSingerFragment
 */

public class LocalMusicSingerFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    private static final String TAG = "LocalMusicSingerFragment";
    private XRecyclerView rv_local_singer;
    private LocalMusicSingerAdapter mAdapter;//歌手列表适配器
    private List<ArtistInfo> list = null;//歌手列表

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_local_musicsinger, container, false);
        // Looked up directly rather than through a binder; init and setListener both need this
        // field set.
        rv_local_singer = (XRecyclerView) view.findViewById(R.id.rv_local_singer);
        return view;
    }


    @Override
    protected void init() {
        // Created here but attached in setData, so with no artists the list has no adapter at all.
        mAdapter = new LocalMusicSingerAdapter(getActivity());
        list = new ArrayList<ArtistInfo>();
        LinearLayoutManager layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_local_singer.setLayoutManager(layout);//设置展示方式
        rv_local_singer.addItemDecoration(new SpacesItemDecoration(6));
        loadData();
    }



    private void loadData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Overwrites the empty list from init; setData reads it only after this task
                // completes.
                list = MusicUtils.queryArtist(getActivity());
                LogUtils.e(TAG, "歌手" + list.size());
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                setData();
            }
        }.execute();
    }

    private void setData() {
        if (list.size() > 0 && list != null) {
            mAdapter.setItems(list);
            // Attached on each non-empty load, followed by a full change notification.
            rv_local_singer.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty result shows a literal alert text and leaves the adapter unattached if no
            // earlier load succeeded.
            ToastHelper.showAlert(getActivity(), "无数据!");
        }
    }

    @Override
    protected void setListener() {
        rv_local_singer.setLoadingListener(this);
        // Both gestures are off and both listener callbacks below are empty, so the list is loaded
        // only by init.
        rv_local_singer.setPullRefreshEnabled(false);
        rv_local_singer.setLoadingMoreEnabled(false);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
