/*
 * Keeps one play-count row per song id and answers the ranking query. The singleton holds the
 * shared MyOpenHelper and opens a readable or writable database per call. onCreate and onUpgrade
 * manage the schema the same way as the other tables, and the synchronized methods serialize reads
 * and deletes on the one instance.
 */
package com.ixvera.cn.jsmusicdemo.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvera.cn.jsmusicdemo.utils.LogUtils;

/**
 * 歌曲播放次数表，排行榜按播放次数倒序取歌曲
 */
public class SongPlayCount extends BaseDao {
    private static volatile SongPlayCount instance = null;
    /**
     * The helper both query methods open their database from; it is taken once, in the private
     * constructor.
     */
    private MyOpenHelper dataBase = null;

    private final static String TABLE_NAME = "song_play_count";

    public interface SongPlayCountColumns {
        String ID = "songid";//歌曲id
        String PLAY_COUNT = "playcount";//播放次数
    }

    private SongPlayCount() {
        dataBase = MyOpenHelper.getInstance();
    }

    public static SongPlayCount getInstance(Context context) {
        if (instance == null) {
            synchronized (SongPlayCount.class) {
                if (instance == null) {
                    instance = new SongPlayCount();
                }
            }
        }
        return instance;
    }

    public void onCreate(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        // songid is UNIQUE, so there is at most one counter row per song, and a new row starts at
        // 0 plays.
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append("(")
                .append(SongPlayCountColumns.ID).append(" LONG UNIQUE NOT NULL,")
                .append(SongPlayCountColumns.PLAY_COUNT).append(" INT NOT NULL DEFAULT 0")
                .append(");");
        db.execSQL(sb.toString());
        LogUtils.e("SongPlayCount", "SongPlayCount 创建成功");
    }

    @Override
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table on any version change resets every play count to zero.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * 播放次数最多的 limit 首歌曲（songid 列）
     */
    public synchronized Cursor getTopPlayedResults(int limit) {
        // The returned cursor is still open, and the caller must close it. With limit 10, the
        // query becomes ORDER BY playcount DESC LIMIT 10 and yields only the songid column.
        SQLiteDatabase db = dataBase.getReadableDatabase();
        return db.query(TABLE_NAME, new String[]{SongPlayCountColumns.ID}, null, null, null, null,
                SongPlayCountColumns.PLAY_COUNT + " DESC", String.valueOf(limit));
    }

    public synchronized void removeItem(long songId) {
        SQLiteDatabase db = dataBase.getWritableDatabase();
        // Because songid is unique, this removes at most one row; an unknown id deletes nothing.
        db.delete(TABLE_NAME, SongPlayCountColumns.ID + " = ?", new String[]{String.valueOf(songId)});
    }
}
