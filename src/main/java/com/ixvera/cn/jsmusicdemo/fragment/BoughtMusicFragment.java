/*
 * Lists the songs the current user has bought, plays one when it is tapped, and lets "play all"
 * replace the player queue with the whole list. onCreateView binds views and calls init, which
 * sets up the list, starts the first request and installs the tap handler. BoughtMusicCallback
 * parses the reply, stores it in list and fills the adapter. It also records the song count in
 * SPHelper and posts a PhotoEvent on EventBus. The list field is shared state: the tap handler and
 * playAll both read it, and it stays null until a reply arrives.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.BoughtMusicFragmentAdapter;
import com.ixvera.cn.jsmusicdemo.bean.MusicListBean;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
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
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Desc     : 已购音乐
 */
public class BoughtMusicFragment extends MyBaseFragment implements XRecyclerView.LoadingListener {
    private static final String TAG = "BoughtMusicFragment";

    /**
     * Both views are package-private so BoughtMusicFragment$$ViewBinder can assign them.
     */
    XRecyclerView rv_bought_music;
    TextView tv_play_all;
    private BoughtMusicFragmentAdapter mAdapter;

    private Handler mHandler;
    private List<MusicListBean.DataBean> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bough_music, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    protected void init() {
        mHandler = HandlerUtil.getInstance(getActivity());
        // Pull refresh calls onRefresh, which reloads; load-more is off.
        rv_bought_music.setPullRefreshEnabled(true);
        rv_bought_music.setLoadingListener(this);
        rv_bought_music.setLoadingMoreEnabled(false);
        rv_bought_music.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BoughtMusicFragmentAdapter(getActivity());
        rv_bought_music.setAdapter(mAdapter);
        loadData();
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes list, which holds the same items the adapter was given in
                // onResponse.
                MusicListBean.DataBean item = list.get(position);
                OnlineMusic onlineMusic = new OnlineMusic();
                onlineMusic.setSong_id(item.getId());
                onlineMusic.setArtist_name(item.getSingerName());
                onlineMusic.setAlbum_title("" + item.getZjName());
                onlineMusic.setTitle("" + item.getName());
                onlineMusic.setLrclink(item.getGeci());
                onlineMusic.setPic_big(item.getCover());
                onlineMusic.setDuration("" + OtherUtils.Seconde2Mills(item.getDuration()));
                onlineMusic.setPath(item.getUrl());
                onlineMusic.setGeci(item.getGeci());
                MyPlayUtils.play(getActivity(), onlineMusic);
            }
        });
    }


    /**
     * 刷新数据
     */
    private void reload() {
        // Asks for page 1 with 10 songs per page for the uid stored in SPHelper, so the first load
        // and every refresh fetch the same first page.
        OkHttpUtils.get().url("http://music-backend.example/index.php/Info/getMusicList")
                .addParams("userId", SPHelper.getInstance().getString("uid"))
                .addParams("pageNum", "1")
                .addParams("pageLen", "10")
                .build().execute(new BoughtMusicCallback());
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Rebuilds the player queue from the bought list. With 3 songs, for example, the queue is
     * emptied, song 0 starts through MyPlayUtils.play, and songs 1 and 2 go through
     * MyPlayUtils.greenDaoMusic. With a null or empty list nothing changes, the queue included.
     */
    void playAll() {
        List<Music> musicList = AudioPlayer.get().getMusicList();
        // The queue is cleared only when the bought list has songs, so an empty result does not
        // wipe the current queue.
        if (musicList != null && musicList.size() > 0 && list != null && list.size() > 0) {
            // Deleting from the last index down means each delete(i) hits an index that earlier
            // removals, all at higher indexes, have not shifted.
            for (int i = musicList.size() - 1; i >= 0; i--) {
                AudioPlayer.get().delete(i);
            }
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // 添加进去播放
                MusicListBean.DataBean item = list.get(i);
                OnlineMusic onlineMusic = new OnlineMusic();
                onlineMusic.setSong_id(item.getId());
                onlineMusic.setArtist_name(item.getSingerName());
                onlineMusic.setAlbum_title("" + item.getZjName());
                onlineMusic.setTitle("" + item.getName());
                onlineMusic.setLrclink(item.getGeci());
                onlineMusic.setPic_big(item.getCover());
                onlineMusic.setDuration("" + OtherUtils.Seconde2Mills(item.getDuration()));
                onlineMusic.setPath(item.getUrl());
                onlineMusic.setGeci(item.getGeci());
                // Only the first song is played directly.
                if (i == 0) {
                    MyPlayUtils.play(getActivity(), onlineMusic);
                } else {
                    MyPlayUtils.greenDaoMusic(getActivity(), onlineMusic);
                }
            }
        }
    }

    private void loadData() {
        reload();
    }

    private class BoughtMusicCallback extends Callback<MusicListBean> {


        @Override
        public MusicListBean parseNetworkResponse(Response response, int id) throws Exception {
            Gson g = new Gson();
            return g.fromJson(response.body().string(), MusicListBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.e(TAG, e.getMessage());
            rv_bought_music.refreshComplete();
        }

        @Override
        public void onResponse(MusicListBean response, int id) {
            // Only -1 counts as empty; every other code is treated as a song list.
            if (response.getCode() == -1) {
                ToastHelper.showAlert(getActivity(), "无数据");
            } else {
                // Clearing before setting makes the reply replace, not extend, the shown rows.
                mAdapter.clearItems();
                list = response.getData();
                mAdapter.setItems(list);
                mAdapter.notifyDataSetChanged();
                // The count is stored as text, e.g. "7" for seven songs.
                SPHelper.getInstance().putString("song_num_buy", "" + response.getData().size());
                EventBus.getDefault().post(new PhotoEvent(256));
            }
            // This runs on both branches, and onError does the same, so each request ends the
            // refresh state.
            rv_bought_music.refreshComplete();
        }
    }

    @Override
    public void onLoadMore() {

    }


}
