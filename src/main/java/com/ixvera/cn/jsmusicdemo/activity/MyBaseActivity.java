/*
 * Base for screens that show the shared play bar and talk to the playback service. onCreate
 * inflates the subclass layout from getResourceId, makes the status bar white with dark icons,
 * binds views with ButterKnife, binds PlayService, and registers a ControlPanel built on the play
 * bar with the shared AudioPlayer. When the service connects, the binder is stored in playService
 * and in MusicPlayer.mService, and then onServiceBound lets subclasses react. A now-playing
 * fragment slides over the content, and the back key hides it first. onDestroy removes the
 * listener and unbinds the service before ButterKnife releases the views.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.IMediaAidlInterface;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.fragment.PlayFragment;
import com.ixvera.cn.jsmusicdemo.my.executor.ControlPanel;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.service.PlayService;
import com.ixvera.cn.jsmusicdemo.my.utils.binding.ViewBinder;
import com.ixvera.cn.jsmusicdemo.service.MusicPlayer;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.jaeger.library.StatusBarUtil;
import com.umeng.message.PushAgent;

public abstract class MyBaseActivity extends AppCompatActivity implements ServiceConnection {
    private static final String TAG = "BaseActivity3 --";
    /**
     * Null until PlayServiceConnection receives the binder. Subclasses should wait for
     * onServiceBound before using it.
     */
    protected PlayService playService;
    protected Handler handler;
    FrameLayout flPlayBar;
    ControlPanel controlPanel;
    private PlayFragment mPlayFragment;
    /**
     * Tracks whether the now-playing fragment is visible. showPlayingFragment returns early when
     * this is true, and onBackPressed hides the fragment instead of leaving.
     */
    private boolean isPlayFragmentShow;
    /**
     * Kept so that onDestroy unbinds the same connection object passed to bindService. That object
     * is a PlayServiceConnection, not this activity.
     */
    private ServiceConnection serviceConnection;//服务连接器


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        PushAgent.getInstance(this).onAppStart();
        // 设置布局内容
        setContentView(getResourceId());
        // Sets a white status bar with no extra translucent tint. Light mode then draws dark
        // status-bar icons on it.
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"), 0);
        StatusBarUtil.setLightMode(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixvera.cn.jsmusicdemo.play_state_changed");
        filter.addAction("com.ixvera.cn.jsmusicdemo.meta_changed");
        filter.addAction("com.ixvera.cn.jsmusicdemo.queue_changed");
        filter.addAction("com.ixvera.cn.jsmusicdemo.musiccountchanged");
        filter.addAction("com.ixvera.cn.jsmusicdemo.track_error");
        filter.addAction("com.ixvera.cn.jsmusicdemo.buffer_up");    //缓冲完毕
        filter.addAction("com.ixvera.cn.jsmusicdemo.emptyplaylist");//空的播放列表
        filter.addAction("com.ixvera.cn.jsmusicdemo.music_changed");
        filter.addAction("com.ixvera.cn.jsmusicdemo.lrc_update");//更新歌词
        filter.addAction("com.ixvera.cn.jsmusicdemo.playlistcountchanged");//刷新播放列表
        filter.addAction("com.ixvera.cn.jsmusicdemo.music_loading");
        setContentView(getResourceId());

        // Must run after setContentView so the views exist. It fills flPlayBar, which the
        // ControlPanel below is built on.
        ButterKnife.bind(this);
        // 设置音量控制
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        handler = new Handler(Looper.getMainLooper());
        // Calls the private no-argument overload. Binding completes asynchronously, so playService
        // is still null when onCreate returns.
        bindService();
        // 播放bar的点击事件，按钮事件等
        controlPanel = new ControlPanel(flPlayBar, this);
        // ControlPanel listens on the shared AudioPlayer, so play events update this screen's bar
        // until onDestroy removes it.
        AudioPlayer.get().addOnPlayEventListener(controlPanel);


    }



    /**
     * 显示正在播放界面
     */
    private void showPlayingFragment() {
        if (isPlayFragmentShow) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The enter animation slides up; an exit animation of 0 means none.
        transaction.setCustomAnimations(
                R.anim.fragment_slide_up,
                0
        );
        // The first show uses replace on android.R.id.content, which removes fragments already in
        // that container. Later shows only unhide the same instance.
        if (mPlayFragment == null) {
            mPlayFragment = new PlayFragment();
            transaction.replace(android.R.id.content, mPlayFragment);
        } else {
            transaction.show(mPlayFragment);
        }
        // commitAllowingStateLoss lets the transaction go ahead even after state has been saved,
        // at the cost of not being restored.
        transaction.commitAllowingStateLoss();
        isPlayFragmentShow = true;
    }

    /**
     * 隐藏正在播放界面
     */
    private void hidePlayingFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                0,
                R.anim.fragment_slide_down
        );
        // Requires mPlayFragment to be non-null; onBackPressed checks this before calling.
        transaction.hide(mPlayFragment);
        transaction.commitAllowingStateLoss();
        isPlayFragmentShow = false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the now-playing fragment, so only the next press reaches the default
        // behaviour.
        if (mPlayFragment != null && isPlayFragmentShow) {
            hidePlayingFragment();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void setContentView(View view) {
        // Only these View-based overloads run the project's ViewBinder. The layout-id call in
        // onCreate goes to the inherited setContentView(int).
        super.setContentView(view);
        initmyView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initmyView();
    }

    private void initmyView() {
        ViewBinder.bind(this);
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

    /**
     * 绑定服务
     */
    private void bindService() {
        // An explicit intent to PlayService with BIND_AUTO_CREATE, so the service is created if
        // needed and kept while this binding lasts.
        Intent i = new Intent();
        i.setClass(this, PlayService.class);
        serviceConnection = new PlayServiceConnection();
        bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // This activity is not the connection passed to bindService; PlayServiceConnection
        // forwards to this method. The binder is wrapped as the AIDL interface and stored in the
        // static MusicPlayer.mService, which other code reads.
        MusicPlayer.mService = IMediaAidlInterface.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        MusicPlayer.mService = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * These overrides do not call super, so the activity saves and restores no instance state,
     * including the view and fragment state the framework would otherwise keep.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only with the PlayBinder that PlayService returns. The order stores
            // playService, then sets MusicPlayer.mService, then calls onServiceBound, so the hook
            // sees both values set.
            playService = ((PlayService.PlayBinder) service).getService();
            MyBaseActivity.this.onServiceConnected(name, service);
            onServiceBound();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The disconnect is only logged and forwarded, which clears MusicPlayer.mService.
            // playService keeps its old reference.
            Log.e(getClass().getSimpleName(), "service disconnected");
            MyBaseActivity.this.onServiceDisconnected(name);
        }
    }
    /**
     * Hook for subclasses, called after playService and MusicPlayer.mService are both set; empty
     * by default.
     */
    protected void onServiceBound() {

    }

    @Override
    protected void onDestroy() {
        // Removing the listener first stops the shared AudioPlayer from calling into this
        // destroyed screen's play bar.
        AudioPlayer.get().removeOnPlayEventListener(controlPanel);
        // Null only if onCreate did not reach bindService.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Empty callbacks that subclasses can override; nothing in this class calls them.
     */
    public void updateTrack() {

    }

    public void updateQueue() {
    }//播放列表更新


    public void updateBuffer(int precent) {

    }//缓冲更新

    public void loading(boolean load) {

    }//是否在加载状态 true为正在加载 false不为加载状态

    public void updateLrc() {

    }//歌词更新
    /**
     * 判断是否登录
     */
    public boolean isLogin() {
        return SPHelper.getInstance().getBoolean("is_login");
    }

    /**
     * 判断是否登录，未登录时跳转到登录页
     */
    public boolean isLoginWithJump() {
        // When not logged in, this starts LoginActivity without finishing the current screen and
        // returns false right away, so the caller should stop its action rather than wait for a
        // login result.
        if (isLogin()) {
            return true;
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        return false;
    }

}
