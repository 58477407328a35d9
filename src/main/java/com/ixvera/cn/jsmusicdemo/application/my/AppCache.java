/*
 * Single app-wide holder for the application Context and a shared list of local songs.
 */
package com.ixvera.cn.jsmusicdemo.application.my;

import android.app.Application;
import android.content.Context;

import com.ixvera.cn.jsmusicdemo.my.model.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用状态：应用的 Context 和本地歌曲列表
 */
public class AppCache {
    private Context mContext;
    private final List<Music> mLocalMusicList = new ArrayList<>();

    private AppCache() {
    }

    /**
     * The holder class is loaded on the first call to get, so the instance is created lazily and
     * only once, with JVM class initialization making that thread-safe.
     */
    private static class SingletonHolder {
        private static AppCache instance = new AppCache();
    }

    public static AppCache get() {
        return SingletonHolder.instance;
    }

    public void init(Application application) {
        mContext = application.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    public List<Music> getLocalMusicList() {
        return mLocalMusicList;
    }
}
