/*
 * Shows one singer's songs, fetched as a single page of up to 100 entries, and turns them into
 * playback, a shuffled play queue or downloads. getInstance stores the singer id and name as
 * arguments. onCreateView reads them, binds the views, builds the adapter in initMyView and then
 * calls loadData. NewSingerCallback parses the reply with Gson and swaps it into both the list
 * field and the adapter. The row click, ll_random and downAll all read songs from list by
 * position, so list must hold the entries the adapter shows.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.SingerMusicDetailAdapter;
import com.ixvera.cn.jsmusicdemo.bean.SingerDetailBean;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.enums.PlayModeEnum;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.utils.MyPlayUtils;
import com.ixvera.cn.jsmusicdemo.storage.preference.Preferences;
import com.ixvera.cn.jsmusicdemo.utils.Constant;
import com.ixvera.cn.jsmusicdemo.utils.HandlerUtil;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class SingleMusicFragment extends MyBaseFragment implements XRecyclerView.LoadingListener {
    private static final String TAG = "SingleMusicFragment";


    XRecyclerView rv_singer_detail;
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());

    private String id;
    private String name;
    private Handler mHandler;
    private SingerMusicDetailAdapter singerMusicDetailAdapter;
    private List<SingerDetailBean.DataBean.DataListBean> list;
    private MusicInfo musicInfo;


    /**
     * These bundle keys must match the ones read back in onCreateView.
     */
    public static SingleMusicFragment getInstance(String singerId, String singerName) {
        SingleMusicFragment sdf = new SingleMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("singerId", singerId);
        bundle.putString("singerName", singerName);
        sdf.setArguments(bundle);
        return sdf;
    }


    public void loadData() {
        // When getAPNType returns -1 no request is sent and only a toast appears. Otherwise only
        // page 1 with a length of 100 is asked for, and nothing here requests later pages.
        if (Constant.getAPNType(getActivity()) != -1) {
            OkHttpUtils.get().url("http://backend.example/index.php/Info/getSingerSong")
                    .addParams("userId", SPHelper.getInstance().getString("uid") + "")
                    .addParams("singerId", id + "")
                    .addParams("pageNum", "1")
                    .addParams("pageLen", "100")
                    .build().execute(new NewSingerCallback());

        } else {
            ToastHelper.showAlert(getContext(), "网络异常!");
        }
    }

    /**
     * The Gson parse runs in parseNetworkResponse, so onResponse receives a ready
     * SingerDetailBean, and a body Gson cannot map throws from here.
     */
    private class NewSingerCallback extends Callback<SingerDetailBean> {
        @Override
        public SingerDetailBean parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            Gson gson = new Gson();
            SingerDetailBean detailBean = gson.fromJson(string, SingerDetailBean.class);
            return detailBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Only the indicator is stopped, so list and adapter keep whatever a previous reply
            // left in them.
            rv_singer_detail.refreshComplete();
        }

        @Override
        public void onResponse(SingerDetailBean response, int id) {
            // Any code other than -1 counts as success. list is reassigned to the reply's own
            // list, and that same list goes to the adapter, which keeps row positions and list
            // indices aligned for the click handlers.
            if (response.getCode()!=-1){
                singerMusicDetailAdapter.clearItems();
                list = response.getData().getDataList();
                singerMusicDetailAdapter.setItems(list);
                singerMusicDetailAdapter.notifyDataSetChanged();
            }
            rv_singer_detail.refreshComplete();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_singer_music, container, false);
        // The bundle must come from getInstance, and id has to be set before loadData, which sends
        // it as singerId.
        Bundle bundle = getArguments();
        id = bundle.getString("singerId");
        name = bundle.getString("singerName");
        // Binding must precede initMyView, which configures rv_singer_detail, and initMyView must
        // precede loadData, whose callback writes into singerMusicDetailAdapter.
        ButterKnife.bind(this, view);
        initMyView();
        loadData();
        return view;
    }

    private void initMyView() {
        mHandler = HandlerUtil.getInstance(getActivity());
        // An empty list lets ll_random and downAll do nothing until the first reply arrives.
        list = new ArrayList<>();
        rv_singer_detail.setHasFixedSize(false);
        rv_singer_detail.setPullRefreshEnabled(false);
        rv_singer_detail.setLoadingMoreEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_singer_detail.setLayoutManager(layoutManager);
        singerMusicDetailAdapter = new SingerMusicDetailAdapter(getActivity());
        rv_singer_detail.setAdapter(singerMusicDetailAdapter);

        singerMusicDetailAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The title and album get + "", so a null name becomes the text "null". The
                // duration goes through OtherUtils.Seconde2Mills and is then stored as text.
                SingerDetailBean.DataBean.DataListBean dataListBean = list.get(position);
                OnlineMusic onlineMusic = new OnlineMusic();
                onlineMusic.setSong_id(dataListBean.getId());
                onlineMusic.setArtist_name(dataListBean.getSingerName());
                onlineMusic.setAlbum_title(dataListBean.getZjName() + "");
                onlineMusic.setTitle(dataListBean.getName() + "");
                onlineMusic.setLrclink(dataListBean.getGeci());
                onlineMusic.setPic_big(dataListBean.getCover());
                onlineMusic.setDuration(OtherUtils.Seconde2Mills(dataListBean.getDuration()) + "");
                onlineMusic.setPath(dataListBean.getUrl());
                onlineMusic.setGeci(dataListBean.getGeci());
                MyPlayUtils.play(getActivity(), onlineMusic);

            }
        });

    }

    public void ll_random() {
        // The player's list is emptied only when both it and the fetched list have entries, so
        // tapping before any songs load keeps the current queue.
        List<Music> musicList = AudioPlayer.get().getMusicList();

        if (musicList != null && musicList.size() > 0 && list != null && list.size() > 0) {
            // Deleting from the last index down avoids skipping items. With three songs, deleting
            // upward at 0 and then 1 would remove only the first and third.
            for (int i = musicList.size() - 1; i >= 0; i--) {
                AudioPlayer.get().delete(i);
            }
        }

        if (list != null && list.size() > 0) {
            Preferences.savePlayMode(PlayModeEnum.SHUFFLE.value());
            // Each entry uses the same field mapping as the row click in initMyView.
            for (int i = 0; i < list.size(); i++) {
                SingerDetailBean.DataBean.DataListBean dataListBean = list.get(i);
                OnlineMusic onlineMusic = new OnlineMusic();
                onlineMusic.setSong_id(dataListBean.getId());
                onlineMusic.setArtist_name(dataListBean.getSingerName());
                onlineMusic.setAlbum_title(dataListBean.getZjName() + "");
                onlineMusic.setTitle(dataListBean.getName() + "");
                onlineMusic.setLrclink(dataListBean.getGeci());
                onlineMusic.setPic_big(dataListBean.getCover());
                onlineMusic.setDuration(OtherUtils.Seconde2Mills(dataListBean.getDuration()) + "");
                onlineMusic.setPath(dataListBean.getUrl());
                onlineMusic.setGeci(dataListBean.getGeci());
                // play the first song, queue the rest
                if (i == 0) {
                    MyPlayUtils.play(getActivity(), onlineMusic);
                } else {
                    MyPlayUtils.greenDaoMusic(getActivity(), onlineMusic);
                }

            }

        }


    }


    public void downAll() {
        // Nothing is downloaded unless the positive button is pressed; the negative listener is
        // empty, so that button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());  //先得到构造器
        builder.setMessage("确认全部下载吗?");//设置内容
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        //设置确定按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // list is read when the button is pressed, so the download covers whatever the
                // last reply held.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        SingerDetailBean.DataBean.DataListBean dataListBean = list.get(i);
                        Music music = new Music();
                        // The id must be numeric text; otherwise Long.parseLong throws and the
                        // loop stops there, after the earlier entries were already passed to
                        // download.
                        music.setSongId(Long.parseLong(dataListBean.getId()));
                        music.setArtist(dataListBean.getArtist());
                        music.setTitle(dataListBean.getName());
                        music.setCoverLinePath(dataListBean.getCover());
                        music.setGeci(dataListBean.getGeci());
                        music.setPath(dataListBean.getUrl());
                        music.setDuration(OtherUtils.Seconde2Mills(dataListBean.getDuration()));
                        MyPlayUtils.download(getActivity(), music);
                    }
                }
            }
        });
        //生成dialog并且显示
        builder.create().show();
    }


    @Override
    public void onRefresh() {
        // This requests the same single page again, and the reply replaces the list through
        // NewSingerCallback.
        loadData();
    }

    @Override
    public void onLoadMore() {
    }


}
