/*
 * Downloads an online track's lyrics, cover image and audio file into local folders, naming each
 * file from artist and title. download() starts the lyrics and cover fetches without observing
 * their results. It then either hands a known audio URL to downloadMusic from DownloadMusic, or
 * first asks the server for the song link through UrlCallback. Outcomes reach the caller through
 * onExecuteSuccess and onExecuteFail.
 */
package com.ixvera.cn.jsmusicdemo.my.executor;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.bean.model.OneSong;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.utils.FileUtils;
import com.ixvera.cn.jsmusicdemo.netconfig.HttpClient;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public abstract class DownloadOnlineMusic extends DownloadMusic {
    /**
     * Track to download; its geci, cover link, path and songId drive each step.
     */
    private Music mOnlineMusic;

    public DownloadOnlineMusic(Activity activity, Music mOnlineMusic) {
        super(activity);
        this.mOnlineMusic = mOnlineMusic;
    }

    @Override
    protected void download() {
        String artist = mOnlineMusic.getArtist();
        String title = mOnlineMusic.getTitle();
        String lrcFileName = FileUtils.getLrcFileName(artist, title);
        File lrcFile = new File(FileUtils.getLrcDir() + lrcFileName);
        // Lyrics are fetched only when a geci value exists and no local file has that name; the
        // null callback means the result is never checked.
        if (!TextUtils.isEmpty(mOnlineMusic.getGeci()) && !lrcFile.exists()) {
            // A value containing "http" is used as a full URL; otherwise it is appended as a file
            // name to the lyrics upload path, e.g. "a.lrc" becomes .../geci/a.lrc.
            if (mOnlineMusic.getGeci().contains("http")) {
                HttpClient.downloadFile(mOnlineMusic.getGeci(), FileUtils.getLrcDir(), lrcFileName, null);
            } else {
                HttpClient.downloadFile("http://api.music.example/Public/Uploads/geci/" + mOnlineMusic.getGeci(), FileUtils.getLrcDir(), lrcFileName, null);
            }
        }

        String albumFileName = FileUtils.getAlbumFileName(artist, title);
        File albumFile = new File(FileUtils.getAlbumDir(), albumFileName);
        String coverPath = mOnlineMusic.getCoverLinePath();
        // The cover is fetched only when it is not yet saved and a link exists, but downloadMusic
        // receives this file's path either way.
        if (!albumFile.exists() && !TextUtils.isEmpty(coverPath)) {
            HttpClient.downloadFile(coverPath, FileUtils.getAlbumDir(), albumFileName, null);
        }

        String fileName = FileUtils.getMp3FileName(artist, title);
        File musicFile = new File(FileUtils.getMusicDir(), fileName);
        if (!TextUtils.isEmpty(mOnlineMusic.getPath())) {
            // An existing mp3 with the same name stops the download and shows a toast instead,
            // with neither success nor failure reported.
            if (!musicFile.exists()) {
                downloadMusic(mOnlineMusic.getPath(), artist, title, albumFile.getPath(), mOnlineMusic.getDuration());
                // Success is signalled as soon as downloadMusic returns.
                onExecuteSuccess(null);
            }else {
                ToastUtils.show("已经下载到本地");
            }
        } else {
            // No local path: ask the server for the song's link first
            OkHttpUtils.get()
                    .url("http://api.music.example/index.php/Info/getSongOne")
                    .addParams("songId", "" + mOnlineMusic.getSongId())
                    .addParams("dianbo", "0")
                    .addParams("userId", SPHelper.getInstance().getString("uid"))
                    .build().execute(new UrlCallback(artist, title, albumFile.getPath(), mOnlineMusic.getDuration()));
        }
    }

    /**
     * Handles the song-link request: it parses the JSON body into OneSong, then starts the audio
     * download with the artist, title, cover path and duration captured at request time.
     */
    private class UrlCallback extends Callback<OneSong> {
        private String artist;
        private String title;
        private String coverPath;
        private long duration;
        private MusicInfo musicInfo;

        public UrlCallback(String artist, String title, String coverPath, long duration) {
            this.artist = artist;
            this.title = title;
            this.coverPath = coverPath;
            this.duration = duration;
        }

        @Override
        public OneSong parseNetworkResponse(Response response, int id) throws Exception {
            // An OkHttp body can be read only once, so it is turned into a string before Gson
            // parses it.
            String string = response.body().string();
            Gson gson = new Gson();
            OneSong oneSong = gson.fromJson(string, OneSong.class);
            return oneSong;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Network or parse errors reach the caller as onExecuteFail with the exception.
            onExecuteFail(e);
        }

        @Override
        public void onResponse(OneSong response, int id) {
            // Example: a response whose data carries a link uses that link. A null response or
            // null data falls back to the track's own path, which was empty when this request was
            // made, so the check below then fails.
            String link = response != null && response.getData() != null ? response.getData().getLink() : mOnlineMusic.getPath();
            if (TextUtils.isEmpty(link)) {
                // A null exception here signals that no usable link was found.
                onExecuteFail(null);
                return;
            }
            downloadMusic(link, artist, title, coverPath, duration);
            onExecuteSuccess(null);
        }
    }
}
