/*
 * Resolves song download URLs and hands download jobs to the app's download service. getUrl makes
 * a blocking request to the backend and parses the JSON reply into SongInfo. It returns that
 * song's URL when the reply code is 0, and an empty string otherwise. downMusic and downMultiMusic
 * each run an AsyncTask. On the background thread it saves any missing album cover into the album
 * directory and builds DownloadMusicInfo records. On the UI thread it sends an Intent limited to
 * this app's package, with the action for single or multiple downloads, to start the service.
 */
package com.ixvera.cn.jsmusicdemo.executor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.bean.model.SongInfo;
import com.ixvera.cn.jsmusicdemo.netconfig.HttpClient;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.utils.utils.FileUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Down {
    private static final String TAG = "Down";

    /**
     * The request runs synchronously on the calling thread, so callers must be off the Android
     * main thread, which rejects network I/O. The result is "" when the code is not 0 or when
     * anything throws, including a failed parse.
     */
    public static String getUrl(long songId){
        String url = "";
        try {
            Response response = OkHttpUtils
                    .get()
                    .url("http://music-backend.example/index.php/Info/getSongById")
                    .addParams("songId", "" + songId)
                    .build()
                    .execute();
            // Only the callback's parsing step is reused here; its onResponse is not called, so
            // the URL comes from the local variable set below.
            SongInfo info = new UrlCallback(url).parseNetworkResponse(response, 0);
            if (info.getCode() == 0){
                url = info.getData().getUrl();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Callback that parses the backend's song reply into SongInfo; onResponse keeps the URL in its
     * private field only when the code is 0.
     */
    static class UrlCallback extends Callback<SongInfo>{
        private String url;
        public UrlCallback(String url){
            this.url = url;
        }
        @Override
        public SongInfo parseNetworkResponse(Response response, int id) throws Exception {
            // Reads the whole body as one string and maps it with Gson; malformed JSON throws,
            // which getUrl catches.
            return new Gson().fromJson(response.body().string(), SongInfo.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(SongInfo response, int id) {
            if (response.getCode() == 0){
                url = response.getData().getUrl();
            }
        }
    }

    /**
     * context is held until onPostExecute, where it starts the service; music must be non-null
     * since its fields are read on the background thread.
     */
    public static void downMusic(final Context context,final MusicInfo music){
        new AsyncTask<String, String, DownloadMusicInfo>() {

            @Override
            protected DownloadMusicInfo doInBackground(String... params) {
                //下载封面
                if (music.albumData != null) {
                    // The cover is fetched only when albumData is set and no file for this artist
                    // and song name exists yet, so a repeat download does not fetch it again;
                    // errors are printed and the song download still goes ahead.
                    try {
                        String fileName = FileUtils.getAlbumFileName(music.artist,music.musicName);
                        File albumFile = new File(FileUtils.getAlbumDir(),fileName);
                        String data = music.albumData;

                        if (TextUtils.isEmpty(data)){
                            data = music.albumData;
                        }
                        if (!albumFile.exists() && !TextUtils.isEmpty(data)) {
                            HttpClient.downloadFile(data, FileUtils.getAlbumDir(), fileName,null);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // songId becomes text by concatenation, e.g. 12345 becomes "12345"; music.data is
                // the path that onPostExecute checks before queuing the download.
                return new DownloadMusicInfo(music.songId + "", music.musicName, music.data, music.artist, music.albumData, music.lrc);
            }

            @Override
            protected void onPostExecute(DownloadMusicInfo result) {
                //下载
                if (result != null && result.getMusicPath() != null) {
                    // The extras id, name, artist and url must match the keys the receiving
                    // service reads; setPackage keeps the intent inside this app.
                    Intent intent = new Intent("com.ixvera.cn.jsmusicdemo.downtaskadd");

                    intent.setAction("com.ixvera.cn.jsmusicdemo.downtaskadd");
                    intent.putExtra("id", result.getId());
                    intent.putExtra("name", result.getTitle());
                    intent.putExtra("artist", result.getArtist());
                    intent.putExtra("url", result.getMusicPath());
                    intent.setPackage("com.ixvera.cn.jsmusicdemo");
                    context.startService(intent);
                } else {
                    // Reached when music.data was null, so there is nothing to download.
                    ToastHelper.showAlert(context, "该歌曲无下载链接!");
                }
            }
        }.execute();
    }

    /**
     * Unlike downMusic, cover files here are named by artist and album name, and a failing cover
     * fetch is not caught inside the loop.
     */
    public static void downMultiMusic(final Context context,final List<MusicInfo> musics){
        new AsyncTask<Void, Void, List<DownloadMusicInfo>>() {

            @Override
            protected List<DownloadMusicInfo> doInBackground(Void... params) {
                for (int i = 0; i < musics.size(); i++) {
                    MusicInfo musicInfo = musics.get(i);
                    //下载封面
                    if (musicInfo.albumData != null) {
                        String fileName = FileUtils.getAlbumFileName(musicInfo.artist,musicInfo.albumName);
                        File albumFile = new File(FileUtils.getAlbumDir(),fileName);
                        String data = musicInfo.albumData;

                        if (TextUtils.isEmpty(data)){
                            data = musicInfo.albumData;
                        }
                        if (!albumFile.exists() && !TextUtils.isEmpty(data)) {
                            HttpClient.downloadFile(data, FileUtils.getAlbumDir(), fileName,null);
                        }
                    }
                }
                // Built after every cover has been tried: one entry per input song, in the same
                // order, so result index i matches musics.get(i).
                List<DownloadMusicInfo> list = new ArrayList<>();
                for (int i = 0; i < musics.size(); i++) {
                    list.add(new DownloadMusicInfo(musics.get(i).songId + "", musics.get(i).musicName, musics.get(i).data, musics.get(i).artist, musics.get(i).albumData, musics.get(i).lrc));
                }
                return list;
            }

            @Override
            protected void onPostExecute(List<DownloadMusicInfo> result) {
                // names[i], artists[i] and urls.get(i) describe the same song; an empty input list
                // gives zero-length arrays and still starts the service.
                int count = result.size();
                String[] names = new String[count];
                String[] artists = new String[count];
                ArrayList<String> musicPaths = new ArrayList<String>();
                for (int i = 0; i < count; i++) {
                    names[i] = result.get(i).getTitle();
                    artists[i] = result.get(i).getArtist();
                    musicPaths.add(result.get(i).getMusicPath());
                }
                Intent intent = new Intent();
                intent.putExtra("names", names);
                intent.putExtra("artists", artists);
                intent.putStringArrayListExtra("urls", musicPaths);
                LogUtils.e(TAG,"下载多个");
                intent.setAction("com.ixvera.cn.jsmusicdemo.multidowntaskadd");
                intent.setPackage("com.ixvera.cn.jsmusicdemo");
                // From API 26 a background app must use startForegroundService, and the started
                // service must then call startForeground soon or the system stops it.
                if(Build.VERSION.SDK_INT>=26){
                    context.startForegroundService(intent);
                }else{
                    context.startService(intent);
                }
            }
        }.execute();
    }
}
