/*
 * Plays the playlist through one MediaPlayer and keeps the list mirrored in the greenDAO Music
 * table. State moves from IDLE to PREPARING when play() calls prepareAsync, to PLAYING once
 * prepared, and between PLAYING and PAUSE, returning to IDLE on stop. While playing, a handler
 * runnable publishes the position every 300 ms. Completion picks the next song by the saved play
 * mode. Every change is fanned out to the registered OnPlayerEventListeners, and list edits here
 * are written to the DAO at the same time.
 */
package com.ixvera.cn.jsmusicdemo.my.service;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.enums.PlayModeEnum;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.storage.db.DBManager;
import com.ixvera.cn.jsmusicdemo.storage.preference.Preferences;
import com.ixvera.cn.jsmusicdemo.utils.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 播放器：播放列表（存在 greenDAO 的 Music 表里）、MediaPlayer 和播放状态。
 * Runs on the main thread; listeners are called there.
 */
public class AudioPlayer {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;

    /**
     * Progress is published every 300 ms while playing.
     */
    private static final long TIME_UPDATE = 300L;

    private MediaPlayer mediaPlayer;
    private Handler handler;
    /**
     * Loaded once from the Music table; add, delete and deleteAll keep the list and the table in
     * step.
     */
    private List<Music> musicList;
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private int state = STATE_IDLE;
    /**
     * Can point past the end after removals; getPlayPosition clamps it to 0.
     */
    private int playPosition;
    private int bufferPercent;

