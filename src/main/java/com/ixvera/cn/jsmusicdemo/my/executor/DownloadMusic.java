package com.ixvera.cn.jsmusicdemo.my.executor;

import android.app.Activity;

import com.ixvera.cn.jsmusicdemo.bean.MessageEvent;
import com.ixvera.cn.jsmusicdemo.executor.IExecutor;
import com.ixvera.cn.jsmusicdemo.my.utils.FileUtils;
import com.ixvera.cn.jsmusicdemo.netconfig.HttpCallback;
import com.ixvera.cn.jsmusicdemo.netconfig.HttpClient;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 下载一首歌：子类在 download() 里取歌词和封面，再调用 downloadMusic 下载歌曲文件，
 * 存为歌曲目录下的 "歌手-歌名.mp3"。
 */
public abstract class DownloadMusic implements IExecutor<Void> {
    protected DownloadMusic(Activity activity) {
    }

    @Override
    public void execute() {
        onPrepare();
        download();
    }

    protected abstract void download();

    /**
     * The transfer runs in the background; coverPath and duration describe the song but are not
     * needed for the file itself.
     */
    protected void downloadMusic(String url, String artist, String title, String coverPath, long duration) {
        HttpClient.downloadFile(url, FileUtils.getMusicDir(), FileUtils.getMp3FileName(artist, title), new HttpCallback<File>() {
            @Override
            public void onSuccess(File file) {
                // 通知已下载列表刷新
                EventBus.getDefault().post(new MessageEvent("0"));
            }

            @Override
            public void onFail(Exception e) {
                // A failed transfer must not look like a finished download on the next try.
                new File(FileUtils.getMusicDir(), FileUtils.getMp3FileName(artist, title)).delete();
            }
        });
    }
}
