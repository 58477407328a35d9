package com.ixvera.cn.jsmusicdemo.utils.utils;

import android.content.Context;

/**
 * 屏幕尺寸, 由 MyApplication 初始化
 */
public class ScreenUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static int getScreenWidth() {
        return sContext.getResources().getDisplayMetrics().widthPixels;
    }
}
