/*
 * Defines the table of songs in playlists, one row per track in a playlist with its name, artist
 * and path, and builds or rebuilds it through BaseDao's onCreate and onUpgrade hooks. The instance
 * comes from a lazily created singleton.
 */
package com.ixvera.cn.jsmusicdemo.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixvera.cn.jsmusicdemo.utils.LogUtils;

/**
 * 歌单中的歌曲表
 */
public class PlaylistInfo extends BaseDao {
    /**
     * volatile keeps the double-checked locking in getInstance from handing another thread a
     * partly built instance.
     */
    private static volatile PlaylistInfo instance = null;

    private final static String TABLE_NAME = "playlist_info";

    public interface PlaylistInfoColumns {
        String PLAYLIST_ID = "playlist_id";//歌单id
        String TRACK_ID = "track_id";//歌曲id
        String MUSIC_NAME = "musicname";//歌曲名
        String ARTIST = "artist";//艺术家
        String DATA = "data";//歌曲路径
    }

    public static PlaylistInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (PlaylistInfo.class) {
                if (instance == null) {
                    instance = new PlaylistInfo();
                }
            }
        }
        return instance;
    }

    public void onCreate(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        // With no primary key or unique constraint, the same track can be stored twice in one
        // playlist; the rows of a playlist are tied together only by playlist_id.
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append("(")
                .append(PlaylistInfoColumns.PLAYLIST_ID).append(" LONG NOT NULL,")
                .append(PlaylistInfoColumns.TRACK_ID).append(" LONG NOT NULL,")
                .append(PlaylistInfoColumns.MUSIC_NAME).append(" TEXT,")
                .append(PlaylistInfoColumns.ARTIST).append(" TEXT,")
                .append(PlaylistInfoColumns.DATA).append(" TEXT")
                .append(");");
        db.execSQL(sb.toString());
        LogUtils.e("PlaylistInfo", "PlaylistInfo 创建成功");
    }

    @Override
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every playlist entry before the table is recreated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
