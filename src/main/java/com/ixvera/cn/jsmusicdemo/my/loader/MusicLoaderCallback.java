package com.ixvera.cn.jsmusicdemo.my.loader;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.utils.FileUtils;
import com.ixvera.cn.jsmusicdemo.service.EventCallback;
import com.ixvera.cn.jsmusicdemo.utils.utils.MusicUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地（已下载）歌曲：盯住媒体库里歌曲目录下的文件，每次有结果时扫描歌曲目录，把歌曲列表交给回调。
 */
public class MusicLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor> {
    private Context context;
    private EventCallback<List<Music>> callback;

    public MusicLoaderCallback(Context context, EventCallback<List<Music>> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID},
                MediaStore.Audio.Media.DATA + " LIKE ?",
                new String[]{FileUtils.getMusicDir() + "%"},
                null);
    }

    /**
     * The files in the music folder are the list; the media store query only tells when to read
     * them again. An absent folder gives an empty list. Each song carries its file's name, which
     * the downloaded list shows.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        List<Music> musicList = MusicUtils.queryMusicByFileDir2(context);
        if (musicList != null) {
            for (Music music : musicList) {
                music.setFileName(new File(music.getPath()).getName());
            }
        }
        callback.onEvent(musicList != null ? musicList : new ArrayList<Music>());
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
