/*
 * Callback contract with three no-argument hooks for track info, adapter reload and time.
 */
package com.ixvera.cn.jsmusicdemo.impls;

public interface MusicStateListener {

    void updateTrackInfo();

    void reloadAdapter();

    void updateTime();

}
