/*
 * Opens the app's SQLite file "JXMusic.db" at schema version 2 and passes the SQLiteOpenHelper
 * lifecycle callbacks on to each table store. When the file is first created, onCreate asks each
 * store singleton to create its table. When the stored version is lower than DB_VERSION, onUpgrade
 * hands both version numbers to the stores, and each store decides whether to keep or rebuild its
 * table. The stores shown here fetch this same helper through getInstance, so they all share one
 * instance.
 */
package com.ixvera.cn.jsmusicdemo.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixvera.cn.jsmusicdemo.application.MyApplication;

/**
 * 数据库管理类
 */
public class MyOpenHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open of an older file;
     * a number below the file's version triggers onDowngrade instead.
     */
    private final static int DB_VERSION = 2;
    private final static String DB_NAME = "JXMusic.db";
    private static MyOpenHelper instance = null;


    public MyOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 获取数据库管理类单例
     */
    public static synchronized final MyOpenHelper getInstance() {
        // The method is synchronized, so only one helper is ever built; it uses the application
        // object as its Context.
        if (null == instance) {
            instance = new MyOpenHelper(MyApplication.getInstance());
        }
        return instance;
    }


    /**
     * SQLiteOpenHelper runs this once, inside its own transaction, when the file has no schema
     * yet. Every table is created in that single pass.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        MusicListStore.getInstance().onCreate(db);

        DownFileStore.getInstance().onCreate(db);

        RecentStore.getInstance().onCreate(db);

        MusicPlaybackStore.getInstance().onCreate(db);


        //歌曲播放次数
        SongPlayCount.getInstance(MyApplication.getInstance()).onCreate(db);

        //歌单中的歌曲
        PlaylistInfo.getInstance(MyApplication.getInstance()).onCreate(db);

        //歌单
        PlaylistsManager.getInstance(MyApplication.getInstance()).onCreate(db);

        //推送消息
        PushMessageStore.getInstance().onCreate(db);

    }

    /**
     * MusicListStore keeps its rows on upgrade, while RecentStore drops recent_store and recreates
     * it empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {

        MusicListStore.getInstance().onUpgrade(db, oldVersion, newVersion);

        DownFileStore.getInstance().onUpgrade(db, oldVersion, newVersion);

        RecentStore.getInstance().onUpgrade(db, oldVersion, newVersion);

        MusicPlaybackStore.getInstance().onUpgrade(db, oldVersion, newVersion);

        //歌曲播放次数
        SongPlayCount.getInstance(MyApplication.getInstance()).onUpgrade(db, oldVersion, newVersion);

        //歌单中的歌曲
        PlaylistInfo.getInstance(MyApplication.getInstance()).onUpgrade(db, oldVersion, newVersion);

        //歌单
        PlaylistsManager.getInstance(MyApplication.getInstance()).onUpgrade(db, oldVersion, newVersion);

    }


    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onDowngrade(db, oldVersion, newVersion);
        MusicListStore.getInstance().onDowngrade(db, oldVersion, newVersion);
    }

}
