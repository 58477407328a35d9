/*
 * Defines the SQLite schema for the playlist table as a lazily created singleton. onCreate issues
 * a CREATE TABLE IF NOT EXISTS built from the PlaylistsColumns names, and onUpgrade drops the
 * table and builds it again, so any version change empties it.
 */
package com.ixvera.cn.jsmusicdemo.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixvera.cn.jsmusicdemo.utils.LogUtils;

/**
 * 歌单表
 */
public class PlaylistsManager extends BaseDao {
    private static volatile PlaylistsManager instance = null;

    private final static String TABLE_NAME = "playlists";

    public interface PlaylistsColumns {
        String ID = "playlist_id";//歌单id
        String NAME = "playlist_name";//歌单名
        String COUNT = "count";//歌曲数
    }

    /**
     * Double-checked locking on the volatile field gives one instance per process; the context
     * argument is not used.
     */
    public static PlaylistsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PlaylistsManager.class) {
                if (instance == null) {
                    instance = new PlaylistsManager();
                }
            }
        }
        return instance;
    }

    public void onCreate(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        // Playlist ids are unique and every column is NOT NULL, so an insert without a name or
        // count is rejected.
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append("(")
                .append(PlaylistsColumns.ID).append(" LONG UNIQUE NOT NULL,")
                .append(PlaylistsColumns.NAME).append(" TEXT NOT NULL,")
                .append(PlaylistsColumns.COUNT).append(" INT NOT NULL")
                .append(");");
        db.execSQL(sb.toString());
        LogUtils.e("PlaylistsManager", "PlaylistsManager 创建成功");
    }

    @Override
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored playlist row is lost here before onCreate runs again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
