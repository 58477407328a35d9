/*
 * Shows the albums the current user has bought in a two-column grid that can be pulled to refresh.
 * onCreateView only binds views. init configures the grid and calls reloadData, which requests
 * albums for the uid saved in SPHelper. AlbumCallback parses the reply with Gson and replaces the
 * adapter items when the code is 0; it ends the refresh state on success and error alike. A pull
 * calls onRefresh, which requests again.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.AlbumFragmentAdapter;
import com.ixvera.cn.jsmusicdemo.bean.AlbumBean;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Desc     : 已购专辑
 */
public class BoughtAlbumFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private static final String TAG = "BoughtAlbumFragment";
    /**
     * Package-private so the generated binder can set it. It is null until ButterKnife.bind runs
     * in onCreateView, so init has to run after that.
     */
    XRecyclerView rv_bought_album;
    private AlbumFragmentAdapter adapter;
    private List<AlbumBean.DataBean> albums;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bough_album, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void init() {

        rv_bought_album.setLoadingMoreEnabled(false);
        // Pull refresh is on with this fragment as listener, so a pull reaches onRefresh;
        // load-more stays off.
        rv_bought_album.setPullRefreshEnabled(true);
        rv_bought_album.setLoadingListener(this);
        rv_bought_album.setHasFixedSize(true);
        rv_bought_album.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new AlbumFragmentAdapter(getActivity());
        rv_bought_album.setAdapter(adapter);
        reloadData();
    }

    @Override
    protected void setListener() {

    }

    private void reloadData() {
        OkHttpUtils.get().url("http://music-backend.example/index.php/Info/myZhuanji")
                .addParams("userId", SPHelper.getInstance().getString("uid"))
                .build().execute(new AlbumCallback());
    }
    /**
     * 专辑列表
     */
    private class AlbumCallback extends Callback<AlbumBean> {

        @Override
        public AlbumBean parseNetworkResponse(Response response, int id) throws Exception {
            Gson g = new Gson();
            return g.fromJson(response.body().string(), AlbumBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Ends the refresh state on failure too; the shown items stay as they were.
            rv_bought_album.refreshComplete();
        }

        @Override
        public void onResponse(AlbumBean response, int id) {
            // A non-zero code keeps the current items. Clearing before setItems makes the new list
            // replace the old one.
            if (response.getCode() == 0) {
                //更新数据
                adapter.clear();
                albums = response.getData();
                adapter.setItems(albums);
            }
            rv_bought_album.refreshComplete();
        }
    }

    @Override
    public void onRefresh() {
        reloadData();
    }

    @Override
    public void onLoadMore() {

    }
}
