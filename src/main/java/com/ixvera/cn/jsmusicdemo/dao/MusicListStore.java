/*
 * Stores online song records in the "music" table of the shared database and reads them back as
 * OnlineMusicInfo beans. MyOpenHelper calls onCreate on the single instance from getInstance when
 * the database file is first built. After that, add, del, update and query write, remove, rename
 * or list rows. All four data methods are synchronized on that instance, so calls through the
 * singleton run one at a time.
 */
package com.ixvera.cn.jsmusicdemo.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvera.cn.jsmusicdemo.bean.OnlineMusicInfo;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicListStore extends BaseDao {
    /**
     * 表名
     */
    private static final String MUSIC_TABLE_NAME = "music";
    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully built object.
     */
    private static volatile MusicListStore instance = null;
    private MyOpenHelper helper = null;
    /**
     * 表各个字段的名字
     */
    public interface MusicDaoColumns {
        String userId = "userId";// 专辑id
        String songId = "songId";// 歌曲id
        String songname = "songname";// 歌曲名
        String singername = "singername";//歌手名
        String url = "url";//歌曲位置
        String musicLrcurl = "musicLrcurl";//歌词位置
        String cover = "cover";//歌曲封面
        String artist = "artist";//歌手id
        String duration = "duration";//歌曲时长

    }


    /**
     * Takes the helper singleton, which MyOpenHelper.getInstance builds from
     * MyApplication.getInstance().
     */
    public MusicListStore() {
        helper = MyOpenHelper.getInstance();
    }

    public static MusicListStore getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (MusicListStore.class) {
                if (instance == null) {
                    instance = new MusicListStore();
                }
            }
        }
        return instance;
    }


    /**
     * Creates an autoincrement _ID key plus nine TEXT NOT NULL columns, one per MusicDaoColumns
     * entry; IF NOT EXISTS makes a repeated call do nothing.
     */
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ")
                .append(" ")
                .append(MUSIC_TABLE_NAME)
                .append("(")
                .append("_ID INTEGER PRIMARY KEY AUTOINCREMENT ,").append(MusicDaoColumns.userId).append(" TEXT NOT NULL  ,")
                .append(MusicDaoColumns.songId).append(" TEXT NOT NULL   , ")
                .append(MusicDaoColumns.songname).append(" TEXT NOT NULL   ,  ")
                .append(MusicDaoColumns.singername).append(" TEXT NOT NULL   , ")
                .append(MusicDaoColumns.url).append(" TEXT NOT NULL    ,")
                .append(MusicDaoColumns.musicLrcurl).append(" TEXT NOT NULL   ,")
                .append(MusicDaoColumns.cover).append(" TEXT NOT NULL   ,")
                .append(MusicDaoColumns.artist).append(" TEXT NOT NULL  ,")
                .append(MusicDaoColumns.duration).append(" TEXT NOT NULL  ")
                .append(")");
        db.execSQL(sb.toString());
        LogUtils.e("MusicListStore", "创建成功+MusicListStore");
    }

    /**
     * Left empty, so an upgrade keeps the music table and its rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Left empty; MyOpenHelper.onDowngrade calls it after the superclass call.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion,
                            int newVersion) {

    }


    /**
     * Copies all nine bean fields into one row and inserts it inside a transaction.
     * SQLiteDatabase.insert reports a failure, such as a null field meeting a NOT NULL column, by
     * returning -1 rather than throwing. In that case the transaction is still marked successful,
     * but no row is written.
     */
    public synchronized void add(OnlineMusicInfo bean) {

        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put(MusicDaoColumns.userId, bean.userId);
            cv.put(MusicDaoColumns.songId, bean.songId);
            cv.put(MusicDaoColumns.songname, bean.songname);
            cv.put(MusicDaoColumns.singername, bean.singername);
            cv.put(MusicDaoColumns.url, bean.url);
            cv.put(MusicDaoColumns.musicLrcurl, bean.musicLrcurl);
            cv.put(MusicDaoColumns.cover, bean.cover);
            cv.put(MusicDaoColumns.artist, bean.artist);
            cv.put(MusicDaoColumns.duration, bean.duration);
            db.insert(MUSIC_TABLE_NAME, null, cv);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }

    }


    /**
     * Returns the number of rows removed, which is zero when no row matches. SQLite matches column
     * names without regard to case, so "userid" finds the userId column.
     */
    public synchronized int del(String userId) {
        SQLiteDatabase db = helper.getReadableDatabase();
        return db.delete(MUSIC_TABLE_NAME, "userid=?",
                new String[]{userId});
    }


    /**
     * Sets singername and songname on every row with the given userId and returns how many rows
     * changed.
     */
    public synchronized int update(String userId, String singername, String singname) {
        SQLiteDatabase db = helper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put(MusicDaoColumns.singername, singername);
        values.put(MusicDaoColumns.songname, singname);
        int nub = db.update(MUSIC_TABLE_NAME, values, "userid = ?",
                new String[]{userId});
        db.close();
        return nub;
    }


    /**
     * Reads every row with no ORDER BY and maps each column back into a new bean by name. An empty
     * table gives an empty list, not null.
     */
    public synchronized List<OnlineMusicInfo> query() {
        List<OnlineMusicInfo> list = new ArrayList<OnlineMusicInfo>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(MUSIC_TABLE_NAME, null,
                null, null, null, null, null);
        // The count check skips the loop on an empty table.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                OnlineMusicInfo bean = new OnlineMusicInfo();
                bean.userId = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.userId));
                bean.songId = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.songId));
                bean.songname = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.songname));
                bean.singername = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.singername));
                bean.url = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.url));
                bean.musicLrcurl = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.musicLrcurl));
                bean.cover = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.cover));
                bean.artist = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.artist));
                bean.duration = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.duration));
                list.add(bean);
            }
        }
        db.close();
        cursor.close();

        return list;
    }


}
