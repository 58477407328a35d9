package com.ixvera.cn.jsmusicdemo.my.executor;

import android.app.Activity;
import android.content.Intent;

import com.ixvera.cn.jsmusicdemo.executor.IExecutor;
import com.ixvera.cn.jsmusicdemo.my.utils.FileUtils;

/**
 * 下载一首歌：子类在 download() 里取歌词和封面，再调用 downloadMusic 把歌曲交给下载服务
 * DownMusicService，存为歌曲目录下的 "歌手-歌名.mp3"。
 */
public abstract class DownloadMusic implements IExecutor<Void> {
    private Activity mActivity;

    protected DownloadMusic(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void execute() {
        onPrepare();
        download();
    }

    protected abstract void download();

    /**
     * Queues the song in the app's download service, as executor/Down does; the service's task id
     * is the file name. coverPath and duration describe the song but are not needed for the file
     * itself.
     */
    protected void downloadMusic(String url, String artist, String title, String coverPath, long duration) {
        Intent intent = new Intent("com.ixvera.cn.jsmusicdemo.downtaskadd");
        intent.putExtra("id", FileUtils.getMp3FileName(artist, title));
        intent.putExtra("name", title);
        intent.putExtra("artist", artist);
        intent.putExtra("url", url);
        intent.setPackage("com.ixvera.cn.jsmusicdemo");
        mActivity.startService(intent);
    }
}
