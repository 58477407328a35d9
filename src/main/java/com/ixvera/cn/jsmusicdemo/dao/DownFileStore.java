/*
 * Keeps download tasks in an SQLite table reached through the shared MyOpenHelper, one row per
 * task keyed by a text id. getInstance hands out a lazily created singleton. insert writes or
 * overwrites a whole row, update changes only sizes and status, and the three queries read rows
 * back, building DownloadDBEntity objects through read. Every data method is synchronized on the
 * instance, so calls made through the singleton run one at a time. onUpgrade rebuilds the table
 * and drops every stored task.
 */
package com.ixvera.cn.jsmusicdemo.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvera.cn.jsmusicdemo.bean.DownloadDBEntity;
import com.ixvera.cn.jsmusicdemo.executor.DownloadStatus;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载任务表：一行一个下载任务（id、大小、下载地址、歌曲名、状态），由 DownMusicService 写入
 */
public class DownFileStore extends BaseDao {
    private static final String TAG = "DownFileStore";
    /**
     * volatile keeps another thread from seeing a partly built object through the double-checked
     * locking in getInstance.
     */
    private static volatile DownFileStore instance = null;
    private MyOpenHelper dataBase = null;

    /**
     * 表名
     */
    private final static String TABLE_NAME = "down_file_store";

    /**
     * 表各个字段的名字
     */
    public interface DownFileStoreColumns {
        String ID = "id";//下载任务id
        String TOTAL_SIZE = "totalsize";//文件总大小，-1 为未知
        String COMPLETED_SIZE = "completedsize";//已下载大小
        String URL = "url";//下载地址
        String FILE_NAME = "filename";//歌曲名
        String DOWNLOAD_STATUS = "downstatus";//下载状态，见 DownloadStatus
    }

    /**
     * The constructor is public, and the synchronized methods lock only the object they run on, so
     * only calls made through getInstance share one lock.
     */
    public DownFileStore() {
        dataBase = MyOpenHelper.getInstance();
    }

    public static DownFileStore getInstance() {
        if (instance == null) {
            synchronized (DownFileStore.class) {
                if (instance == null) {
                    instance = new DownFileStore();
                }
            }
        }
        return instance;
    }

    public void onCreate(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        // id is the primary key, which is what lets insert's replace overwrite a task; file name
        // is the only column allowed to be null. Under SQLite's rules the LONG columns get NUMERIC
        // affinity and INT gets INTEGER, and both store whole numbers as integers.
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append("(")
                .append(DownFileStoreColumns.ID).append(" TEXT PRIMARY KEY NOT NULL,")
                .append(DownFileStoreColumns.TOTAL_SIZE).append(" LONG NOT NULL,")
                .append(DownFileStoreColumns.COMPLETED_SIZE).append(" LONG NOT NULL,")
                .append(DownFileStoreColumns.URL).append(" TEXT NOT NULL,")
                .append(DownFileStoreColumns.FILE_NAME).append(" TEXT,")
                .append(DownFileStoreColumns.DOWNLOAD_STATUS).append(" INT NOT NULL")
                .append(");");
        db.execSQL(sb.toString());
        LogUtils.e(TAG, "DownFileStore 创建成功");
    }

    @Override
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table whatever the versions are, so an upgrade loses every saved task before
        // onCreate builds the table again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * 添加一个下载任务（同一个 id 的任务被覆盖）
     */
    public synchronized void insert(DownloadDBEntity entity, String url, int status) {
        SQLiteDatabase db = dataBase.getWritableDatabase();
        ContentValues values = new ContentValues(6);
        values.put(DownFileStoreColumns.ID, entity.getDownloadId());
        values.put(DownFileStoreColumns.TOTAL_SIZE, entity.getTotalSize());
        values.put(DownFileStoreColumns.COMPLETED_SIZE, entity.getCompletedSize());
        values.put(DownFileStoreColumns.URL, url);
        values.put(DownFileStoreColumns.FILE_NAME, entity.getFileName());
        values.put(DownFileStoreColumns.DOWNLOAD_STATUS, status);
        // replace inserts, or on a clashing id deletes the old row first: inserting id "a" twice
        // leaves one row holding the second values. It returns -1 instead of throwing when the
        // write fails, for example on a null url.
        db.replace(TABLE_NAME, null, values);
    }

    /**
     * 更新任务的进度和状态
     */
    public synchronized void update(DownloadDBEntity entity, int status) {
        SQLiteDatabase db = dataBase.getWritableDatabase();
        ContentValues values = new ContentValues(3);
        values.put(DownFileStoreColumns.TOTAL_SIZE, entity.getTotalSize());
        values.put(DownFileStoreColumns.COMPLETED_SIZE, entity.getCompletedSize());
        values.put(DownFileStoreColumns.DOWNLOAD_STATUS, status);
        // Touches only sizes and status, leaving url and file name as inserted. When no row has
        // this id, nothing changes and no row is created, so insert must run first.
        db.update(TABLE_NAME, values, DownFileStoreColumns.ID + " = ?", new String[]{entity.getDownloadId()});
    }

    /**
     * null when there is no task with this id.
     */
    public synchronized DownloadDBEntity getDownLoadedList(String downloadId) {
        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, DownFileStoreColumns.ID + " = ?", new String[]{downloadId}, null, null, null);
        try {
            // The id is the primary key, so at most one row matches; the cursor is closed in
            // finally even if read throws.
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public synchronized String getDownUrl(String downloadId) {
        SQLiteDatabase db = dataBase.getReadableDatabase();
        // The projection holds only the url, which is why column 0 is read; null comes back when
        // no task has this id.
        Cursor cursor = db.query(TABLE_NAME, new String[]{DownFileStoreColumns.URL}, DownFileStoreColumns.ID + " = ?", new String[]{downloadId}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * 所有未下载完成的任务
     */
    public synchronized List<DownloadDBEntity> getDownLoadingAllList() {
        List<DownloadDBEntity> list = new ArrayList<>();
        SQLiteDatabase db = dataBase.getReadableDatabase();
        // Every status except completed is returned, in no set order because there is no ORDER BY;
        // an empty table gives an empty list, not null. The status is bound as text, but the
        // column's INTEGER affinity makes SQLite convert it to a number before comparing.
        Cursor cursor = db.query(TABLE_NAME, null, DownFileStoreColumns.DOWNLOAD_STATUS + " != ?",
                new String[]{String.valueOf(DownloadStatus.DOWNLOAD_STATUS_COMPLETED)}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Needs a cursor that includes all four of these columns, as the null projections give. url
     * and status are not copied into the entity.
     */
    private DownloadDBEntity read(Cursor cursor) {
        return new DownloadDBEntity(
                cursor.getString(cursor.getColumnIndex(DownFileStoreColumns.ID)),
                cursor.getLong(cursor.getColumnIndex(DownFileStoreColumns.TOTAL_SIZE)),
                cursor.getLong(cursor.getColumnIndex(DownFileStoreColumns.COMPLETED_SIZE)),
                cursor.getString(cursor.getColumnIndex(DownFileStoreColumns.FILE_NAME)));
    }
}
