/*
 * Turns an OnlineMusic record into a type-1 Music ready to play, fetching lyrics and cover along
 * the way. getPlayInfo fills the Music fields, then handles three jobs: the lyrics, the cover and
 * the song link. The link needs a server request only when the record has no path. Each job ends
 * either with an mCounter increment when it is skipped or with a checkCounter call when it
 * finishes. A failed link request calls onExecuteFail instead.
 */
package com.ixvera.cn.jsmusicdemo.my.executor;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.bean.model.OneSong;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.utils.FileUtils;
import com.ixvera.cn.jsmusicdemo.netconfig.HttpCallback;
import com.ixvera.cn.jsmusicdemo.netconfig.HttpClient;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public abstract class PlayOnlineMusic extends PlayMusic {
    /**
     * Source record whose numeric fields arrive as strings and are parsed with Long.parseLong.
     */
    private OnlineMusic mOnlineMusic;

    public PlayOnlineMusic(Activity activity, OnlineMusic onlineMusic) {
        super(activity, 3);
        mOnlineMusic = onlineMusic;
    }

    @Override
    protected void getPlayInfo() {
        String artist = mOnlineMusic.getArtist_name();
        String title = mOnlineMusic.getTitle();
        music = new Music();
        // Long.parseLong throws NumberFormatException if song_id is null or not numeric, before
        // any job starts.
        music.setSongId(Long.parseLong(mOnlineMusic.getSong_id()));
        if (mOnlineMusic.getIsRecord() == 1) {
            music.setGeci(mOnlineMusic.getGeci());
        }
        // Any type other than 0 makes ControlPanel.onChange take the cover from CoverLoader
        // instead of Glide.
        music.setType(1);

        music.setTitle(title);
        music.setArtist(artist);
        music.setAlbum(mOnlineMusic.getAlbum_title());
        music.setGeci(mOnlineMusic.getGeci());
        String lrcFileName = FileUtils.getLrcFileName(artist, title);
        File lrcFile = new File(FileUtils.getLrcDir() + lrcFileName);
        // Lyrics are downloaded only when no local file exists and geci is set; otherwise the job
        // counts as done at once. A geci containing "http" is a full URL, anything else a file
        // name on the upload path.
        if (!lrcFile.exists() && !TextUtils.isEmpty(mOnlineMusic.getGeci())) {
            if (mOnlineMusic.getGeci().contains("http")) {
                downloadLrc(mOnlineMusic.getGeci(), lrcFileName);
            }else {
                downloadLrc("http://api.music.example/Public/Uploads/geci/"+mOnlineMusic.getGeci(), lrcFileName);
            }
        } else {
            mCounter++;
        }

        String albumFileName = FileUtils.getAlbumFileName(artist, title);
        File albumFile = new File(FileUtils.getAlbumDir(), albumFileName);
        // Prefers the large picture and falls back to the small one; e.g. an empty pic_big with
        // pic_small "s.jpg" gives "s.jpg".
        String coverPath = mOnlineMusic.getPic_big();
        if (TextUtils.isEmpty(coverPath)) {
            coverPath = mOnlineMusic.getPic_small();
        }
        music.setCoverLinePath(coverPath);
        // Unlike the lyrics, the cover is downloaded again even when the album file already
        // exists.
        if (!TextUtils.isEmpty(coverPath)) {
            downloadAlbum(coverPath, albumFileName);
        } else {
            mCounter++;
        }
        // Points at the local album file, which may not exist yet while its download is still
        // running.
        music.setCoverPath(albumFile.getPath());

        // With a known path the link job needs no request, so checkCounter runs directly; the
        // duration string is parsed and stored without conversion.
        if (!TextUtils.isEmpty(mOnlineMusic.getPath())) {
            music.setPath(mOnlineMusic.getPath());
            music.setDuration(Long.parseLong(mOnlineMusic.getDuration()));
            checkCounter();
        } else {
            // No local path: ask the server for the song's link first
            OkHttpUtils.get()
                    .url("http://api.music.example/index.php/Info/getSongOne")
                    .addParams("songId", "" + mOnlineMusic.getSong_id())
                    .addParams("dianbo", "0")
                    .addParams("userId", SPHelper.getInstance().getString("uid"))
                    .build().execute(new UrlCallback());
        }
    }

    /**
     * checkCounter runs from onFinish, while onSuccess and onFail do nothing.
     */
    private void downloadLrc(String url, String fileName) {
        HttpClient.downloadFile(url, FileUtils.getLrcDir(), fileName, new HttpCallback<File>() {
            @Override
            public void onFinish() {
                checkCounter();
            }

            @Override
            public void onSuccess(File file) {
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    /**
     * Same pattern as downloadLrc, writing into the album folder.
     */
    private void downloadAlbum(String url, String fileName) {
        HttpClient.downloadFile(url, FileUtils.getAlbumDir(), fileName, new HttpCallback<File>() {
            @Override
            public void onFinish() {
                checkCounter();
            }

            @Override
            public void onSuccess(File file) {
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    private class UrlCallback extends Callback<OneSong> {
        private MusicInfo musicInfo;

        @Override
        public OneSong parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            Gson gson = new Gson();
            OneSong oneSong = gson.fromJson(str, OneSong.class);
            return oneSong;
        }

        /**
         * On error the caller is told through onExecuteFail; checkCounter is not called.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            onExecuteFail(e);
        }

        @Override
        public void onResponse(OneSong response, int id) {
            // Stores the server link as the path and converts the reported duration through
            // OtherUtils.Seconde2Mills before counting this job done.
            PlayOnlineMusic.this.music.setPath(response.getData().getLink());
            PlayOnlineMusic.this.music.setDuration(OtherUtils.Seconde2Mills(response.getData().getDuration()));
            checkCounter();
        }

    }
}
