/*
 * Shows the current user's bought discs in a pull-to-refresh list. init() sets up the list and
 * adapter and starts the first request. DiscCallback parses the JSON reply into MusicListBean,
 * swaps in the new list and ends the refresh indicator on both success and error. A row click
 * opens AlbumActivity for that disc.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AlbumActivity;
import com.ixvera.cn.jsmusicdemo.adapter.ChangPianAdapter;
import com.ixvera.cn.jsmusicdemo.bean.MusicListBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Desc     : 已购唱片（与唱片列表同一个接口和条目）
 */
public class BoughtDiscFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private static final String TAG = "BoughtDiscFragment";
    XRecyclerView rv_bought_disc;
    private ChangPianAdapter adapter;
    /**
     * This list is replaced whole by each successful reply and handed to the adapter, so click
     * positions index the same data the adapter shows.
     */
    private List<MusicListBean.DataBean> dataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bought_disc, container, false);
        rv_bought_disc = (XRecyclerView) view.findViewById(R.id.rv_bought_disc);
        return view;
    }

    @Override
    protected void init() {
        // Only pull-to-refresh is enabled; there is no paging, so onLoadMore stays empty.
        rv_bought_disc.setLoadingMoreEnabled(false);
        rv_bought_disc.setPullRefreshEnabled(true);
        rv_bought_disc.setLoadingListener(this);
        rv_bought_disc.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_bought_disc.addItemDecoration(new SpacesItemDecoration(2));
        adapter = new ChangPianAdapter(getActivity());
        rv_bought_disc.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), AlbumActivity.class);
                // The disc id goes out under the key "gedanId" together with the singer name, so
                // AlbumActivity must read these two extras.
                intent.putExtra("gedanId", dataList.get(position).getId());
                intent.putExtra("singerName", dataList.get(position).getSingerName());
                startActivity(intent);
            }
        });
        // The first load happens here, not in onRefresh, because pull-to-refresh only fires on a
        // user gesture.
        reloadData();
    }

    @Override
    protected void setListener() {

    }

    private void reloadData() {
        // The user id comes from the "uid" preference that login stores; the endpoint is the same
        // one the disc list uses.
        OkHttpUtils.get().url("http://api.music.example/index.php/Info/getMusicList")
                .addParams("userId", SPHelper.getInstance().getString("uid"))
                .build().execute(new DiscCallback());
    }

    /**
     * 唱片列表
     */
    private class DiscCallback extends Callback<MusicListBean> {

        @Override
        public MusicListBean parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once as a string; malformed JSON makes fromJson throw instead of
            // returning a bean.
            return new Gson().fromJson(response.body().string(), MusicListBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e(TAG, e.getMessage() + "");
            // Ending the refresh on error too keeps the pull indicator from spinning forever.
            rv_bought_disc.refreshComplete();
        }

        @Override
        public void onResponse(MusicListBean response, int id) {
            // Only code 0 replaces the list; any other code keeps the old rows but still ends the
            // refresh.
            if (response.getCode() == 0) {
                //更新数据
                dataList = response.getData();
                adapter.setItems(dataList);
                adapter.notifyDataSetChanged();
            }
            rv_bought_disc.refreshComplete();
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
