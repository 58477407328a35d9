/*
 * Stores the player's play mode as an int in the app's default SharedPreferences. The context used
 * comes from sContext if set, otherwise from AppCache.
 */
package com.ixvera.cn.jsmusicdemo.storage.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixvera.cn.jsmusicdemo.application.my.AppCache;
import com.ixvera.cn.jsmusicdemo.enums.PlayModeEnum;

/**
 * 播放器的偏好设置（播放模式）
 */
public class Preferences {
    private static final String PLAY_MODE = "play_mode";

    /**
     * Set by utils.utils.Preferences.init; until then the context AppCache got from the
     * application is used.
     */
    protected static Context sContext;

    public static int getPlayMode() {
        // When the key has never been saved, the mode is LOOP's value.
        return getPreferences().getInt(PLAY_MODE, PlayModeEnum.LOOP.value());
    }

    public static void savePlayMode(int mode) {
        // apply writes in the background, but getPlayMode called straight after already sees the
        // new value.
        getPreferences().edit().putInt(PLAY_MODE, mode).apply();
    }

    private static SharedPreferences getPreferences() {
        // The context is chosen on every call, so setting sContext later takes effect at once.
        Context context = sContext != null ? sContext : AppCache.get().getContext();
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
