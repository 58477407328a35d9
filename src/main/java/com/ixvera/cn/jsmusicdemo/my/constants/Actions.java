/*
 * Broadcast action strings: the platform's volume-change action and one app-specific stop action.
 */
package com.ixvera.cn.jsmusicdemo.my.constants;

/**
 * Actions
 */

public interface Actions {

    String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    String ACTION_STOP = "com.ixvera.cn.jsmusicdemo.ACTION_STOP";

}
