/*
 * Records recently played songs in recent_store, one row per song id, and keeps at most 50 rows by
 * discarding the oldest play times. addSongId is the write path. It skips a song that is already
 * the newest entry; otherwise it inserts or replaces the song's row with a fresh timestamp and
 * trims the oldest rows. queryRecentIds returns rows newest first, and both addSongId and
 * getRecentIds rely on it. An upgrade drops the table and rebuilds it empty, discarding the
 * history.
 */
package com.ixvera.cn.jsmusicdemo.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;

import java.util.ArrayList;

/**
 * 播放其他音乐时 ，进行的存储 在RECENT 表中
 */
public class RecentStore extends BaseDao {
    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully built object.
     */
    private static volatile RecentStore instance = null;

    private MyOpenHelper dataBase = null;

    private final static String TAG = "RecentStore";
    /**
     * 保存的最大歌曲数
     */
    private final static int MAX_ITEM_IN_DB = 50;

    /**
     * 表名
     */
    private final static String TABLE_NAME = "recent_store";

    /**
     * 表各个字段的名字
     */
    public interface RecentStoreColumns {

        /**
         * The UNIQUE constraint on this column lets replace in addSongId overwrite a song's
         * existing row instead of adding a second one.
         */
        String ID = "songid";// 通常是媒体库ID
        String LRC = "lrc";//歌词路径
        String DATA = "data";//歌曲路径
        String MUSICNAME = "musicName";//歌曲名
        String ALBUMDATA = "albumData";//封面
        String ARTIST = "artist";//艺术家
        String DURATION = "duration";//歌曲时长即总播放时长
        /**
         * Holds a millisecond timestamp, read newest first for listing and oldest first for
         * trimming.
         */
        String TIMEPLAYED = "timeplayed";//最近播放时间,记录最后一次播放该歌曲的时间,倒序，升序才能区分历史最近时间早的
        /**
         * Written as 1 or 0 from MusicInfo.islocal.
         */
        String ISLOCAL = "islocal";//是否是本地音乐：0：否，1：是

    }

    public RecentStore() {
        dataBase = MyOpenHelper.getInstance();
    }

    public static RecentStore getInstance() {
        if (instance == null) {
            synchronized (RecentStore.class) {
                if (instance == null) {
                    instance = new RecentStore();
                }
            }
        }
        return instance;
    }

    public void onCreate(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        // SQLite accepts type names such as String, LONG and INT as written. Only songid (UNIQUE
        // NOT NULL) and timeplayed (NOT NULL) carry constraints.
        sb.append("CREATE TABLE IF NOT EXISTS").append(" ").append(TABLE_NAME).append("(")
                .append(RecentStoreColumns.ID).append("  LONG UNIQUE NOT NULL").append(",")

                .append(RecentStoreColumns.TIMEPLAYED).append("   LONG NOT NULL").append(",")
                .append(RecentStoreColumns.LRC).append("   String").append(",")
                .append(RecentStoreColumns.DATA).append("   String").append(",")
                .append(RecentStoreColumns.MUSICNAME).append("   String").append(", ")
                .append(RecentStoreColumns.ALBUMDATA).append("   String").append(",")
                .append(RecentStoreColumns.ARTIST).append("   String").append(",")
                .append(RecentStoreColumns.DURATION).append("   LONG").append(",")
                .append(RecentStoreColumns.ISLOCAL).append("   INT")
                .append(");");
        db.execSQL(sb.toString());
        LogUtils.e(TAG, "RecentStore 创建成功");
    }

