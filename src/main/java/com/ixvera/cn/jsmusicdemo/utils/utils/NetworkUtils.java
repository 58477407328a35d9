package com.ixvera.cn.jsmusicdemo.utils.utils;

import android.content.Context;

import com.ixvera.cn.jsmusicdemo.utils.Constant;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return Constant.getAPNType(context) != -1;
    }
}
