package com.ixvera.cn.jsmusicdemo.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.cn.jsmusicdemo.bean.ShareMusicData;
import com.ixvera.cn.jsmusicdemo.custom_class.MusicShareListener;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMusic;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ShareHelper {

    private static final  String  TAG="ShareHelper";

    //申请获取分享链接
    public static void requestShareData(final Activity activity,final String authorName, final String musicName, String musicImgUrl, String musicResUrl, MusicShareListener umShareListener) {

        // The response callback reads these static fields rather than the parameters, so a second
        // call made before the first response arrives replaces the values the first share will
        // use.
        sActivity=activity;
        sMusicName=musicName;
        sMusicImgUrl=musicImgUrl;
        sMusicResUrl=musicResUrl;
        sUMShareListener=umShareListener;

        //获取网站的歌曲id
        //僵尸音乐搜索歌曲的播放id
        String serUrl = "http://www.tunes-host.example/Home-List-song-author-" + authorName + "-title-" + musicName + ".html";
        // Asynchronous request. Author and title are inserted into the URL unencoded, and sharing
        // starts only inside the callback.
        OkHttpUtils.get().url(serUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.show("获取分享链接失败");
            }

            @Override
            public void onResponse(String response, int i) {
                // An empty body gets the same failure toast as a network error.
                if (!TextUtils.isEmpty(response)) {
                    Gson gson=new Gson();
                    ShareMusicData shareMusicData=null;
                    shareMusicData = gson.fromJson(response, ShareMusicData.class);
                    if (shareMusicData!=null){
                        // The play id from the response becomes the share's target link. The
                        // author comes from the captured parameter, not a static field.
                        shareMusic(sActivity,sMusicImgUrl,sMusicResUrl,authorName,sMusicName,shareMusicData.getData().getId(),sUMShareListener);
                    }
                }else {
                    ToastUtils.show("获取分享链接失败");
                }
            }
        });
    }

    private static String sMusicName;
    private static String sMusicImgUrl;
    private static String sMusicResUrl;
    private static Activity sActivity;
    private static MusicShareListener sUMShareListener;
    //分享音乐
    private static void shareMusic(Activity activity, String musicImg,String sharaLink,String artist,String title,String playId,  UMShareListener umShareListener) {
        // The play id builds the page the share jumps to. sharaLink is the audio address the music
        // card plays.
        String link = "http://www.tunes-host.example/Home-List-player-id-"+playId+".html";

        //缩略图
        UMImage image = new UMImage(activity, musicImg);
        UMusic music = new UMusic(sharaLink);
        music.setTitle(title);//音乐标题
        music.setThumb(image);//音乐缩略图
        music.setDescription(artist+"");//音乐描述
        music.setmTargetUrl(link);//跳转链接

        // The share panel offers only these four platforms, and the listener receives the share
        // result.
        new ShareAction(activity)
                .withText("好听的音乐!百听不厌哦!")
                .withMedia(music)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .open();
    }


}
