/*
 * Defines the playback-queue table, one row per queued track id with its position, and builds or
 * rebuilds it through the onCreate and onUpgrade hooks from BaseDao. It has no read or write
 * methods of its own.
 */
package com.ixvera.cn.jsmusicdemo.dao;

import android.database.sqlite.SQLiteDatabase;

import com.ixvera.cn.jsmusicdemo.utils.LogUtils;

/**
 * 播放队列表：队列里的歌曲 id 和它们的顺序
 */
public class MusicPlaybackStore extends BaseDao {
    /**
     * volatile keeps other threads from seeing a partly built instance through the double-checked
     * locking in getInstance.
     */
    private static volatile MusicPlaybackStore instance = null;

    private final static String TABLE_NAME = "playback_queue";

    public interface PlaybackQueueColumns {
        String TRACK_ID = "trackid";//歌曲id
        String POSITION = "position";//在队列中的位置
    }

    public static MusicPlaybackStore getInstance() {
        if (instance == null) {
            synchronized (MusicPlaybackStore.class) {
                if (instance == null) {
                    instance = new MusicPlaybackStore();
                }
            }
        }
        return instance;
    }

    public void onCreate(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        // With no primary key or unique constraint, one track id can sit at several positions;
        // queue order lives only in the position column.
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append("(")
                .append(PlaybackQueueColumns.TRACK_ID).append(" LONG NOT NULL,")
                .append(PlaybackQueueColumns.POSITION).append(" INT NOT NULL")
                .append(");");
        db.execSQL(sb.toString());
        LogUtils.e("MusicPlaybackStore", "MusicPlaybackStore 创建成功");
    }

    @Override
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the saved queue whatever the versions are.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