    private AudioPlayer() {
        musicList = DBManager.get().getMusicDao().queryBuilder().build().list();
        handler = new Handler(Looper.getMainLooper());
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // If playPause stopped the song while it was loading, the state is IDLE and the
                // prepared song is not started.
                if (isPreparing()) {
                    startPlayer();
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferPercent = percent;
                for (OnPlayerEventListener listener : listeners) {
                    listener.onBufferingUpdate(percent);
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 单曲循环重播当前歌曲，其他模式播下一首
                if (PlayModeEnum.valueOf(Preferences.getPlayMode()) == PlayModeEnum.SINGLE) {
                    // Single mode replays the same position; the other modes go through next(), so
                    // shuffle picks a random song.
                    play(getPlayPosition());
                } else {
                    next();
                }
            }
        });
    }

    /**
     * The holder class is initialized on the first get(), which builds the player once.
     */
    private static class SingletonHolder {
        private static AudioPlayer instance = new AudioPlayer();
    }

    public static AudioPlayer get() {
        return SingletonHolder.instance;
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * 添加到播放列表末尾（已在列表里的歌不重复添加）
     */
    public void add(Music music) {
        // A song already present (same songId and path) is neither added again nor inserted into
        // the table a second time.
        if (indexOf(music) < 0) {
            musicList.add(music);
            DBManager.get().getMusicDao().insert(music);
        }
    }

    public void addAndPlay(Music music) {
        add(music);
        // For a duplicate, indexOf finds the existing entry, so that earlier position is played.
        play(indexOf(music));
    }

    /**
     * A position past either end wraps round to the other end.
     */
    public void play(int position) {
        if (musicList.isEmpty()) {
            return;
        }
        // Out-of-range positions wrap: with 5 songs, play(-1) plays 4 and play(5) plays 0, which
        // is how prev from the first song and next from the last behave.
        if (position < 0) {
            position = musicList.size() - 1;
        } else if (position >= musicList.size()) {
            position = 0;
        }
        playPosition = position;
        Music music = getPlayMusic();
        bufferPercent = 0;
        // Stops the old song's progress updates before the player is reset for the new one.
        handler.removeCallbacks(mPublishRunnable);
        try {
            // A reused MediaPlayer must be reset before it accepts a new data source.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(music.getPath());
            mediaPlayer.prepareAsync();
            state = STATE_PREPARING;
        } catch (Exception e) {
            e.printStackTrace();
            state = STATE_IDLE;
            ToastUtils.show(R.string.unable_to_play);
        }
        // Listeners get onChange even when the source fails, so the screen still shows the
        // selected song.
        for (OnPlayerEventListener listener : listeners) {
            listener.onChange(music);
        }
    }

    public void delete(int position) {
        int playPosition = getPlayPosition();
        // The position must be valid, because remove throws otherwise.
        Music music = musicList.remove(position);
        DBManager.get().getMusicDao().delete(music);
        // A removed song before the current one shifts it down: with current 3, deleting 1 makes
        // it 2.
        if (playPosition > position) {
            this.playPosition = playPosition - 1;
        } else if (playPosition == position) {
            if ((isPlaying() || isPreparing()) && !musicList.isEmpty()) {
                // Steps back one so next() lands on the song that moved into the deleted slot. For
                // example, deleting 2 of 5 sets 1 and next plays the new 2, while deleting 0 sets
                // the last index and next wraps to 0. In shuffle mode next plays a random song.
                this.playPosition = (playPosition == 0 ? musicList.size() : playPosition) - 1;
                next();
            } else {
                // When not playing, or when the list is now empty, playback stops and listeners
                // see the song now at this position, or null.
                stopPlayer();
                for (OnPlayerEventListener listener : listeners) {
                    listener.onChange(getPlayMusic());
                }
            }
        }
    }

    public void deleteAll() {
        stopPlayer();
        musicList.clear();
        DBManager.get().getMusicDao().deleteAll();
        playPosition = 0;
        for (OnPlayerEventListener listener : listeners) {
            // onChange(null) tells listeners there is no song to show.
            listener.onChange(null);
        }
    }

    public void playPause() {
        // Loading is cancelled, playback pauses, a pause resumes and an idle player restarts the
        // current song.
        if (isPreparing()) {
            stopPlayer();
        } else if (isPlaying()) {
            pausePlayer();
        } else if (isPausing()) {
            startPlayer();
        } else {
            play(getPlayPosition());
        }
    }

    void startPlayer() {
        // Starting is only valid from PREPARING or PAUSE; the same check guards the onPrepared
        // callback.
        if (!isPreparing() && !isPausing()) {
            return;
        }
        mediaPlayer.start();
        state = STATE_PLAYING;
        handler.post(mPublishRunnable);
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerStart();
        }
    }

    void pausePlayer() {
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(mPublishRunnable);
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerPause();
        }
    }

    void stopPlayer() {
        if (isIdle()) {
            return;
        }
        // Pausing first stops the progress runnable and sends onPlayerPause when the song was
        // playing.
        pausePlayer();
        mediaPlayer.reset();
        state = STATE_IDLE;
    }

    /**
     * 随机播放时随机选一首，其他模式播列表里的下一首
     */
    public void next() {
        if (musicList.isEmpty()) {
            return;
        }
        if (PlayModeEnum.valueOf(Preferences.getPlayMode()) == PlayModeEnum.SHUFFLE) {
            // Shuffle can pick the current song again.
            play(new Random().nextInt(musicList.size()));
        } else {
            play(getPlayPosition() + 1);
        }
    }

    public void prev() {
        if (musicList.isEmpty()) {
            return;
        }
        if (PlayModeEnum.valueOf(Preferences.getPlayMode()) == PlayModeEnum.SHUFFLE) {
            play(new Random().nextInt(musicList.size()));
        } else {
            play(getPlayPosition() - 1);
        }
    }

    /**
     * 跳转到指定的时间位置（毫秒）
     */
    public void seekTo(int msec) {
        if (isPlaying() || isPausing()) {
            mediaPlayer.seekTo(msec);
            // The position is published at once, so the UI does not wait up to 300 ms.
            for (OnPlayerEventListener listener : listeners) {
                listener.onPublish(msec);
            }
        }
    }

    private Runnable mPublishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                for (OnPlayerEventListener listener : listeners) {
                    listener.onPublish(mediaPlayer.getCurrentPosition());
                }
                // The runnable reschedules itself only while playing, so any other state ends the
                // loop; startPlayer posts it again.
                handler.postDelayed(this, TIME_UPDATE);
            }
        }
    };

    /**
     * 当前播放位置（毫秒），没有在播放或暂停时为 0
     */
    public long getAudioPosition() {
        if (isPlaying() || isPausing()) {
            return mediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    /**
     * Length reported by the player once prepared, else the song's own duration.
     */
    public long getAudioDuration() {
        if (isPlaying() || isPausing()) {
            return mediaPlayer.getDuration();
        }
        Music music = getPlayMusic();
        return music == null ? 0 : music.getDuration();
    }

    int getBufferPercent() {
        return bufferPercent;
    }

    public Music getPlayMusic() {
        if (musicList.isEmpty()) {
            return null;
        }
        // Returns the current song through getPlayPosition, so a stale position yields the first
        // song; it is null only for an empty list.
        return musicList.get(getPlayPosition());
    }

    public List<Music> getMusicList() {
        // This is the player's own list, so changes made through it skip the table.
        return musicList;
    }

    public int getPlayPosition() {
        // Clamping keeps getPlayMusic from indexing out of range after the list shrinks.
        if (playPosition < 0 || playPosition >= musicList.size()) {
            playPosition = 0;
        }
        return playPosition;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    private boolean isIdle() {
        return state == STATE_IDLE;
    }

    /**
     * Same song: same id and same file or link.
     */
    private int indexOf(Music music) {
        for (int i = 0; i < musicList.size(); i++) {
            Music item = musicList.get(i);
            if (item.getSongId() == music.getSongId() && TextUtils.equals(item.getPath(), music.getPath())) {
                return i;
            }
        }
        return -1;
    }
}
