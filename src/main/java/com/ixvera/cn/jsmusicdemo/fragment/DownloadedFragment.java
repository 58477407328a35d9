/*
 * Shows locally stored music in a list and reloads it from device storage when the fragment
 * starts, when it becomes visible after its view exists, or when it receives a MessageEvent whose
 * message is "0". onCreateView binds the views, registers with EventBus and builds a list whose
 * adapter shares the song list held in AppCache. initdata runs a loader whose callback refills
 * that shared list in place, refreshes the adapter, stores the song count and posts a PhotoEvent.
 * Tapping a row queues and plays that song and opens the player screen.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.Play2Activity;
import com.ixvera.cn.jsmusicdemo.adapter.DownloadedAdapter;
import com.ixvera.cn.jsmusicdemo.application.my.AppCache;
import com.ixvera.cn.jsmusicdemo.bean.MessageEvent;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.dao.DownFileStore;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.loader.MusicLoaderCallback;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 已经下载的界面。
 */
public class DownloadedFragment extends MyBaseFragment {

    private static final String TAG = "DownloadedFragment";
    @Bind(R.id.ll_play_random)
    LinearLayout ll_play_random;
    @Bind(R.id.ll_manager)
    LinearLayout ll_manager;

    @Bind(R.id.rv_downloaded)
    RecyclerView rv_downloaded;
    //检索本地存储音乐loader
    private Loader<Cursor> loader;
    private DownFileStore downFileStore;
    //视图是否已经创建
    private boolean isGetData = false;

    private DownloadedAdapter adapter;

    private View view;

    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_downloaded, container, false);
        ButterKnife.bind(this, view);
        // The check avoids registering twice when the view is recreated while the fragment object
        // survives, since the registration is only undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        LogUtils.e(TAG, "--what?");
        setListener();
        isGetData = true;
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initdata();
    }


    private void init() {
        entities = new ArrayList<>();

        //设置recycleView的item分割线。
        rv_downloaded.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_downloaded.setLayoutManager(layoutManager);
        rv_downloaded.addItemDecoration(new SpacesItemDecoration(4));
        // The adapter receives the AppCache list itself, so the loader callback's clear and addAll
        // change what it shows without creating a new adapter.
        adapter = new DownloadedAdapter(getActivity(), AppCache.get().getLocalMusicList());

        rv_downloaded.setAdapter(adapter);

        //播放本地下载的音乐
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same shared list that the adapter renders, so the
                // tapped row and the played song match.
                Music music = AppCache.get().getLocalMusicList().get(position);
                AudioPlayer.get().addAndPlay(music);

                startActivity(new Intent(getActivity(), Play2Activity.class));
            }
        });

    }

    private void initdata() {

        // initLoader with id 0 reuses an existing loader of that id on the activity's
        // LoaderManager instead of starting a new one, so repeated calls from onStart, visibility
        // changes and events share one query.
        loader = getActivity().getLoaderManager().initLoader(0, null, new MusicLoaderCallback(getContext(), value -> {
            // Refilling in place keeps the adapter and other AppCache users on the same list
            // object.
            AppCache.get().getLocalMusicList().clear();
            AppCache.get().getLocalMusicList().addAll(value);
            adapter.notifyDataSetChanged();
            // Both keys receive the same count stored as text; for example, 12 songs are saved as
            // "12".
            SPHelper.getInstance().putString("song_num_local", value.size() + "");
            SPHelper.getInstance().putString("song_num_down", value.size() + "");
            EventBus.getDefault().post(new PhotoEvent(256));
        }));
        // This runs as soon as initLoader returns, so it redraws whatever the shared list holds at
        // that moment.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isGetData) {
            if (isVisibleToUser) {
                System.out.println("fragment显示了");

                initdata();

            } else {
                System.out.println("fragment隐藏了");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, but the EventBus registration stays until onDestroy.
        ButterKnife.unbind(this);
    }

    private void reload() {

    }

    private ArrayList<Music> entities = new ArrayList<>();

    /**
     * 接收刷新本地音乐列表的事件
     *
     * @param event 消息为"0"时重新加载
     */
    public void onEventMainThread(MessageEvent event) {
        // Only the exact message "0" triggers a reload, and any other message is ignored.
        if (event.getMesage().equals("0")) {
            initdata();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
