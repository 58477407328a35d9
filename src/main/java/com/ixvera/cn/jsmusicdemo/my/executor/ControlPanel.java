/*
 * Binds a play bar's views and keeps them in step with the shared AudioPlayer singleton. The
 * constructor fills the @MyBind fields through ViewBinder, wires three click targets and renders
 * the player's current track at once. When its OnPlayerEventListener callbacks run, it shows the
 * track's text and cover on change and toggles the play button's selected state on start and
 * pause. Progress and buffering updates are ignored. After each track change it also hands the
 * cover bitmap to MusicHomeFragment's static handler after a delay.
 */
package com.ixvera.cn.jsmusicdemo.my.executor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.Play2Activity;
import com.ixvera.cn.jsmusicdemo.application.MyApplication;
import com.ixvera.cn.jsmusicdemo.fragment.MusicHomeFragment;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.service.OnPlayerEventListener;
import com.ixvera.cn.jsmusicdemo.my.utils.CoverLoader;
import com.ixvera.cn.jsmusicdemo.my.utils.binding.MyBind;
import com.ixvera.cn.jsmusicdemo.my.utils.binding.ViewBinder;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * ControlPanel
 */

public class ControlPanel implements View.OnClickListener, OnPlayerEventListener {
    @MyBind(R.id.sing_iv)
    private CircleImageView ivPlayBarCover;
    @MyBind(R.id.tv_songname)
    private TextView tv_song_name;
    private Context context;
    @MyBind(R.id.ll_play)
    private LinearLayout ivPlayBarPlay;
    @MyBind(R.id.ll_nextsong)
    private LinearLayout ivPlayBarNext;
    @MyBind(R.id.fl_play_menu)
    private FrameLayout fl_play_menu;
    /**
     * Holds the latest Glide target, which onResourceReady compares against itself so that only
     * the newest track's cover is shown.
     */
    private SimpleTarget<Bitmap> coverTarget;

    /**
     * Binding must come first, because the listener calls and onChange below dereference the bound
     * fields.
     */
    public ControlPanel(View view, Context context) {
        ViewBinder.bind(this, view);

        ivPlayBarPlay.setOnClickListener(this);
        ivPlayBarNext.setOnClickListener(this);
        fl_play_menu.setOnClickListener(this);
        this.context = context;

        // Renders the track the player already holds; onChange returns early when that track is
        // null.
        onChange(AudioPlayer.get().getPlayMusic());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_play:
                AudioPlayer.get().playPause();
                break;
            case R.id.ll_nextsong:
                AudioPlayer.get().next();
                break;
            case R.id.fl_play_menu:
                // Takes the context from the clicked view rather than from the stored field to
                // start Play2Activity.
                Context context = fl_play_menu.getContext();
                context.startActivity(new Intent(context, Play2Activity.class));
                break;
        }
    }

    @Override
    public void onPublish(int progress) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onChange(Music music) {
        if (music == null) return;
        // Example: artist "Adele" and title "Hello" show "Adele - Hello". A null artist, or one
        // containing lowercase "unknown", shows only the title, because the check is
        // case-sensitive.
        if (music.getArtist() != null && !music.getArtist().contains("unknown")) {
            tv_song_name.setText(music.getArtist() + " - " + music.getTitle());
        } else {
            tv_song_name.setText(music.getTitle());
        }
        // A marquee scrolls only while the TextView is selected, hence the focus and setSelected
        // calls; -1 repeats it without limit.
        tv_song_name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_song_name.setMarqueeRepeatLimit(-1);
        tv_song_name.setFocusable(true);
        tv_song_name.setFocusableInTouchMode(true);
        tv_song_name.setSelected(true);
        // A one-element array lets the anonymous target and the delayed Runnable write and read
        // the same cover reference.
        final Bitmap[] cover = new Bitmap[1];
        // Type 0 loads getAlbum() through Glide asynchronously, while any other type gets a
        // thumbnail from CoverLoader directly.
        if (music.getType() == 0) {
            coverTarget = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Drops a late bitmap from an earlier track whose target has since
                            // been replaced.
                            if (coverTarget != this) return;
                            cover[0] = resource;
                            ivPlayBarCover.setImageBitmap(cover[0]);
                        }
                    };
            Glide.with(MyApplication.getInstance()).
                    asBitmap().load(music.getAlbum()).
                    into(coverTarget);
        } else {
            // Clearing the target makes onResourceReady ignore any pending Glide result from a
            // previous type-0 track.
            coverTarget = null;
            cover[0] = CoverLoader.get().loadThumb(music);
            ivPlayBarCover.setImageBitmap(cover[0]);
        }

        // The play button counts as active while the player is preparing as well as while it is
        // playing.
        ivPlayBarPlay.setSelected(AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing());
        // After 3000 ms the cover is sent as message 1. For a type-0 track that is whatever Glide
        // has delivered by then, which can still be null. new Handler() binds to the calling
        // thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The send is skipped when the static handler is null at that moment.
                if (MusicHomeFragment.handler_ != null) {
                    Message message = MusicHomeFragment.handler_.obtainMessage(1);
                    message.obj = cover[0];
                    message.sendToTarget();
                }
            }
        }, 3000);

    }

    @Override
    public void onPlayerStart() {
        ivPlayBarPlay.setSelected(true);
    }

    @Override
    public void onPlayerPause() {
        ivPlayBarPlay.setSelected(false);
    }

}
