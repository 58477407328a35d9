/*
 * Now-playing screen that mirrors AudioPlayer's state. onActivityCreated builds the two pager
 * pages (cover and lyrics with a volume bar), sets the mode icon and shows the current song. It
 * then registers this fragment as a player listener and a volume receiver; onDestroy undoes both.
 * Player callbacks (onChange, onPlayerStart, onPlayerPause, onPublish, onBufferingUpdate) drive
 * the labels, bars, cover and lyrics. The buttons and seek bar call back into AudioPlayer and
 * never change the views directly. isDraggingProgress is shared between the seek-bar touch
 * callbacks and onPublish.
 */
package com.ixvera.cn.jsmusicdemo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.adapter.PlayPagerAdapter;
import com.ixvera.cn.jsmusicdemo.enums.PlayModeEnum;
import com.ixvera.cn.jsmusicdemo.my.constants.Actions;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.service.OnPlayerEventListener;
import com.ixvera.cn.jsmusicdemo.my.utils.CoverLoader;
import com.ixvera.cn.jsmusicdemo.my.utils.FileUtils;
import com.ixvera.cn.jsmusicdemo.my.utils.binding.MyBind;
import com.ixvera.cn.jsmusicdemo.storage.preference.Preferences;
import com.ixvera.cn.jsmusicdemo.utils.utils.SystemUtils;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;
import com.ixvera.cn.jsmusicdemo.view.widget.AlbumCoverView;
import com.ixvera.cn.jsmusicdemo.view.widget.IndicatorLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import me.wcy.lrcview.LrcView;

/**
 * 正在播放界面：封面页和歌词页、进度条、播放控制和播放模式，跟随 AudioPlayer 的播放事件更新。
 */
