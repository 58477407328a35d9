/*
 * Shows a list of newly released songs and lets the user play one, shuffle-play all or download
 * all. onCreate builds the list, adapter and three tabs, hooks item clicks, then requests up to
 * 100 songs for the stored user id. MusicGoCallback parses the reply with Gson and, on code 0,
 * stores it in songListBeans and gives it to the adapter. That field is the state every handler
 * reads: playRandom and download check it for null or empty, and item clicks can only happen once
 * the adapter has rows from it.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.NewMusicGoAdapter;
import com.ixvera.cn.jsmusicdemo.bean.NewSongBean;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.enums.PlayModeEnum;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.utils.MyPlayUtils;
import com.ixvera.cn.jsmusicdemo.service.MusicPlayer;
import com.ixvera.cn.jsmusicdemo.storage.preference.Preferences;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.HandlerUtil;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.NetworkUtils;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import butterknife.Bind;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class NewMusicGoActivity extends MyBaseActivity {
    private static final String TAG = "  NewMusicGoActivity  ";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.XrecycleView)
    XRecyclerView XrecycleView;
    @Bind(R.id.tb_new_music)
    TabLayout tb_new_music;

    private NewMusicGoAdapter adapter;

    /**
     * Filled only by a successful response; it stays null until then, and later responses replace
     * it.
     */
    List<NewSongBean.DataBean> songListBeans;

    private PlayMusic playMusic;
    private ProgressDialog mProgressDialog;

    private Handler mHandler;
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss",
            Locale.getDefault());
    private MusicInfo musicInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initViewListener, because the listener is set on the adapter
        // that initView creates.
        initView();
        initViewListener();
        callNetData();


    }


    private void initViewListener() {
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Offline clicks only show a toast and return, so no OnlineMusic is built and
                // nothing is played.
                if (!NetworkUtils.isNetworkAvailable(NewMusicGoActivity.this)) {
                    ToastHelper.showAlert(NewMusicGoActivity.this, "检查网络!");
                    return;
                }
                // The adapter was given this same list, so the clicked row's position indexes the
                // matching song.
                NewSongBean.DataBean bean = songListBeans.get(position);
                OnlineMusic music = new OnlineMusic();

                music.setSong_id(bean.getId());
                music.setArtist_name(bean.getSingerName());
                // Concatenating with an empty string turns a null album name into the text "null"
                // rather than passing null.
                music.setAlbum_title(bean.getZjName() + "");
                music.setTitle(bean.getName() + "");
                music.setLrclink(bean.getGeci());
                music.setPic_big(bean.getCover());
                music.setDuration("" + OtherUtils.Seconde2Mills(bean.getDuration()));
                music.setPath(bean.getUrl());
                music.setGeci(bean.getGeci());

                MyPlayUtils.play(NewMusicGoActivity.this, music);

            }
        });
    }

    @Override
    protected void initView() {
        tvTitle.setText("新歌首发");

        mHandler = HandlerUtil.getInstance(this);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.loading));
        XrecycleView.setHasFixedSize(false);
        // Pull-to-refresh is off, so callNetData in onCreate is the only load of the list.
        XrecycleView.setPullRefreshEnabled(false);
        XrecycleView.setNoMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        XrecycleView.setLayoutManager(manager);
        adapter = new NewMusicGoAdapter(this);
        XrecycleView.setAdapter(adapter);
        tb_new_music.addTab(tb_new_music.newTab().setText("华语"));
        tb_new_music.addTab(tb_new_music.newTab().setText("欧美"));
        tb_new_music.addTab(tb_new_music.newTab().setText("日韩"));
    }


    @Override
    protected int getResourceId() {
        return R.layout.activity_newmusicgo;
    }

    @Override
    protected void setData() {

    }

    protected void callNetData() {
        LogUtils.e(TAG, "---" + SPHelper.getInstance().getString("uid"));
        // Any type other than -1 sends the request; -1 takes the else branch and shows only a
        // toast.
        if (Constant.getAPNType(this) != -1) {
            OkHttpUtils.get()
                    .url("http://api.example/index.php/Info/getMusicList")
                    .addParams("newSong", "2")
                    .addParams("pageLen", "100")
                    .addParams("userId", SPHelper.getInstance().getString("uid") + "")
                    .build()
                    .execute(new MusicGoCallback());
        } else {
            ToastHelper.showAlert(this, "网络错误!");
        }
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.ll_random)
    void playRandom() {
        // The current player queue is read first so it can be emptied before the new list is
        // added.
        List<Music> musicList = AudioPlayer.get().getMusicList();
        // Before the list loads, or if it came back empty, the existing queue is kept.
        if (musicList != null && musicList.size() > 0 && songListBeans != null && songListBeans.size() > 0) {
            //清空之前的歌曲列表,并重新赋值现在的歌曲列表
            for (int j = musicList.size() - 1; j >= 0; j--) {
                // Deleting from the highest index down keeps every remaining index valid; for a
                // queue of 3 it deletes 2, then 1, then 0.
                AudioPlayer.get().delete(j);
            }
        }
        if (songListBeans != null && songListBeans.size() > 0) {

            // Shuffle mode is saved before any song is handed to the player.
            Preferences.savePlayMode(PlayModeEnum.SHUFFLE.value());

            for (int i = 0; i < songListBeans.size(); i++) {
                NewSongBean.DataBean bean = songListBeans.get(i);
                OnlineMusic music = new OnlineMusic();
                music.setSong_id(bean.getId());
                music.setArtist_name(bean.getSingerName());
                music.setAlbum_title(bean.getZjName() + "");
                music.setTitle(bean.getName() + "");
                music.setLrclink(bean.getGeci());
                music.setPic_big(bean.getCover());
                music.setDuration("" + OtherUtils.Seconde2Mills(bean.getDuration()));
                music.setPath(bean.getUrl());
                music.setGeci(bean.getGeci());
                // Only index 0 goes through play; every later song is passed to greenDaoMusic, so
                // the rest of the list follows the first.
                if (i == 0) {
                    MyPlayUtils.play(this, music);
                } else {
                    MyPlayUtils.greenDaoMusic(this, music);
                }
            }

        }
    }

    @OnClick(R.id.ll_down_all)
    void downAll() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定下载此歌单中的歌曲吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The list is read when the user confirms, not when the dialog opens, so a
                // response that arrives in between is used.
                download(songListBeans);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void download(List<NewSongBean.DataBean> list) {
        // A null or empty list makes the confirmation do nothing.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                NewSongBean.DataBean bean = list.get(i);
                Music music = new Music();

                // A non-numeric id throws NumberFormatException here, ending the loop after the
                // songs before it have already been passed to download.
                music.setSongId(Long.parseLong(bean.getId()));
                music.setArtist(bean.getSingerName());
                music.setTitle(bean.getName());
                music.setCoverLinePath(bean.getCover());
                music.setGeci(bean.getGeci());
                music.setPath(bean.getUrl());

                // Unlike the OnlineMusic path, the converted duration is stored as a number, not
                // as text.
                music.setDuration(OtherUtils.Seconde2Mills(bean.getDuration()));

                MyPlayUtils.download(this, music);

            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //回调
    private class MusicGoCallback extends Callback<NewSongBean> {
        @Override
        public NewSongBean parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read as a whole string and then parsed; the result of this method is
            // what onResponse receives.
            String s = response.body().string();
            Gson gson = new Gson();
            NewSongBean bean = gson.fromJson(s, NewSongBean.class);
            return bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // On failure the message is only logged, so the list and adapter keep their previous
            // contents.
            LogUtils.e(TAG, e.getMessage());
        }

        @Override
        public void onResponse(NewSongBean response, int id) {
            // A non-zero code leaves songListBeans and the adapter unchanged.
            if (response.getCode() == 0) {
                songListBeans = response.getData();
                // The adapter receives the same list object as the field, keeping row positions
                // and songListBeans aligned.
                adapter.setItems(songListBeans);
            }
        }
    }

    /**
     * Builds a full play queue from songListBeans and starts it at the given position when run.
     */
    private class PlayMusic implements Runnable {
        int position;

        public PlayMusic(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            // Index i of the id array matches index i of songListBeans, so position selects the
            // same song in both.
            long[] mList = new long[songListBeans.size()];
            HashMap<Long, MusicInfo> musicMap = new HashMap<>();
            MusicInfo info = null;
            for (int i = 0; i < songListBeans.size(); i++) {
                NewSongBean.DataBean bean = songListBeans.get(i);
                info = new MusicInfo();
                info.musicName = bean.getName();
                info.data = bean.getUrl();
                info.albumData = bean.getCover();
                info.lrc = bean.getGeci();
                info.artist = bean.getSingerName();
                // A non-numeric id throws NumberFormatException and stops the run before anything
                // is played.
                info.songId = Long.parseLong(bean.getId());
                String duration = bean.getDuration();
                System.out.println("duration22222" + duration);
                info.duration = OtherUtils.Seconde2Mills(bean.getDuration());

                mList[i] = info.songId;
                // Keying the map by song id lets playAll look up each entry of the id array; a
                // repeated id keeps only the last song's info.
                musicMap.put(mList[i], info);

            }
            // A negative position builds the queue but plays nothing.
            if (position > -1) {
                MusicPlayer.playAll(musicMap, mList, position, false);
            }
        }
    }

}