    @Override
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops recent_store and recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * 添加一条播放记录
     *
     * @param songId songId
     */
    public synchronized void addSongId(final long songId, MusicInfo musicInfo) {
        // Every step below shares one transaction. The nested call to queryRecentIds re-enters the
        // same monitor, which Java allows.
        SQLiteDatabase db = dataBase.getWritableDatabase();
        db.beginTransaction();
        Log.d(TAG, "addSongId: --------addSongId--------" + songId);
        //按timeplayed先入先删，最多保留MAX_ITEM_IN_DB条
        Cursor cursor = null;
        try {
            try {
                //首先查询第一个MUSIC_ID，和本次MusicID比较
                cursor = queryRecentIds("1");
                // Limit "1" with newest-first order returns only the most recent row. An empty
                // table skips the comparison.
                if (cursor != null && cursor.moveToFirst()) {
                    long last = cursor.getLong(cursor.getColumnIndex(RecentStoreColumns.ID));
                    //如果本次ID和最近历史记录第一个相同，则不重复记录
                    if (songId == last)
                        return;
                }
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }

            try {//写入或更新该歌曲记录
                ContentValues values = new ContentValues(9);
                values.put(RecentStoreColumns.ID, songId);
                values.put(RecentStoreColumns.TIMEPLAYED, System.currentTimeMillis());

                // When musicInfo is null nothing is stored and trimming is skipped; only the
                // duplicate check above has run.
                if (musicInfo != null) {
                    values.put(RecentStoreColumns.LRC, musicInfo.lrc);
                    values.put(RecentStoreColumns.DATA, musicInfo.data);
                    values.put(RecentStoreColumns.MUSICNAME, musicInfo.musicName);
                    values.put(RecentStoreColumns.ALBUMDATA, musicInfo.albumData);
                    values.put(RecentStoreColumns.ARTIST, musicInfo.artist);
                    values.put(RecentStoreColumns.DURATION, musicInfo.duration);
                    values.put(RecentStoreColumns.ISLOCAL, musicInfo.islocal ? 1 : 0);

                    // replace acts as INSERT OR REPLACE. Because songid is UNIQUE, playing a known
                    // song deletes its old row and inserts this one with the new timeplayed, which
                    // moves the song to the front of the newest-first order.
                    db.replace(TABLE_NAME, null, values);

                    cursor = db.query(TABLE_NAME, new String[]{RecentStoreColumns.TIMEPLAYED}, null, null, null, null,
                            RecentStoreColumns.TIMEPLAYED + " ASC");
                    // Worked example: with 53 rows, moveToPosition(53 - 50 = 3) lands on the
                    // fourth-oldest time. Deleting rows with timeplayed below that value removes
                    // the three oldest and leaves 50. Rows that share that exact time all survive.
                    if (cursor != null && cursor.getCount() > MAX_ITEM_IN_DB) {
                        cursor.moveToPosition(cursor.getCount() - MAX_ITEM_IN_DB);
                        db.delete(TABLE_NAME, RecentStoreColumns.TIMEPLAYED + " < ?", new String[]{String.valueOf(cursor.getLong(0))});
                    }
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } finally {
            // Marked successful in finally, so the transaction commits on every exit path,
            // including the early return. If an exception is thrown, the writes made before it are
            // kept and the exception still propagates.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * 查询所有的记录
     *
     * @param limit 查询条数，null查询全部
     * @return 结果集
     */
    public synchronized Cursor queryRecentIds(final String limit) {
        // The caller must close the returned cursor. limit is a string, as SQLiteDatabase.query
        // expects: "1" gives only the newest row, and null gives all rows newest first. timeplayed
        // is used for sorting but is not among the returned columns.
        SQLiteDatabase db = dataBase.getWritableDatabase();
        //数据库查询
        Cursor c = db.query(TABLE_NAME, new String[]{
                        RecentStoreColumns.ID,
                        RecentStoreColumns.LRC,
                        RecentStoreColumns.DATA,
                        RecentStoreColumns.MUSICNAME,
                        RecentStoreColumns.ALBUMDATA,
                        RecentStoreColumns.ARTIST, RecentStoreColumns.DURATION,
                        RecentStoreColumns.ISLOCAL},
                null,
                null,
                null,
                null,
                RecentStoreColumns.TIMEPLAYED + " DESC",
                limit);
        return c;
    }

    public synchronized void removeItem(long songId) {
        LogUtils.e(TAG, "SONGid--" + songId);
        SQLiteDatabase db = dataBase.getWritableDatabase();
        // Removes the single row for this song id, if there is one.
        db.delete(TABLE_NAME, RecentStoreColumns.ID + " = ? ", new String[]{songId + ""});
    }

    /**
     * 删除所有
     */
    public synchronized void delteAll() {
        SQLiteDatabase db = dataBase.getWritableDatabase();
        // Empties the table but keeps its schema.
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * 查询所有的记录的songid
     *
     * @return 结果集
     */
    public synchronized long[] getRecentIds() {
        // Collects the id of every row, newest play first; a null cursor or an empty table gives a
        // zero-length array.
        Cursor c = queryRecentIds(null);
        if (c == null) {
            return new long[0];
        }
        ArrayList<Long> list = new ArrayList<>();
        while (c.moveToNext()) {
            long songId = c.getLong(c.getColumnIndex(RecentStoreColumns.ID));
            list.add(songId);

        }
        c.close();
        // Unboxes the list into a primitive array in the same order.
        long[] allId = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            allId[i] = list.get(i);
        }
        return allId;
    }

}
