/*
 * Shows a recommended song list. onCreate calls initView, which sets up a pull-to-refresh
 * XRecyclerView with an inflated header, and then setData, which requests the first 20 songs for
 * the stored user id. RecommendCallback parses the JSON with Gson, loads the first song's cover
 * into the header image, and replaces both the adapter items and dataList, which the click
 * handlers read. Tapping a row turns that row's bean into an OnlineMusic and plays it. The
 * header's play button empties the player's list and queues every loaded song. Pulling down
 * repeats the same request.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.RecommendAdapter;
import com.ixvera.cn.jsmusicdemo.bean.MusicListBean;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.utils.MyPlayUtils;
import com.ixvera.cn.jsmusicdemo.utils.HandlerUtil;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个性推荐
 */

public class RecommendActivity extends MyBaseActivity implements XRecyclerView.LoadingListener {

    static final String TAG = "RecommendActivity";

    /**
     * Set by RecommendActivity$$ViewBinder together with tv_title and iv_back.
     */
    XRecyclerView rv_recommend;
    TextView tv_title;
    ImageView iv_back;

    private View headerView;
    /**
     * The header views are found by hand in initHeader because they sit in a separately inflated
     * layout that the binder does not look up.
     */
    ImageView iv_bg_recommend;
    TextView tv_bo_fang;
    TextView tv_duo_xuan;

    private RecommendAdapter adapter = null;
    /**
     * Starts empty in initView and is replaced by the response's own list on each successful load,
     * so adapter positions index straight into it.
     */
    private List<MusicListBean.DataBean> dataList = null;
    private Handler mHandler;
    private RequestOptions imageOptions;

