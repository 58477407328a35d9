/*
 * Process-wide timer that can stop playback after a delay. It posts one Runnable on a main-thread
 * Handler, and when that Runnable runs it pauses AudioPlayer.
 */
package com.ixvera.cn.jsmusicdemo.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;

/**
 * 定时停止播放
 */
public class QuitTimer {
    private Handler mHandler;

    private QuitTimer() {
        // Bound to the main looper, so the quit Runnable always runs on the UI thread, whichever
        // thread called start.
        mHandler = new Handler(Looper.getMainLooper());
    }

    private static class SingletonHolder {
        private static QuitTimer instance = new QuitTimer();
    }

    public static QuitTimer get(Context context) {
        return SingletonHolder.instance;
    }

    /**
     * Replaces any running timer; 0 or less only cancels it.
     */
    public void start(long milliseconds) {
        // Removing first means at most one quit stays pending.
        mHandler.removeCallbacks(mQuitRunnable);
        if (milliseconds > 0) {
            mHandler.postDelayed(mQuitRunnable, milliseconds);
        }
    }

    private Runnable mQuitRunnable = new Runnable() {
        @Override
        public void run() {
            // playPause is called only when isPlaying reports true. For example, a 1 800 000 ms
            // timer that fires while already paused does nothing.
            if (AudioPlayer.get().isPlaying()) {
                AudioPlayer.get().playPause();
            }
        }
    };
}
