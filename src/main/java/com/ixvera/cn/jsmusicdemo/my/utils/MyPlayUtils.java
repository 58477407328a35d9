/*
 * Turns online song records into player entries. play resolves a song through PlayOnlineMusic and
 * starts it with AudioPlayer.addAndPlay, and download runs DownloadOnlineMusic and reports the
 * outcome in a toast. greenDaoMusic builds a Music from an OnlineMusic and queues it with
 * AudioPlayer.add. It first starts lyric and cover downloads for files not yet on disk, and the
 * results of those downloads are not checked. When the record has no path, the song endpoint is
 * asked for the link and duration, and UrlCallback queues the Music only after that reply arrives.
 */
package com.ixvera.cn.jsmusicdemo.my.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.model.OneSong;
import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;
import com.ixvera.cn.jsmusicdemo.my.executor.DownloadOnlineMusic;
import com.ixvera.cn.jsmusicdemo.my.executor.PlayOnlineMusic;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.netconfig.HttpCallback;
import com.ixvera.cn.jsmusicdemo.netconfig.HttpClient;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class MyPlayUtils {
    /**
     * Holds the song being built by greenDaoMusic. UrlCallback fills in the Music this field held
     * when the callback was created, that is, when the request was sent.
     */
    static Music music;

    /**
     * The context is cast to Activity, so callers must pass one. On success the resolved Music is
     * queued and started at once.
     */
    public static void play(final Context context, OnlineMusic onlineMusic) {
        new PlayOnlineMusic((Activity) context, onlineMusic) {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onExecuteSuccess(Music music) {
                AudioPlayer.get().addAndPlay(music);
            }

            @Override
            public void onExecuteFail(Exception e) {
                ToastUtils.show(R.string.unable_to_play);
            }
        }.execute();
    }

    /**
     * The context is cast to Activity, and the success toast shows mMusic's title.
     */
    public static void download(final Context context, final Music mMusic) {
        new DownloadOnlineMusic((Activity) context, mMusic) {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onExecuteSuccess(Void aVoid) {
                ToastUtils.show(context.getString(R.string.now_download, mMusic.getTitle()));
            }

            @Override
            public void onExecuteFail(Exception e) {
                ToastUtils.show(R.string.unable_to_download);
            }
        }.execute();
    }

    /**
     * The song id, and the duration when a path is present, must be decimal strings.
     * Long.parseLong throws on anything else, before the song is queued.
     */
    public static void greenDaoMusic(final Context context, OnlineMusic onlineMusic) {
        String singer = onlineMusic.getArtist_name();
        String songName = onlineMusic.getTitle();

        //添加播放列表
        music = new Music();
        music.setSongId(Long.parseLong(onlineMusic.getSong_id()));
        music.setType(1);
        music.setTitle(songName);
        music.setArtist(singer);
        music.setAlbum(onlineMusic.getAlbum_title());
        music.setGeci(onlineMusic.getGeci());

        String lrcFileName = FileUtils.getLrcFileName(singer, songName);
        File fileLrc = new File(FileUtils.getLrcDir() + lrcFileName);
        // A lyric is fetched only when no local file of that name exists and the record has lyric
        // text. A value containing "http" is used as a full address. Any other value is taken as a
        // file name under the server's lyric upload folder.
        if (!fileLrc.exists() && !TextUtils.isEmpty(onlineMusic.getGeci())) {
            if (onlineMusic.getGeci().contains("http")) {
                downloadLrc(onlineMusic.getGeci(), lrcFileName);
            } else {
                downloadLrc("http://api.example/Public/Uploads/geci/" + onlineMusic.getGeci(), lrcFileName);
            }
        }
        String filename = FileUtils.getAlbumFileName(singer, songName);
        final File coverFile = new File(FileUtils.getAlbumDir(), filename);
        String photoUrl = onlineMusic.getPic_big();
        // The big picture is preferred, and the small one is used only when the big one is empty.
        if (TextUtils.isEmpty(photoUrl)) {
            photoUrl = onlineMusic.getPic_small();
        }
        // The remote address is stored even when a local copy exists, so the cover can still be
        // loaded over the network.
        music.setCoverLinePath(photoUrl);
        if (!coverFile.exists() && !TextUtils.isEmpty(photoUrl)) {
            downloadAlbum(photoUrl, filename);
        }
        // The local path is set before the download has finished, so the file may not exist yet
        // when the song is read.
        music.setCoverPath(coverFile.getPath());
        if (!TextUtils.isEmpty(onlineMusic.getPath())) {
            music.setPath(onlineMusic.getPath());
            // The duration string is stored as given, for example "240000" becomes 240000L,
            // without the conversion UrlCallback applies.
            music.setDuration(Long.parseLong(onlineMusic.getDuration()));
            AudioPlayer.get().add(music);
        } else {
            // Without a path, the server is asked for the link, and the stored "uid" preference
            // identifies the user.
            OkHttpUtils.get().url("http://api.example/index.php/Info/getSongOne")
                    .addParams("songId", "" + onlineMusic.getSong_id())
                    .addParams("dianbo", "0")
                    .addParams("userId", SPHelper.getInstance().getString("uid"))
                    .build().execute(new UrlCallback());
        }
    }

    /**
     * Fills in and queues the Music captured at construction, so a later greenDaoMusic call can't
     * redirect this reply.
     */
    static class UrlCallback extends Callback<OneSong> {
        private final Music target;

        UrlCallback() {
            target = music;
        }

        @Override
        public OneSong parseNetworkResponse(Response response, int id) throws Exception {
            return new Gson().fromJson(response.body().string(), OneSong.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(OneSong response, int id) {
            target.setPath(response.getData().getLink());
            // The server duration goes through OtherUtils.Seconde2Mills before it is stored.
            target.setDuration(OtherUtils.Seconde2Mills(response.getData().getDuration()));
            AudioPlayer.get().add(target);
        }
    }

    /*
* 下载歌词
* */
    private static void downloadLrc(String url, String fileName) {
        // Saves the lyric into the lyric directory under the given name. All callbacks are empty.
        HttpClient.downloadFile(url, FileUtils.getLrcDir(), fileName, new HttpCallback<File>() {
            @Override
            public void onSuccess(File file) {
            }

            @Override
            public void onFail(Exception e) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /*
    * 下载封面
    * */
    private static void downloadAlbum(String url, String fileName) {
        // Saves the cover into the album directory under the same name greenDaoMusic checked for
        // existence.
        HttpClient.downloadFile(url, FileUtils.getAlbumDir(), fileName, new HttpCallback<File>() {
            @Override
            public void onSuccess(File file) {
            }

            @Override
            public void onFail(Exception e) {
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
