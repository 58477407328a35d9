/*
 * Holds the values for one web-page share and opens a styled Umeng share board for it. The
 * constructor stores the values, and share() builds a UMWeb from the target URL, title,
 * description and a thumbnail taken from a drawable resource. It then opens the board with a white
 * background and a red cancel button with white text. Outcomes reach the inner listener, which
 * shows an alert on error or cancel and does nothing on start or success.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class UmengShareUtil {

    private final int what;
    private final String shareTargetUrl;
    private final String mShareTitle;
    private final String mShareContent;
    private final String sharaImg;
    private final int imageID;
    /**
     * share() casts this to Activity, so it must be an Activity. It is also the context that the
     * listener's alerts use.
     */
    private Context context;


    /**
     * @param shareType   类型值
     */
    public UmengShareUtil(Context context, int shareType, String shareTargetUrl, String mShareTitle, String mShareContent, String imageUrl, int imageID) {
        this.context=context;
        this.what=shareType;
        this.shareTargetUrl=shareTargetUrl;
        this.mShareTitle=mShareTitle;
        this.mShareContent=mShareContent;
        this.sharaImg=imageUrl;
        this.imageID=imageID;
    }


    public void share() {
        SHARE_MEDIA[] share_media=new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,
        };
        //自定义面板
        ShareBoardConfig shareBoardConfig=new ShareBoardConfig();
        // BG_SHAPE_NONE draws no shape behind each platform icon on the board.
        shareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        //分享面板背景色
        shareBoardConfig.setShareboardBackgroundColor(Color.WHITE);

        //指示器颜色
        shareBoardConfig.setIndicatorColor(Color.WHITE, Color.WHITE);
        shareBoardConfig.setIndicatorColor(Color.WHITE);
        //分享面板取消按钮是否显示
        shareBoardConfig.setCancelButtonVisibility(true);

        //取消分享面板显示文字的颜色
        shareBoardConfig.setCancelButtonTextColor(Color.WHITE);
        //分享面板取消按钮背景色
        shareBoardConfig.setCancelButtonBackground(Color.parseColor("#f05151"));

        UMWeb web = new UMWeb(shareTargetUrl);
        web.setTitle(mShareTitle);//标题
        // The thumbnail comes from the drawable resource id imageID, resolved through context.
        UMImage umImage = new UMImage(context,imageID);
        web.setThumb(umImage);  //缩略图
        web.setDescription(mShareContent);//描述

        // A context that is not an Activity throws ClassCastException here. The display list
        // limits the board to WeChat and QQ, and open(shareBoardConfig) applies the styling set
        // above.
        new ShareAction((Activity) context).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .open(shareBoardConfig);
    }

    /**
     * This initializer runs before the constructor body, but context is only read when a callback
     * fires, which happens after the constructor has set it.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        //回调开始分享
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        //回调成功分享
        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        //回调失败分享
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Errors and cancellations both surface as an alert on the stored context, and start
            // and success stay silent.
            ToastHelper.showAlert(context,"分享失败");
        }

        //回调取消分享
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastHelper.showAlert(context, "分享取消");
        }
    };
}