public class PlayFragment extends MyBaseFragment implements View.OnClickListener,
        ViewPager.OnPageChangeListener, SeekBar.OnSeekBarChangeListener, OnPlayerEventListener {
    @MyBind(R.id.iv_play_page_bg)
    private ImageView ivPlayingBg;
    @MyBind(R.id.iv_back)
    private ImageView ivBack;
    @MyBind(R.id.tv_title)
    private TextView tvTitle;
    @MyBind(R.id.tv_singer)
    private TextView tvArtist;
    @MyBind(R.id.vp_play_page)
    private ViewPager vpPlay;
    @MyBind(R.id.il_indicator)
    private IndicatorLayout ilIndicator;
    @MyBind(R.id.sb_progress)
    private SeekBar sbProgress;
    @MyBind(R.id.tv_current_time)
    private TextView tvCurrentTime;
    @MyBind(R.id.tv_total_time)
    private TextView tvTotalTime;
    @MyBind(R.id.iv_mode)
    private ImageView ivMode;
    @MyBind(R.id.iv_play)
    private ImageView ivPlay;
    @MyBind(R.id.iv_next)
    private ImageView ivNext;
    @MyBind(R.id.iv_prev)
    private ImageView ivPrev;
    /**
     * The cover view, lyric view and volume bar live on the pager pages, so they are null until
     * initViewPager inflates those pages.
     */
    private AlbumCoverView mAlbumCoverView;
    private LrcView mLrcViewFull;
    private SeekBar sbVolume;
    private AudioManager mAudioManager;
    private List<View> mViewPagerContent;
    /**
     * True between touch start and release on the progress bar, so periodic progress updates do
     * not pull the thumb away from the user's finger.
     */
    private boolean isDraggingProgress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must run first, because ilIndicator.create reads mViewPagerContent and onChange
        // uses mAlbumCoverView and mLrcViewFull. setListener likewise needs sbVolume from here.
        initViewPager();
        ilIndicator.create(mViewPagerContent.size());
        initPlayMode();
        // Shows the song that is already current, since listeners only hear about later changes.
        // An empty playlist gives null, and onChange then does nothing.
        onChange(AudioPlayer.get().getPlayMusic());
        AudioPlayer.get().addOnPlayEventListener(this);
        // The receiver is registered on the context here and must be unregistered in onDestroy,
        // which does so.
        getContext().registerReceiver(mVolumeReceiver, new IntentFilter(Actions.VOLUME_CHANGED_ACTION));
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(this);
        ivMode.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivPrev.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        sbProgress.setOnSeekBarChangeListener(this);
        sbVolume.setOnSeekBarChangeListener(this);
        vpPlay.addOnPageChangeListener(this);
    }

    private void initViewPager() {
        View coverView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_play_page_cover, null);
        View lrcView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_play_page_lrc, null);
        mAlbumCoverView = coverView.findViewById(R.id.album_cover_view);
        mLrcViewFull = lrcView.findViewById(R.id.lrc_view_full);
        sbVolume = lrcView.findViewById(R.id.sb_volume);
        // Sets the needle to match whether a song is already playing when the screen opens.
        mAlbumCoverView.initNeedle(AudioPlayer.get().isPlaying());
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The bar's range is the stream's own volume range, so a progress value can go straight to
        // setStreamVolume.
        sbVolume.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        sbVolume.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        mViewPagerContent = new ArrayList<>(2);
        mViewPagerContent.add(coverView);
        mViewPagerContent.add(lrcView);
        vpPlay.setAdapter(new PlayPagerAdapter(mViewPagerContent));
    }

    /**
     * The icon level is the mode's value: 0 列表循环, 1 随机播放, 2 单曲循环.
     */
    private void initPlayMode() {
        ivMode.setImageLevel(Preferences.getPlayMode());
    }

    @Override
    public void onChange(Music music) {
        if (music == null) {
            return;
        }
        tvTitle.setText(music.getTitle());
        tvArtist.setText(music.getArtist());
        sbProgress.setProgress(0);
        sbProgress.setSecondaryProgress(0);
        // Duration is in ms and cast to int, so bar positions are milliseconds; a song whose
        // duration is 0 gets a zero-length bar until onPlayerStart.
        sbProgress.setMax((int) music.getDuration());
        tvCurrentTime.setText(R.string.play_time_start);
        tvTotalTime.setText(formatTime(music.getDuration()));
        setCoverAndBg(music);
        setLrc(music);
        // Preparing counts as playing here, so the button and the spinning cover show play while
        // the song loads.
        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
            ivPlay.setSelected(true);
            mAlbumCoverView.start();
        } else {
            ivPlay.setSelected(false);
            mAlbumCoverView.pause();
        }
    }

    /**
     * Once prepared the player knows the real length, which songs scanned from files lack.
     */
    @Override
    public void onPlayerStart() {
        sbProgress.setMax((int) AudioPlayer.get().getAudioDuration());
        tvTotalTime.setText(formatTime(AudioPlayer.get().getAudioDuration()));
        ivPlay.setSelected(true);
        mAlbumCoverView.start();
    }

    @Override
    public void onPlayerPause() {
        ivPlay.setSelected(false);
        mAlbumCoverView.pause();
    }

    @Override
    public void onPublish(int progress) {
        if (!isDraggingProgress) {
            // Fed every 300 ms by AudioPlayer while playing, and once by each seek; the lyric view
            // follows even while the bar is being dragged.
            sbProgress.setProgress(progress);
        }
        mLrcViewFull.onDrag(progress);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // The buffer percent is scaled to the bar's millisecond range: with max 240000 and 50%,
        // secondary progress is 120000.
        sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
    }

    @Override
    public void onClick(View v) {
        // None of these cases changes the views; the resulting state comes back through the player
        // callbacks.
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_mode:
                switchPlayMode();
                break;
            case R.id.iv_play:
                AudioPlayer.get().playPause();
                break;
            case R.id.iv_next:
                AudioPlayer.get().next();
                break;
            case R.id.iv_prev:
                AudioPlayer.get().prev();
                break;
        }
    }

    /**
     * 列表循环 → 随机播放 → 单曲循环 → 列表循环
     */
    private void switchPlayMode() {
        // An unknown saved value maps to LOOP, so the next mode picked is SHUFFLE.
        PlayModeEnum mode = PlayModeEnum.valueOf(Preferences.getPlayMode());
        switch (mode) {
            case LOOP:
                mode = PlayModeEnum.SHUFFLE;
                ToastUtils.show("随机播放");
                break;
            case SHUFFLE:
                mode = PlayModeEnum.SINGLE;
                ToastUtils.show("单曲循环");
                break;
            case SINGLE:
                mode = PlayModeEnum.LOOP;
                ToastUtils.show("列表循环");
                break;
        }
        // AudioPlayer reads the saved mode on each next, prev and completion, so saving is enough
        // to change playback; the icon is refreshed from the same preference.
        Preferences.savePlayMode(mode.value());
        initPlayMode();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ilIndicator.setCurrent(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == sbProgress) {
            // The time label follows every change of the bar, whether it comes from playback, from
            // a drag or from the reset to 0.
            tvCurrentTime.setText(formatTime(progress));
        } else if (seekBar == sbVolume && fromUser) {
            // Only user drags set the volume; the receiver's setProgress has fromUser false, so it
            // is not written back. Flag 0 shows no system volume UI.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = true;
        }
    }

    /**
     * Seeking works once the song is prepared; before that the bar goes back to 0.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = false;
            // Seeking needs a prepared song; AudioPlayer.seekTo checks the same states and then
            // publishes the new position.
            if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                AudioPlayer.get().seekTo(seekBar.getProgress());
                mLrcViewFull.onDrag(seekBar.getProgress());
            } else {
                seekBar.setProgress(0);
            }
        }
    }

    /**
     * Local songs (type 0) keep their cover in album, online songs in the cover file saved with
     * them; a link is loaded through Glide.
     */
    private void setCoverAndBg(Music music) {
        String cover = music.getType() == 0 ? music.getAlbum() : music.getCoverPath();
        // The "http" prefix also matches https links. Two loads are made from the same link: a
        // circle-cropped cover and a blurred background.
        if (cover != null && cover.startsWith("http")) {
            Glide.with(this).asBitmap().load(cover).apply(RequestOptions.circleCropTransform())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            mAlbumCoverView.setCoverBitmap(resource);
                        }
                    });
            Glide.with(this).asBitmap().load(cover).apply(RequestOptions.bitmapTransform(new BlurTransformation(3)))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ivPlayingBg.setImageBitmap(resource);
                        }
                    });
        } else {
            // A local path, or a null cover, goes to CoverLoader for both the round cover and the
            // blurred background.
            mAlbumCoverView.setCoverBitmap(CoverLoader.get().loadRound(cover));
            ivPlayingBg.setImageBitmap(CoverLoader.get().loadBlur(cover));
        }
    }

    /**
     * The lyric file is the one PlayOnlineMusic saved as "歌手-歌名.lrc".
     */
    private void setLrc(Music music) {
        File lrcFile = new File(FileUtils.getLrcDir() + FileUtils.getLrcFileName(music.getArtist(), music.getTitle()));
        if (lrcFile.exists()) {
            mLrcViewFull.loadLrc(lrcFile);
        } else {
            mLrcViewFull.setLabel("暂无歌词！");
        }
    }

    private String formatTime(long milliseconds) {
        // The pattern has minutes and seconds only, with no hour field.
        return SystemUtils.formatTime("mm:ss", milliseconds);
    }

    /**
     * Keeps the volume bar in step when the volume is changed elsewhere, such as by the hardware
     * keys.
     */
    private BroadcastReceiver mVolumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            sbVolume.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    };

    @Override
    public void onDestroy() {
        // The AudioPlayer singleton outlives this fragment, so without removal it would keep
        // calling into destroyed views.
        AudioPlayer.get().removeOnPlayEventListener(this);
        getContext().unregisterReceiver(mVolumeReceiver);
        super.onDestroy();
    }
}
