/*
 * Counts finished steps toward a fixed total and reports the music once the total is reached.
 */
package com.ixvera.cn.jsmusicdemo.my.executor;

import android.app.Activity;

import com.ixvera.cn.jsmusicdemo.executor.IExecutor;
import com.ixvera.cn.jsmusicdemo.my.model.Music;

/**
 * 准备播放一首歌：子类在 getPlayInfo 里分 totalStep 步取歌词、封面和链接，
 * 每步完成时调用 checkCounter()（或直接 mCounter++），全部完成后回调 onExecuteSuccess(music)。
 */
public abstract class PlayMusic implements IExecutor<Music> {
    protected Music music;
    private int mTotalStep;
    /**
     * Counts steps finished so far; execute() does not reset it.
     */
    protected int mCounter = 0;

    protected PlayMusic(Activity activity, int totalStep) {
        mTotalStep = totalStep;
    }

    @Override
    public void execute() {
        onPrepare();
        getPlayInfo();
    }

    protected abstract void getPlayInfo();

    protected void checkCounter() {
        mCounter++;
        // onExecuteSuccess fires only on an exact match. With totalStep 3, the third call fires
        // it, so the last step must go through here, and music must be set first.
        if (mCounter == mTotalStep) {
            onExecuteSuccess(music);
        }
    }
}
