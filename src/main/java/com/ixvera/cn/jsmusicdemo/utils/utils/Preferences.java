package com.ixvera.cn.jsmusicdemo.utils.utils;

import android.content.Context;

/**
 * Same store as storage.preference.Preferences, with the context handed over once.
 */
public class Preferences extends com.ixvera.cn.jsmusicdemo.storage.preference.Preferences {

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