    private SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before setData, because the response callback writes into the adapter
        // and iv_bg_recommend, which initView creates.
        initView();
        setData();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initView() {

        tv_title.setText("个性推荐");
        mHandler = HandlerUtil.getInstance(this);

        dataList = new ArrayList<>();
        //上拉加载禁用
        rv_recommend.setLoadingListener(this);
        // Pulling down calls onRefresh. Loading more stays off, and onLoadMore is empty.
        rv_recommend.setPullRefreshEnabled(true);
        rv_recommend.setLoadingMoreEnabled(false);

        headerView = LayoutInflater.from(this).inflate(R.layout.activity_recommend_head, null);
        initHeader(headerView);
        rv_recommend.addHeaderView(headerView);

        // 纵向线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_recommend.setLayoutManager(linearLayoutManager);
        // 设置每个条目的间隔
        rv_recommend.addItemDecoration(new SpacesItemDecoration(1));
        // 设置适配器
        adapter = new RecommendAdapter(this);
        rv_recommend.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position comes from the adapter's listener and is used directly as an index into
                // dataList, the same list the adapter was given.
                MusicListBean.DataBean bean = dataList.get(position);
                OnlineMusic onlineMusic = new OnlineMusic();
                onlineMusic.setSong_id(bean.getId());
                onlineMusic.setArtist_name(bean.getSingerName());
                // Appending "" stores the text "null" instead of a null reference when the album
                // name or title is null.
                onlineMusic.setAlbum_title(bean.getZjName() + "");
                onlineMusic.setTitle(bean.getName() + "");
                onlineMusic.setLrclink(bean.getGeci());
                onlineMusic.setPic_big(bean.getCover());
                onlineMusic.setDuration(OtherUtils.Seconde2Mills(bean.getDuration()) + "");
                onlineMusic.setPath(bean.getUrl());
                onlineMusic.setGeci(bean.getGeci());

                MyPlayUtils.play(RecommendActivity.this, onlineMusic);

            }
        });

        tv_bo_fang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletes from the last index down so the remaining indices stay valid while
                // removing. The list is emptied only when there is new data to take its place.
                List<Music> musicList = AudioPlayer.get().getMusicList();
                if (musicList != null && musicList.size() > 0 && dataList != null && dataList.size() > 0) {
                    for (int i = musicList.size() - 1; i >= 0; i--) {
                        AudioPlayer.get().delete(i);
                    }
                }
                if (dataList != null && dataList.size() > 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        MusicListBean.DataBean bean = dataList.get(i);
                        OnlineMusic onlineMusic = new OnlineMusic();
                        onlineMusic.setSong_id(bean.getId());
                        onlineMusic.setArtist_name(bean.getSingerName());
                        onlineMusic.setAlbum_title(bean.getZjName() + "");
                        onlineMusic.setTitle(bean.getName() + "");
                        onlineMusic.setLrclink(bean.getGeci());
                        onlineMusic.setPic_big(bean.getCover());
                        onlineMusic.setDuration(OtherUtils.Seconde2Mills(bean.getDuration()) + "");
                        onlineMusic.setPath(bean.getUrl());
                        onlineMusic.setGeci(bean.getGeci());
                        // The first song goes through MyPlayUtils.play and the rest through
                        // greenDaoMusic; with 20 songs that is one play call and 19 greenDaoMusic
                        // calls.
                        if (i == 0) {
                            MyPlayUtils.play(RecommendActivity.this, onlineMusic);
                        } else {
                            MyPlayUtils.greenDaoMusic(RecommendActivity.this, onlineMusic);
                        }

                    }
                }

            }
        });
    }

    private void initHeader(View headerView) {

        iv_bg_recommend = (ImageView) headerView.findViewById(R.id.iv_bg_recommend);
        tv_bo_fang = (TextView) headerView.findViewById(R.id.tv_bo_fang);
        tv_duo_xuan = (TextView) headerView.findViewById(R.id.tv_duo_xuan);

    }

    @Override
    protected void setData() {
        //适配器数据
        loadeData();
    }

    /**
     * 请求数据
     */
    private void loadeData() {
        // Always asks for page 1 with 20 items, so a refresh reloads the same first page. The user
        // id is read from SPHelper under "uid".
        OkHttpUtils.get().url("http://api.musicapp.example/index.php/Info/getMusicList")
                .addParams("pageNum", "1")
                .addParams("pageLen", "20")
                .addParams("userId", SPHelper.getInstance().getString("uid") + "")
                .build().execute(new RecommendCallback());
    }

    private class RecommendCallback extends com.zhy.http.okhttp.callback.Callback<MusicListBean> {
        @Override
        public MusicListBean parseNetworkResponse(Response response, int id) throws Exception {
            // Reads the whole body as a string and maps it onto MusicListBean with a new Gson
            // instance.
            return new Gson().fromJson(response.body().string(), MusicListBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e(TAG, e.getMessage());
            ToastHelper.showAlert(RecommendActivity.this, "请求失败!");
            // Ends the pull-refresh state on failure as well, so the list is not left spinning.
            rv_recommend.refreshComplete();
        }

        @Override
        public void onResponse(MusicListBean musicListBean, int id) {
            // A code of -1, or missing or empty data, counts as no data. The list and header image
            // then stay as they were.
            if (musicListBean.getCode() == -1 || musicListBean.getData() == null || musicListBean.getData().isEmpty()) {
                ToastHelper.showAlert(RecommendActivity.this, "无数据!");
            } else {

                // The header background shows the cover of the first song in the response.
                Glide.with(RecommendActivity.this).load(musicListBean.getData().get(0).getCover()).into(iv_bg_recommend);

                // Clearing before setting keeps the adapter in step with dataList, whose indices
                // both click handlers rely on.
                adapter.clearItems();
                dataList = musicListBean.getData();
                adapter.setItems(dataList);
            }

            rv_recommend.refreshComplete();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Refresh repeats the first-page request, and the callback replaces the list.
        loadeData();
    }

    /**
     * 上拉加载(暂无)
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * Bound to the rl_back row by the view binder; closes the screen.
     */
    void back() {
        finish();
    }
}
