/*
 * Lists the albums found on the device in a vertical list. onCreateView inflates the layout and
 * binds rv_local_album; init attaches the adapter and starts loadData, whose background task
 * queries the albums and hands them to setData on the main thread. setListener registers this
 * fragment for refresh, and onRefresh reruns the same query.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.LocalAlbumAdapter;
import com.ixvera.cn.jsmusicdemo.bean.model.AlbumInfo;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.MusicUtils;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName: LocalAlbumFragment
 */

public class LocalAlbumFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    private static final String TAG = "LocalAlbumFragment";
    XRecyclerView rv_local_album;
    private LocalAlbumAdapter mAdapter;//专辑列表适配器
    /**
     * Written by the background task and read by setData only after that task finishes.
     */
    private List<AlbumInfo> list = null;//专辑列表

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_local_album, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void init() {
        list = new ArrayList<AlbumInfo>();

        LinearLayoutManager layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_local_album.setLayoutManager(layout);//设置展示方式
        rv_local_album.addItemDecoration(new SpacesItemDecoration(2));

        mAdapter = new LocalAlbumAdapter(getActivity());
        // The adapter is attached up front, so each load only swaps its items.
        rv_local_album.setAdapter(mAdapter);

        loadData();
    }

    private void loadData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Replaces the empty list made in init with the query result.
                list = MusicUtils.queryAlbum(getActivity());
                LogUtils.e(TAG, "album--" + list.size());
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                setData();
            }
        }.execute();
    }

    private void setData() {
        // A non-empty result replaces the adapter's items; otherwise an alert shows and earlier
        // items stay.
        if (list.size() > 0 && list != null) {
            mAdapter.setItems(list);
        } else {
            ToastHelper.showAlert(getActivity(), R.string.no_data);
        }
        // Runs in both branches so any refresh indicator ends whatever the result.
        rv_local_album.refreshComplete();
    }

    @Override
    protected void setListener() {
        rv_local_album.setLoadingListener(this);
        rv_local_album.setPullRefreshEnabled(false);
        rv_local_album.setLoadingMoreEnabled(false);
    }

    @Override
    public void onRefresh() {
        // Reruns the whole query; the result replaces the list rather than adding to it.
        loadData();
    }

    @Override
    public void onLoadMore() {

    }

}
