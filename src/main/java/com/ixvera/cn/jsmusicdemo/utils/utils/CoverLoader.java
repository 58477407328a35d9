package com.ixvera.cn.jsmusicdemo.utils.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;

/**
 * 本地歌曲（MusicInfo）的封面：交给 my.utils.CoverLoader 加载，两者共用一个缓存。
 */
public class CoverLoader {

    private static class SingletonHolder {
        private static CoverLoader instance = new CoverLoader();
    }

    public static CoverLoader getInstance() {
        return SingletonHolder.instance;
    }

    public void init(Context context) {
        com.ixvera.cn.jsmusicdemo.my.utils.CoverLoader.get().init(context);
    }

    public Bitmap loadRound(MusicInfo music) {
        return com.ixvera.cn.jsmusicdemo.my.utils.CoverLoader.get().loadRound(music.albumData);
    }

    public Bitmap loadBlur(MusicInfo music) {
        return com.ixvera.cn.jsmusicdemo.my.utils.CoverLoader.get().loadBlur(music.albumData);
    }
}
