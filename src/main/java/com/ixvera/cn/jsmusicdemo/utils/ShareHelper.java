/*
 * Shares a song through the Umeng share panel in two steps. requestShareData first stores its
 * arguments in static fields. It then sends an asynchronous GET to a song-search page built from
 * the author and title, and parses the JSON reply into ShareMusicData with Gson. On success it
 * hands the returned play id to shareMusic, which turns the id into a player-page link, wraps the
 * song in a UMusic and opens the panel with the caller's listener. A network error, empty body,
 * parse failure or missing data shows the same toast, and no panel opens.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvera.cn.jsmusicdemo.bean.ShareMusicData;
import com.ixvera.cn.jsmusicdemo.custom_class.MusicShareListener;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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
    public static void requestShareData(final Activity activity,final String authorName, final String musicName, final String musicImgUrl, final String musicResUrl, final MusicShareListener umShareListener) {

        // The response callback reads the captured parameters, so a second call made before the
        // first response arrives does not change the values the first share will use.
        sActivity=activity;
        sMusicName=musicName;
        sMusicImgUrl=musicImgUrl;
        sMusicResUrl=musicResUrl;
        sUMShareListener=umShareListener;

        //获取网站的歌曲id
        //僵尸音乐搜索歌曲的播放id
        String serUrl = "http://www.tunes-host.example/Home-List-song-author-" + Uri.encode(authorName) + "-title-" + Uri.encode(musicName) + ".html";
        // Asynchronous request. Author and title are percent-encoded into the URL, and sharing
        // starts only inside the callback.
        OkHttpUtils.get().url(serUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.show("获取分享链接失败");
            }

            @Override
            public void onResponse(String response, int i) {
                // TextUtils.isEmpty is true for both null and "", so either reply goes straight to
                // the failure toast.
                if (!TextUtils.isEmpty(response)) {
                    Gson gson=new Gson();
                    ShareMusicData shareMusicData=null;
                    try {
                        // Malformed JSON throws a JsonSyntaxException, which is a subclass of
                        // JsonParseException and is caught here. The return keeps this path to a
                        // single toast.
                        shareMusicData = gson.fromJson(response, ShareMusicData.class);
                    } catch (JsonParseException e) {
                        ToastUtils.show("获取分享链接失败");
                        return;
                    }
                    // getData() is checked before getId() is read, so a reply without a data
                    // object ends in the toast rather than a NullPointerException.
                    if (shareMusicData!=null && shareMusicData.getData()!=null){
                        // The play id from the response becomes the share's target link. All
                        // values come from the captured parameters, not static fields.
                        shareMusic(activity,musicImgUrl,musicResUrl,authorName,musicName,shareMusicData.getData().getId(),umShareListener);
                    } else {
                        ToastUtils.show("获取分享链接失败");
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
        // The play id is appended unencoded. For example, id 123 gives
        // …/Home-List-player-id-123.html, and a null id becomes the text "null" in the link.
        String link = "http://www.tunes-host.example/Home-List-player-id-"+playId+".html";

        //缩略图
        UMImage image = new UMImage(activity, musicImg);
        // sharaLink receives the caller's musicResUrl, so the UMusic plays that audio resource
        // while its target URL is the player page built above.
        UMusic music = new UMusic(sharaLink);
        music.setTitle(title);//音乐标题
        music.setThumb(image);//音乐缩略图
        // Appending "" turns a null artist into the string "null" instead of passing null to
        // setDescription.
        music.setDescription(artist+"");//音乐描述
        music.setmTargetUrl(link);//跳转链接

        // The panel offers four platforms. Passing a MusicShareListener here as a UMShareListener
        // means the caller's listener receives the share's start, result, error and cancel
        // callbacks.
        new ShareAction(activity)
                .withText("好听的音乐!百听不厌哦!")
                .withMedia(music)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .open();
    }


}
