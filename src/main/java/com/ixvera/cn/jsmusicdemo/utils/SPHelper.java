package com.ixvera.cn.jsmusicdemo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.cn.jsmusicdemo.netconfig.SPConstant;

/**
 * SharedPreferences 封装: 用户信息、登录状态和设置都存在这一个文件里
 */
public class SPHelper {

    private static volatile SPHelper instance;
    private SharedPreferences sp;

    public static SPHelper getInstance() {
        if (instance == null) {
            synchronized (SPHelper.class) {
                if (instance == null) {
                    instance = new SPHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 在 MyApplication 里用应用的 Context 初始化
     */
    public void Builder(Context context) {
        sp = context.getSharedPreferences(SPConstant.PACKAGE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * 退出登录时清空
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
