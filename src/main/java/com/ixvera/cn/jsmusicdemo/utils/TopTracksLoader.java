/*
 * Loads two song lists as cursors: the most played songs, up to 50, sorted in play-count order, or
 * the recent songs straight from the recent store. The query type and context live in static
 * fields. The constructor and the two-argument getCursor set those fields, and the no-argument
 * getCursor reads them, so that call must come after one of the setters. For the top list, ids
 * that the SortedCursor reports as missing are removed from the play-count store.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import com.ixvera.cn.jsmusicdemo.dao.RecentStore;
import com.ixvera.cn.jsmusicdemo.dao.SongPlayCount;

import java.util.ArrayList;

/**
 * 功能:获取排行榜播放的歌曲和最近播放的歌曲
 */
public class TopTracksLoader extends SongLoader {

    /**
     * These fields are shared by every instance and every static call, so the last value set is
     * the one used.
     */
    public static QueryType mQueryType;
    private static Context mContext;
    public final static int NUMBER_OF_SONGS = 50;//排行榜显示50首歌

    public enum QueryType {//成员是枚举
        TopTracks,
        RecentSongs
    }

    public TopTracksLoader(Context context, QueryType type) {
        mContext = context;
        mQueryType = type;
    }

    /**
     * query可以加载音乐文件
     */
    public static Cursor getCursor(Context context, QueryType queryType) {
        mQueryType = queryType;
        mContext = context;
        return getCursor();
    }

    /**
     * Returns 0 when no cursor is made, for example when the play-count store has no rows. The
     * cursor is closed in finally even if getCount throws.
     */
    public static int getCount(Context context, QueryType queryType) {
        Cursor cursor = getCursor(context, queryType);
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    //获取cursor
    public static Cursor getCursor() {
        Cursor cursor = null;
        if (mQueryType == QueryType.TopTracks) {
            cursor = makeTopTracksCursor(mContext);
            if (cursor != null) {
                // The cast holds because makeTopTracksCursor only ever returns a SortedCursor or
                // null.
                ArrayList<Long> missingIds = ((SortedCursor) cursor).getMissingIds();
                if (missingIds != null && missingIds.size() > 0) {
                    for (Long id : missingIds) {
                        if (mQueryType == QueryType.TopTracks) {
                            // Drops the play-count entry for each id reported missing.
                            SongPlayCount.getInstance(mContext).removeItem(id);
                        } else if (mQueryType == QueryType.RecentSongs) {
                            RecentStore.getInstance().removeItem(id);
                        }
                    }
                }
            }
        } else if (mQueryType == QueryType.RecentSongs) {
            cursor = makeRecentTracksCursor(mContext);
        }
        return cursor;
    }

    //排在最前面的歌的游标
    public static final SortedCursor makeTopTracksCursor(final Context context) {
        // Asks the play-count store for at most NUMBER_OF_SONGS rows, whose ids are then read from
        // the songid column.
        final Cursor playCountCursor = SongPlayCount.getInstance(context)
                .getTopPlayedResults(NUMBER_OF_SONGS);
        try {
            return makeSortedCursor(context, playCountCursor,
                    playCountCursor.getColumnIndex("songid"));
        } finally {
            // Closing here is fine because makeSortedCursor has already copied the ids into its
            // order array, so the returned cursor wraps only the media query.
            if (playCountCursor != null) {
                playCountCursor.close();
            }
        }
    }

    //最近播放的歌的游标
    public static final Cursor makeRecentTracksCursor(final Context context) {
        // The recent cursor is returned unsorted and left open for the caller to close.
        final Cursor cursor = RecentStore.getInstance().queryRecentIds(null);
        LogUtils.e("--TopTracksLoader--", cursor.getCount() + "");
        return cursor;
    }

    /**
     * 按游标中的歌曲id顺序生成SortedCursor
     *
     * @param cursor
     * @param idColumn
     * @return
     */
    public static final SortedCursor makeSortedCursor(Context context, Cursor cursor, int idColumn) {
        // Null when the input cursor is null or empty. Ids 7, 3, 9 give the selection "_id IN
        // (?,?,?)" and order [7, 3, 9], indexed by row position; the songs with those ids are
        // queried and sorted in that order.
        if (cursor != null && cursor.moveToFirst()) {
            final StringBuilder selection = new StringBuilder();
            selection.append(BaseColumns._ID);
            selection.append(" IN (");
            final long[] order = new long[cursor.getCount()];
            long id = cursor.getLong(idColumn);
            selection.append("?");
            order[cursor.getPosition()] = id;
            while (cursor.moveToNext()) {
                selection.append(",");
                id = cursor.getLong(idColumn);
                order[cursor.getPosition()] = id;
                selection.append("?");
            }
            selection.append(")");
            LogUtils.e("--selection--", selection.toString());
            LogUtils.e("--makeSortedCursor--", cursor.getCount() + "");
            // The ids are bound as arguments, one per "?" placeholder, rather than written into
            // the SQL text.
            String[] args = new String[order.length];
            for (int i = 0; i < order.length; i++) {
                args[i] = String.valueOf(order[i]);
            }
            // A null projection returns all columns. A null sort order is used because
            // SortedCursor applies the order array over the _ID column.
            Cursor songCursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, selection.toString(), args, null);
            if (songCursor != null) {
                return new SortedCursor(songCursor, order, BaseColumns._ID, null);
            }
        }
        return null;
    }


}
