package com.ixvera.cn.jsmusicdemo.utils.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * 竖屏视频列表里的播放器; posterImageView 就是封面 thumbImageView
 */
public class JzvdStdTikTok extends JzvdStd {

    public ImageView posterImageView;

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        posterImageView = thumbImageView;
    }
}
