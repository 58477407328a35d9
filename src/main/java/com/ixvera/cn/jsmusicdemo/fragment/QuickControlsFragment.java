/*
 * Runs the bottom player bar. It shows the current track as artist - title with a scrolling
 * marquee, loads the album art into a round image with Glide, and routes taps to MusicPlayer.
 * onCreateView must run first, because it binds the views and builds imageOptions, which
 * updateNowplayingCard uses. The card is then refreshed on resume, on stop and through
 * updateTrackInfo. Play and next are deferred by 60 ms through a handler. The play-type area and
 * the rest of the bar open PlayActivity in a new task from the application context.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.PlayActivity;
import com.ixvera.cn.jsmusicdemo.application.MyApplication;
import com.ixvera.cn.jsmusicdemo.service.MusicPlayer;
import com.ixvera.cn.jsmusicdemo.utils.HandlerUtil;
import com.ixvera.cn.jsmusicdemo.utils.ToastHelper;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class QuickControlsFragment extends BaseFragment2 {
    private static final String TAG = "QuickControlsFragment";
    @Bind(R.id.sing_iv)
    CircleImageView sing_iv;
    @Bind(R.id.tv_songname)
    TextView tv_song_name;
    @Bind(R.id.iv_nextsong)
    ImageView next;
    @Bind(R.id.iv_play)
    ImageView play;
    @Bind(R.id.ll_play)
    LinearLayout ll_play;
    @Bind(R.id.ll_nextsong)
    LinearLayout ll_next;
    @Bind(R.id.ll_play_type)
    LinearLayout ll_play_type;
    View rootView;
    private RequestOptions imageOptions;

    public static QuickControlsFragment newInstance() {
        return new QuickControlsFragment();
    }

    /**
     * Reads the live player state, so it shows the right icon only after a toggle has actually
     * taken effect.
     */
    public void updateState() {
        if (MusicPlayer.isPlaying()) {
            play.setImageResource(R.drawable.bottom_bofang);
        } else {
            play.setImageResource(R.drawable.kuaijin);
        }
    }

    /**
     * Overrides the BaseFragment2 hook and refreshes both the play icon and the track card.
     */
    @Override
    public void updateTrackInfo() {
        updateState();
        updateNowplayingCard();
    }

    public void updateNowplayingCard() {
        // The text changes only when a track name exists; with none, the previous text stays, but
        // the album art below is still requested.
        if (MusicPlayer.getTrackName() != null) {
            tv_song_name.setText(MusicPlayer.getArtistName() + " - " + MusicPlayer.getTrackName());
            tv_song_name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // -1 repeats the marquee without end. setSelected(true) starts the scroll, since a
            // marquee only moves on a selected or focused TextView.
            tv_song_name.setMarqueeRepeatLimit(-1);
            tv_song_name.setFocusable(true);
            tv_song_name.setFocusableInTouchMode(true);
            tv_song_name.setSelected(true);
        }
        Glide.with(this).load(MusicPlayer.getAlbumPath()).apply(imageOptions).into(sing_iv);//动态加载playbar专辑图
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.include_bottom_player, container, false);
        ButterKnife.bind(this, rootView);
        tv_song_name.setEllipsize(TextUtils.TruncateAt.MARQUEE);//文字过长设置跑马灯
        // Must exist before updateNowplayingCard runs, which onResume triggers after onCreateView.
        // Each album-art load reuses these options.
        imageOptions = new RequestOptions().error(R.mipmap.app_logo)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop();
        ll_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is chosen from the state before the toggle, so it already shows the
                // state the player is about to enter.
                play.setImageResource(MusicPlayer.isPlaying() ? R.drawable.kuaijin : R.drawable.bottom_bofang);
                // With an empty queue nothing is toggled, and only an alert is shown.
                if (MusicPlayer.getQueueSize() == 0) { //添加判断，如果当前播放列表为空，不用让它执行播放和暂停
                    ToastHelper.showAlert(MyApplication.getInstance(), R.string.queue_is_empty);
                } else {
                    // playOrPause runs 60 ms later on the handler from HandlerUtil, not inside the
                    // click itself.
                    HandlerUtil.getInstance(MyApplication.getInstance()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MusicPlayer.playOrPause();
                        }
                    }, 60);
                }
            }
        });
        ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Handler is made on each tap, tied to the UI thread's looper. next runs 60
                // ms later, with no empty-queue check.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MusicPlayer.next();
                    }
                }, 60);
            }
        });
        ll_play_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyApplication.getInstance(), PlayActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context rather than from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            }
        });
        // Taps on the bar outside the child areas that have their own listeners open the same
        // screen as ll_play_type.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyApplication.getInstance(), PlayActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            }
        });
        // The marquee setup is repeated here so the title scrolls even before updateNowplayingCard
        // first runs.
        tv_song_name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_song_name.setMarqueeRepeatLimit(-1);
        tv_song_name.setFocusable(true);
        tv_song_name.setFocusableInTouchMode(true);
        tv_song_name.setSelected(true);
        return rootView;
    }

    public void onResume() {
        super.onResume();
        updateNowplayingCard();
    }

    public void onStop() {
        super.onStop();
        updateNowplayingCard();
    }

    public void onDestroy() {
        super.onDestroy();
    }
}
