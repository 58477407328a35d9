package com.ixvera.cn.jsmusicdemo.my.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.ixvera.cn.jsmusicdemo.IMediaAidlInterface;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.enums.PlayModeEnum;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.storage.preference.Preferences;

import java.util.HashMap;

/**
 * 音乐播放后台服务。播放本身在 AudioPlayer 里；服务在运行时把播放状态以广播发给旧的播放界面，
 * 它的 binder 同时是 PlayBinder（新界面）和 IMediaAidlInterface（service.MusicPlayer）。
 */
public class PlayService extends Service implements OnPlayerEventListener {
    private static final String MUSIC_CHANGED = "com.ixvera.cn.jsmusicdemo.music_changed";
    private static final String META_CHANGED = "com.ixvera.cn.jsmusicdemo.meta_changed";
    private static final String PLAYSTATE_CHANGED = "com.ixvera.cn.jsmusicdemo.play_state_changed";
    private static final String BUFFER_UP = "com.ixvera.cn.jsmusicdemo.buffer_up";

    @Override
    public void onCreate() {
        super.onCreate();
        AudioPlayer.get().addOnPlayEventListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        AudioPlayer.get().removeOnPlayEventListener(this);
        AudioPlayer.get().stopPlayer();
        super.onDestroy();
    }

    @Override
    public void onChange(Music music) {
        sendBroadcast(new Intent(MUSIC_CHANGED).setPackage(getPackageName()));
        sendBroadcast(new Intent(META_CHANGED).setPackage(getPackageName()));
    }

    @Override
    public void onPlayerStart() {
        sendBroadcast(new Intent(PLAYSTATE_CHANGED).setPackage(getPackageName()));
    }

    @Override
    public void onPlayerPause() {
        sendBroadcast(new Intent(PLAYSTATE_CHANGED).setPackage(getPackageName()));
    }

    @Override
    public void onPublish(int progress) {
    }

    @Override
    public void onBufferingUpdate(int percent) {
        sendBroadcast(new Intent(BUFFER_UP).setPackage(getPackageName()).putExtra("progress", percent));
    }

    private static Music toMusic(MusicInfo info) {
        Music music = new Music();
        music.setSongId(info.songId);
        music.setType(0);
        music.setTitle(info.musicName);
        music.setArtist(info.artist);
        music.setAlbum(info.albumData);
        music.setCoverLinePath(info.albumData);
        music.setPath(info.data);
        music.setGeci(info.lrc);
        music.setDuration(info.duration);
        return music;
    }

    private static MusicInfo toMusicInfo(Music music) {
        MusicInfo info = new MusicInfo();
        info.songId = music.getSongId();
        info.musicName = music.getTitle();
        info.artist = music.getArtist();
        info.albumData = music.getCoverLinePath() != null ? music.getCoverLinePath() : music.getAlbum();
        info.data = music.getPath();
        info.lrc = music.getGeci();
        info.duration = (int) music.getDuration();
        info.islocal = isLocal(music);
        return info;
    }

    /**
     * A song is local when its path is a file rather than a link.
     */
    private static boolean isLocal(Music music) {
        return !TextUtils.isEmpty(music.getPath()) && !music.getPath().startsWith("http");
    }

    public class PlayBinder extends IMediaAidlInterface.Stub {

        public PlayService getService() {
            return PlayService.this;
        }

        /**
         * Replaces the play list with the songs of list, in that order, and plays the one at
         * position.
         */
        @Override
        public void playAll(HashMap<Long, MusicInfo> infos, long[] list, int position, boolean forceShuffle) {
            AudioPlayer.get().deleteAll();
            for (long id : list) {
                MusicInfo info = infos.get(id);
                if (info != null) {
                    AudioPlayer.get().add(toMusic(info));
                }
            }
            if (forceShuffle) {
                Preferences.savePlayMode(PlayModeEnum.SHUFFLE.value());
            }
            AudioPlayer.get().play(position);
        }

        @Override
        public void playOrPause() {
            AudioPlayer.get().playPause();
        }

        @Override
        public void next() {
            AudioPlayer.get().next();
        }

        /**
         * Without force, a song more than 3 s in starts over instead.
         */
        @Override
        public void previous(boolean forcePrevious) {
            if (!forcePrevious && AudioPlayer.get().getAudioPosition() > 3000) {
                AudioPlayer.get().seekTo(0);
            } else {
                AudioPlayer.get().prev();
            }
        }

        @Override
        public void seek(long position) {
            AudioPlayer.get().seekTo((int) position);
        }

        @Override
        public void setQueuePosition(int position) {
            AudioPlayer.get().play(position);
        }

        /**
         * 列表循环 → 随机播放 → 单曲循环 → 列表循环
         */
        @Override
        public void cycleRepeat() {
            Preferences.savePlayMode((Preferences.getPlayMode() + 1) % 3);
        }

        @Override
        public boolean isPlaying() {
            return AudioPlayer.get().isPlaying();
        }

        @Override
        public boolean isTrackLocal() {
            Music music = AudioPlayer.get().getPlayMusic();
            return music != null && isLocal(music);
        }

        @Override
        public long position() {
            return AudioPlayer.get().getAudioPosition();
        }

        @Override
        public long duration() {
            return AudioPlayer.get().getAudioDuration();
        }

        @Override
        public int secondPosition() {
            return AudioPlayer.get().getBufferPercent();
        }

        @Override
        public int getQueueSize() {
            return AudioPlayer.get().getMusicList().size();
        }

        /**
         * 1 = 随机播放
         */
        @Override
        public int getShuffleMode() {
            return Preferences.getPlayMode() == PlayModeEnum.SHUFFLE.value() ? 1 : 0;
        }

        /**
         * 1 = 单曲循环, 2 = 列表循环
         */
        @Override
        public int getRepeatMode() {
            return Preferences.getPlayMode() == PlayModeEnum.SINGLE.value() ? 1 : 2;
        }

        /**
         * -1 when the play list is empty.
         */
        @Override
        public long getAudioId() {
            Music music = AudioPlayer.get().getPlayMusic();
            return music == null ? -1 : music.getSongId();
        }

        @Override
        public HashMap<Long, MusicInfo> getPlayinfos() {
            HashMap<Long, MusicInfo> infos = new HashMap<>();
            for (Music music : AudioPlayer.get().getMusicList()) {
                infos.put(music.getSongId(), toMusicInfo(music));
            }
            return infos;
        }

        @Override
        public String getTrackName() {
            Music music = AudioPlayer.get().getPlayMusic();
            return music == null ? null : music.getTitle();
        }

        @Override
        public String getArtistName() {
            Music music = AudioPlayer.get().getPlayMusic();
            return music == null ? null : music.getArtist();
        }

        @Override
        public String getAlbumPath() {
            Music music = AudioPlayer.get().getPlayMusic();
            return music == null ? null : toMusicInfo(music).albumData;
        }
    }
}
