/*
 * Reports the type of the current network connection, or -1 when the device is not connected.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Constant {

    /**
     * 当前网络类型: -1 没有网络, 否则为 ConnectivityManager.TYPE_WIFI / TYPE_MOBILE 等
     */
    public static int getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A network that is present but not yet connected also gives -1.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return -1;
        }
        return networkInfo.getType();
    }
}
