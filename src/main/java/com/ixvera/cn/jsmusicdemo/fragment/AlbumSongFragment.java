/*
 * Shows the songs of one album fetched from the backend and plays whichever song is tapped.
 * getInstance stores the album id and name as arguments, and onCreateView reads them back;
 * initView then builds the list and requests the album by id. StringCallback parses the reply with
 * Gson. When the code is 0 it fills the adapter and keeps the song list, album data and singer
 * name that the click handler and musicInfo read later. A tap turns the chosen song into an
 * OnlineMusic for MyPlayUtils.play, while musicInfo offers a dialog that opens the song's artist
 * or its album.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AlbumActivity;
import com.ixvera.cn.jsmusicdemo.activity.NewSingerMusicDetailActivity;
import com.ixvera.cn.jsmusicdemo.adapter.GeQ_Adapter;
import com.ixvera.cn.jsmusicdemo.bean.GenJuGeShouID_ZhuanJi_Bean;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.bean.model.OneSong;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.utils.MyPlayUtils;
import com.ixvera.cn.jsmusicdemo.utils.HandlerUtil;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.NetworkUtils;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.ixvera.cn.jsmusicdemo.view.MyGridView.XRecyclerView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AlbumSongFragment extends MyBaseFragment implements XRecyclerView.LoadingListener {

    private static final String TAG = "AlbumSongFragment";
    private View view;
    private String id;
    private String name;
    private MusicInfo musicInfo;
    GeQ_Adapter geQ_adapter;
    private List<GenJuGeShouID_ZhuanJi_Bean.DataBean.SongListBean> mData;

    /**
     * The keys "albumId" and "albumName" must match the ones onCreateView reads back.
     */
    public static AlbumSongFragment getInstance(String id, String name) {
        AlbumSongFragment fragment = new AlbumSongFragment();

        Bundle bundle = new Bundle();
        bundle.putString("albumId", id);
        bundle.putString("albumName", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_album_song, container, false);
        Bundle bundle = getArguments();
        id = bundle.getString("albumId");
        name = bundle.getString("albumName");
        mHandler = HandlerUtil.getInstance(getContext());

        initView();
        initViewListener();
        return view;
    }

    private RecyclerView xRecyclerView;
    /**
     * Holds the last parsed reply whatever its code; musicInfo reads the singer and album name
     * from it.
     */
    private GenJuGeShouID_ZhuanJi_Bean albumResponse;

    private void initView() {
        xRecyclerView = (RecyclerView) view.findViewById(R.id.rv_album_song);
        geQ_adapter = new GeQ_Adapter(this);


        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setAdapter(geQ_adapter);


        // mData starts as an empty list so the click handler never indexes null before the reply.
        // The request that follows sends the album id, and onResponse later replaces mData with
        // the server's song list.
        mData = new ArrayList<>();
        // 获取歌曲详情信息
        OkHttpUtils.get().url("http://music-backend.example/index.php/Info/getZhuanjiById")
                .addParams("id", id)
                .build().execute(new StringCallback());

    }

    private OneSong info;

    private void initViewListener() {
        // 单击事件
        geQ_adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d(TAG, "onItemClick: ------" + mData);
                // The network check comes first, so a tap while offline only shows an alert and
                // plays nothing.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastHelper.showAlert(getContext(), "检查网络!");
                    return;
                }
                // mData can be null here only if a code-0 reply carried no song list, since
                // initView sets it to an empty list.
                if (mData == null) {
                    return;
                }

                // The position indexes mData directly, which matches the rows because the adapter
                // was filled from the same song list in onResponse.
                GenJuGeShouID_ZhuanJi_Bean.DataBean.SongListBean item = mData.get(position);
                OnlineMusic onlineMusic = new OnlineMusic();
                onlineMusic.setSong_id(item.getId());
                // The artist is the album's singer saved in onResponse, not a per-song value.
                onlineMusic.setArtist_name(AlbumSongFragment.this.songerName);
                // Prefixing "" turns a null album or song name into the text "null" rather than a
                // null reference.
                onlineMusic.setAlbum_title("" + mData0.getZhuanjiInfo().getZname());
                onlineMusic.setTitle("" + item.getName());
                onlineMusic.setLrclink(item.getGeci());
                onlineMusic.setPic_big(item.getImage());
                // The server duration goes through OtherUtils.Seconde2Mills and is stored as text.
                onlineMusic.setDuration("" + OtherUtils.Seconde2Mills(item.getDuration()));
                onlineMusic.setPath(item.getMp3());
                onlineMusic.setGeci(item.getGeci());
                MyPlayUtils.play(getActivity(), onlineMusic);
            }
        });


    }
    @Override
    public void onLoadMore() {

    }
    /**
     * Album data from the last reply with code 0; the click handler takes the album title from it.
     */
    private GenJuGeShouID_ZhuanJi_Bean.DataBean mData0;

    @Override
    public void onRefresh() {
        // Refreshing reruns initView, which creates a new adapter, resets mData to empty and
        // fetches the album again.
        initView();
    }

    private String songid;
    private Handler mHandler;


    /**
     * Set from the album info in onResponse and used as the artist for every song played from this
     * list.
     */
    private String songerName;// 作者名字

    private class StringCallback extends Callback<GenJuGeShouID_ZhuanJi_Bean> {

        @Override
        public GenJuGeShouID_ZhuanJi_Bean parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once as a string, logged, and then mapped onto
            // GenJuGeShouID_ZhuanJi_Bean by Gson.
            String string = response.body().string();
            Log.d(TAG, "歌曲列表:" + string);
            Gson gson = new Gson();
            GenJuGeShouID_ZhuanJi_Bean genJuGeShouIDZhuanJiBean = gson.fromJson(string, GenJuGeShouID_ZhuanJi_Bean.class);
            return genJuGeShouIDZhuanJiBean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Failures are only logged, so the list keeps whatever it showed before.
            Log.e(TAG, "onError: ", e);
        }

        @Override
        public void onResponse(GenJuGeShouID_ZhuanJi_Bean response, int id) {
            // This is stored before the code check, so musicInfo can use a reply even when its
            // code is not 0.
            albumResponse = response;
            int code = response.getCode();
            Log.d(TAG, "onResponse: ----------" + code);
            // Only code 0 updates the adapter and the fields the click handler reads.
            if (code == 0) {
                Log.d(TAG, "onResponse: " + response.getData().getZhuanjiInfo().getSinger_name() + "------" + response.getData().getSongList());
                // The adapter gets the song list together with the album's singer name, and
                // notifyDataSetChanged below redraws it.
                geQ_adapter.addItem(response.getData().getSongList(), response.getData().getZhuanjiInfo().getSinger_name());
                Log.d(TAG, "onResponse-------------: " + response.getData().getSongList());
                mData0 = response.getData();
                mData = response.getData().getSongList();// 歌曲列表
                songerName = response.getData().getZhuanjiInfo().getSinger_name();
                geQ_adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Opens a dialog for the song at position with three entries. The artist entry opens
     * NewSingerMusicDetailActivity for the song's singer id. The album entry opens AlbumActivity
     * for this album. The duration entry does nothing when tapped. It needs a stored reply and a
     * position inside mData.
     */
    public void musicInfo(int position) {
        if (null == albumResponse) {
            ToastUtils.show("详情获取失败");
            return;
        }

        final GenJuGeShouID_ZhuanJi_Bean.DataBean.SongListBean songBean = mData.get(position);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(songBean.getName()).setItems(new String[]{"艺术家:" + albumResponse.getData().getZhuanjiInfo().getSinger_name(),
                        "专辑:" + albumResponse.getData().getZhuanjiInfo().getZjName(),
                        "播放时长:" + songBean.getDuration()}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // 艺术家:
                                NewSingerMusicDetailActivity.actionStart(getActivity(), songBean.getSingerId());
                                break;
                            case 1:
                                // 专辑:
                                AlbumActivity.actionStart(getActivity(), albumResponse.getData().getZhuanjiInfo().getId(), albumResponse.getData().getZhuanjiInfo().getZjName());
                                break;
                            case 2:
                                // 播放时长:
                                break;
                        }
                    }
                }).create();
        alertDialog.show();
    }


}
