/*
 * Gives empty MusicStateListener callbacks, so each subclass overrides only the player-state
 * updates it needs.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.support.v4.app.Fragment;

import com.ixvera.cn.jsmusicdemo.impls.MusicStateListener;

/**
 * 跟随播放状态的 Fragment 基类，子类按需覆盖。
 */
public abstract class BaseFragment2 extends Fragment implements MusicStateListener {

    @Override
    public void updateTrackInfo() {
    }

    @Override
    public void reloadAdapter() {
    }

    @Override
    public void updateTime() {
    }
}
