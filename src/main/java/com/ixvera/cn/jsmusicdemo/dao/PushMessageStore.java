/*
 * Keeps received push messages in the message_store table of the shared database. MyOpenHelper
 * calls onCreate when it builds the database. insertMessages then appends a row stamped with the
 * current time, and queryMessages reads the rows newest first into a list of MessageBean objects.
 * The single instance from getInstance holds the shared helper.
 */
package com.ixvera.cn.jsmusicdemo.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixvera.cn.jsmusicdemo.bean.MessageBean;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PushMessageStore {
    private static final String TAG = "PushMessageStore";

    /**
     * 最大储存数为50
     */
    private static final int MAX_ITEM_IN_DB = 50;

    /**
     * 表名
     */
    private static final String TABLE_MESSAGE = "message_store";

    /**
     * 表各个字段的名字
     */
    interface PushMessageStoreColumn {
        String _id = "_id";// id
        String title = "title_message";//消息的标题
        String content = "content_message";//消息的内容
        /**
         * The column is declared TEXT, so SQLite stores the millisecond long as decimal text.
         * Sorting on it compares text, which matches numeric order only while every stamp has the
         * same number of digits (13 for current times).
         */
        String date = "date_message";//消息接收的时间
    }

    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully built object.
     */
    private static volatile PushMessageStore instance = null;
    private MyOpenHelper database;

    public static PushMessageStore getInstance() {
        if (instance == null) {
            synchronized (PushMessageStore.class) {
                if (instance == null) {
                    instance = new PushMessageStore();
                }
            }
        }
        return instance;
    }

    public PushMessageStore() {
        database = MyOpenHelper.getInstance();
    }

    /**
     * Creates the table with an autoincrement _id and three nullable TEXT columns; IF NOT EXISTS
     * makes a second call harmless.
     */
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();

        //创建数据库
        sb.append(" CREATE TABLE IF NOT EXISTS ").append(TABLE_MESSAGE).append("(")
                .append(PushMessageStoreColumn._id).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append(PushMessageStoreColumn.title).append("  TEXT, ")
                .append(PushMessageStoreColumn.content).append(" TEXT ,")
                .append(PushMessageStoreColumn.date).append(" TEXT)");
        db.execSQL(sb.toString());

        Log.e(TAG, "PushMessageStore 创建成功");
    }

    /**
     * 添加一个Message
     *
     * @param message
     */
    public synchronized void insertMessages(MessageBean message) {
        // Title and content are written as empty strings and date as System.currentTimeMillis().
        // Because endTransaction sits in finally, an exception before setTransactionSuccessful
        // rolls the insert back.
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            Log.e(TAG, "插入的数据 " + message.toString());
            ContentValues cv = new ContentValues();
            cv.put(PushMessageStoreColumn.title, "");
            cv.put(PushMessageStoreColumn.content, "");
            cv.put(PushMessageStoreColumn.date, System.currentTimeMillis());
            db.insert(TABLE_MESSAGE, null, cv);
            Log.e(TAG, "插入成功");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * 按接收时间倒序查询所有消息
     *
     * @return 查询到的数据
     */
    public List<MessageBean> queryMessages() {
        List<MessageBean> messageList = new ArrayList<>();
        SQLiteDatabase db = database.getReadableDatabase();
        // DESC on the date column puts the most recently received message first. A null cursor or
        // an empty table gives an empty list.
        Cursor cursor = db.query(TABLE_MESSAGE, null, null, null, null, null,
                PushMessageStoreColumn.date + "  DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    MessageBean msg = new MessageBean();

                    // One bean is added per row, so the list size equals the row count.
                    messageList.add(msg);
                }
                LogUtils.e(TAG, "查询成功!");
            } finally {
                // The cursor is closed here; the shared database stays open for other users.
                if (cursor != null) {
                    // Only the cursor is closed; the helper's database is shared by the other
                    // stores.
                    cursor.close();
                }
            }
        }
        return messageList;
    }

}
