/*
 * Walks every audio row in the device's external MediaStore. For each track it reads the id,
 * title, artist, album, album id, file path and display name, and builds that track's content Uri.
 * The method always returns null.
 */
package com.ixvera.cn.jsmusicdemo.my.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class GetMusicUtil {
    private static final String TABLE_NAME = "downfile_info";

    public static String getMusics(Context context) {
        ContentResolver mContentResolver = context.getContentResolver();
        String[] whereArgs = new String[]{"image/jpeg", "image/png"};
        String[] projection = {MediaStore.Audio.Media._ID};

        // A null projection returns all columns. A null selection and sort return every row, in
        // the provider's default order.
        Cursor cursor= mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,null, null, null, null);
        // query can return null, and then no rows are read.
        if(cursor!=null){
            while (cursor.moveToNext()){
                // Columns are looked up by name, which works because the query requested every
                // column.
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                //音乐标题
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                //艺术家
                String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                //专辑
                String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                //文件路径
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                //文件名
                String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                // The row id is appended to the external audio Uri, so id 42 gives that Uri
                // followed by "/42".
                Uri mUri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            }
            // Closing the cursor releases its resources after the last row.
            cursor.close();
        }
        return null;
    }

}
