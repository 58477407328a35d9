/*
 * Base for player screens that follow the playback service's broadcasts. onCreate removes the
 * title bar, sets the layout, binds views, then registers one receiver for six actions sharing a
 * common prefix. The receiver strips that prefix and sends each action to a hook that is empty
 * here and overridden by subclasses. The receiver lives until onDestroy unregisters it.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * 播放器界面的基类：没有播放条，接收播放服务的广播并分发给 update* 方法。
 * 子类在 super.onCreate 之后自己调用 initView()。
 */
public abstract class BaseActivity3 extends AppCompatActivity {
    /**
     * Prefix of every registered action; onReceive cuts exactly this many characters off the
     * front, so any action added to the filter must start with it.
     */
    private static final String ACTION = "com.ixvera.cn.jsmusicdemo.";
    private PlaybackStatus mPlaybackStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置布局内容
        setContentView(getResourceId());
        ButterKnife.bind(this);
        // 设置音量控制
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION + "play_state_changed");
        filter.addAction(ACTION + "meta_changed");
        filter.addAction(ACTION + "buffer_up");    //缓冲完毕
        filter.addAction(ACTION + "music_changed");
        filter.addAction(ACTION + "lrc_update");//更新歌词
        filter.addAction(ACTION + "music_loading");
        mPlaybackStatus = new PlaybackStatus();
        // Registered in onCreate and only removed in onDestroy, so the hooks keep firing while the
        // activity is stopped in the background.
        registerReceiver(mPlaybackStatus, filter);
    }

    /**
     * 加载布局文件
     */
    protected abstract int getResourceId();

    /**
     * 初始化view
     */
    protected abstract void initView();

    protected abstract void setData();//初始化数据

    public void updateTrack() {
    }//歌曲切换

    public void updateTrackInfo() {
    }//歌曲信息、播放状态更新

    public void updateBuffer(int precent) {
    }//缓冲更新

    public void loading(boolean load) {
    }//是否在加载状态 true为正在加载 false不为加载状态

    public void updateLrc() {
    }//歌词更新

    /**
     * 判断是否登录，未登录时跳转到登录页
     */
    public boolean isLoginWithJump() {
        // Same check as BaseActivityNormal.isLoginWithJump through its static isLogin; false means
        // LoginActivity has been started and the caller should stop the action that needed a
        // login.
        if (BaseActivityNormal.isLogin()) {
            return true;
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The null check and reset stop a second unregister, which would throw
        // IllegalArgumentException.
        if (mPlaybackStatus != null) {
            unregisterReceiver(mPlaybackStatus);
            mPlaybackStatus = null;
        }
        super.onDestroy();
    }

    /**
     * 播放服务的广播：buffer_up 带 int "progress"，music_loading 带 boolean "isloading"
     */
    private class PlaybackStatus extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // For example "com.ixvera.cn.jsmusicdemo.meta_changed" becomes "meta_changed";
            // meta_changed and play_state_changed share one hook, and an action with no case is
            // ignored.
            switch (action.substring(ACTION.length())) {
                case "meta_changed":
                case "play_state_changed":
                    updateTrackInfo();
                    break;
                case "music_changed":
                    updateTrack();
                    break;
                case "buffer_up":
                    updateBuffer(intent.getIntExtra("progress", 0));
                    break;
                case "music_loading":
                    loading(intent.getBooleanExtra("isloading", false));
                    break;
                case "lrc_update":
                    updateLrc();
                    break;
            }
        }
    }
}
