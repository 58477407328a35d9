/*
 * Hosts the ranking fragment in the container. It exposes a static handler that other code can use
 * to close the screen: a message whose what equals FIASH_ finishes the activity if it still
 * exists.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.os.Handler;

import java.lang.ref.WeakReference;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.fragment.RankingFragment;

public class MusicRankActivity extends BaseActivityNormal {
    public static final int FIASH_ = 1;
    public static Handler handler_;

    @Override
    protected int getResourceId() {
        return R.layout.activity_music_rank;
    }

    @Override
    protected void initView() {
        // The handler reaches the activity only through a weak reference, so the static field does
        // not keep a destroyed screen alive. If the reference is cleared, the message does
        // nothing. Returning false lets the Handler's own handleMessage run as well.
        final WeakReference<MusicRankActivity> ref = new WeakReference<>(this);
        handler_ = new Handler(msg -> {
            MusicRankActivity activity = ref.get();
            if (msg.what == FIASH_ && activity != null) {
                activity.finish();
            }
            return false;
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new RankingFragment()).commitAllowingStateLoss();
    }

    @Override
    protected void setData() {

    }

}
