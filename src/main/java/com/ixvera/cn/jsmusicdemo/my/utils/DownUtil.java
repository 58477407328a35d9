/*
 * Fetches lyrics and cover art for songs on a background thread, then asks a service in the app's
 * own package to download the audio. downMusic handles one Music and fetches both lyrics and
 * cover; downMultiMusic handles a list of MusicInfo and fetches only covers. In both, the file
 * work runs in doInBackground, and onPostExecute builds the Intent on the main thread. getUrl is
 * separate: a blocking HTTP GET that turns a song id into an audio URL by parsing the JSON reply
 * through UrlCallback.
 */
package com.ixvera.cn.jsmusicdemo.my.utils;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.bean.model.SongInfo;
import com.ixvera.cn.jsmusicdemo.executor.DownloadMusicInfo;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.netconfig.HttpClient;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DownUtil {
    private static final String TAG = "Down";

    /**
     * 下载单首音乐
     * @param context
     * @param music
     */
    public static void downMusic(final Context context, final Music music){
        // doInBackground ignores its varargs and works only on the captured music, so the task is
        // started with an empty array.
        AsyncTask asyncTask = new AsyncTask<String, String, Music>() {

            @Override
            protected Music doInBackground(String... strings) {
                String artist = music.getArtist();
                String musicName = music.getTitle();
                //是否需要下载歌词
                String lrcPath = FileUtils.getLrcFileName(artist,musicName);
                // The lyrics file name comes from artist and title, so a lyrics file already on
                // disk for the same pair is not downloaded again.
                File lrcFile = new File(FileUtils.getLrcDir() + lrcPath);

                if (!TextUtils.isEmpty(music.getGeci())&&!lrcFile.exists()){
                    // The geci value is either a full URL, used as is, or a bare file name
                    // appended to the server's fixed upload path. For example, "a.lrc" becomes
                    // that path followed by "a.lrc".
                    if(music.getGeci().contains("http")){
                        HttpClient.downloadFile(music.getGeci(),FileUtils.getLrcDir(),lrcPath,null);
                    }else{
                        HttpClient.downloadFile("http://music.example/Public/Uploads/geci/"+music.getGeci(),FileUtils.getLrcDir(),lrcPath,null);
                    }
                }
                String albumPath = FileUtils.getAlbumFileName(artist,musicName);
                // The cover goes to the album directory under a name built from artist and title;
                // it is skipped when it already exists or the song has no cover URL.
                File file = new File(FileUtils.getAlbumDir(),albumPath);
                String url = music.getCoverLinePath();
                if (!file.exists()&&!TextUtils.isEmpty(url)){
                    HttpClient.downloadFile(url,FileUtils.getAlbumDir(),albumPath,null);
                }
                // The same instance is returned whether or not anything was downloaded;
                // onPostExecute decides what to do from getPath alone.
                return music;
            }

            @Override
            protected void onPostExecute(Music music) {
                // Without an audio path there is nothing to queue, so the user gets an alert
                // instead of the service being started.
                if (music!=null && music.getPath()!=null){
                    Intent intent1 = new Intent("com.ixvera.cn.jsmusicdemo.downtaskadd");
                    intent1.setAction("com.ixvera.cn.jsmusicdemo.downtaskadd");
                    intent1.putExtra("id",music.getSongId());
                    intent1.putExtra("name",music.getTitle());
                    intent1.putExtra("artist",music.getArtist());
                    intent1.putExtra("url",music.getPath());
                    // Limiting the Intent to the app's own package lets startService resolve it
                    // without naming a service class.
                    intent1.setPackage("com.ixvera.cn.jsmusicdemo");
                    context.startService(intent1);
                }else{
                    ToastHelper.showAlert(context, "该歌曲无下载链接!");
                }

            }
        };
        asyncTask.execute(new String[0]);
    }

    /**
     * 下载多首音乐
     * @param context
     * @param list
     */
    public static void downMultiMusic(final Context context, final List<MusicInfo> list){
        AsyncTask asyncTask = new AsyncTask<Void, Void, List<DownloadMusicInfo>>() {


            @Override
            protected List<DownloadMusicInfo> doInBackground(Void... voids) {
                // First pass: covers only, named by artist and album name rather than song title,
                // and only for entries whose albumData is non-null.
                for (int i = 0; i< list.size(); i++){
                    MusicInfo music = list.get(i);
                    if (music.albumData != null){
                        String albumPath = FileUtils.getAlbumFileName(music.artist,music.albumName);
                        File file = new File(FileUtils.getAlbumDir(),albumPath);
                        String url = music.albumData;
                        if (TextUtils.isEmpty(url)){
                            url = music.albumData;
                        }
                        if (!file.exists()&&!TextUtils.isEmpty(url)){
                            HttpClient.downloadFile(url,FileUtils.getAlbumDir(),albumPath,null);
                        }
                    }
                }

                //添加到下载队列
                List<DownloadMusicInfo> downloadMusicInfos = new ArrayList<>();
                // Second pass: copies every entry in its original order, turning songId into a
                // string by concatenation, so indices match the input list.
                for (int j = 0; j<list.size(); j++){
                    downloadMusicInfos.add(new DownloadMusicInfo(list.get(j).songId+"",
                            list.get(j).musicName,
                            list.get(j).data,
                            list.get(j).artist,
                            list.get(j).albumData,
                            list.get(j).lrc
                            ));
                }
                return downloadMusicInfos;
            }

            @Override
            protected void onPostExecute(List<DownloadMusicInfo> list) {
                // Three parallel collections share one index. With two songs, names[0], artists[0]
                // and urls.get(0) all describe the first song.
                String[] musicNames = new String[list.size()];
                String[] artist = new String[list.size()];
                ArrayList<String>  path = new ArrayList<String>();
                for (int i=0;i<list.size();i++){
                    musicNames[i] = list.get(i).getTitle();
                    artist[i] = list.get(i).getArtist();
                    path.add(list.get(i).getMusicPath());
                }
                Intent intent = new Intent();
                intent.putExtra("names",musicNames);
                intent.putExtra("artists",artist);
                // The URLs go in an ArrayList because putStringArrayListExtra accepts only that
                // type.
                intent.putStringArrayListExtra("urls",path);

                LogUtils.e(TAG,"下载多个");
                intent.setAction("com.ixvera.cn.jsmusicdemo.multidowntaskadd");
                intent.setPackage("com.ixvera.cn.jsmusicdemo");
                // 启动service
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 以前台服务启动,当app处于后台时也能轻松创建新服务.
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
            }
        };
        asyncTask.execute(new Void[0]);
    }
    /**
     * 根据id 从服务器获取 mp3地址
     * @return
     */
    public static String getUrl(long songId){
        // The empty string is what callers get on any failure: a network error, a parse error or a
        // non-zero code.
        String url = "";
        try {
            // execute() blocks the calling thread until the reply arrives, so this method has to
            // be called off the main thread.
            Response response = OkHttpUtils.get().url("http://music.example/index.php/Info/getSongById")
                    .addParams("songId",songId+"")
                    .build().execute();
            // Only UrlCallback's parser is used here. The result goes into this method's local
            // url, not into the callback's field.
            SongInfo info = new UrlCallback(url).parseNetworkResponse(response, 0);
            // A code of 0 is the only case treated as success.
            if (info != null && info.getCode()==0){
                url = info.getData().getUrl();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "getUrl failed: " + e.getMessage());
        }
        return url;
    }

    /**
     * Gson parser for the song-info reply. When used as an asynchronous callback, onResponse keeps
     * the URL on success, and errors are ignored.
     */
    static class UrlCallback extends Callback<SongInfo> {
        private String url;
        public UrlCallback(String url) {
            this.url = url;
        }
        @Override
        public SongInfo parseNetworkResponse(Response response, int id) throws Exception {
            // The body can be read only once, so the whole body is consumed here as one string.
            String json = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(json,SongInfo.class);
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(SongInfo response, int id) {
            if (response.getCode()==0){
                url = response.getData().getUrl();
            }
        }
    }
}
