/*
 * Static front for playback that sends each command, unchanged, to the one shared
 * IMediaAidlInterface held in mService, and reads player state back from it. When no service is
 * set, each query gives a fixed default: false, 0, -1, null or a new empty map. Screens can
 * therefore poll progress and track details without first checking whether a service is bound.
 */
package com.ixvera.cn.jsmusicdemo.service;

import android.content.Context;

import com.ixvera.cn.jsmusicdemo.IMediaAidlInterface;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;

import java.util.HashMap;

/**
 * 播放控制（旧的播放器 API）：静态方法转给已绑定的播放服务。
 * Until a screen has bound the service (mService is null) every call does nothing and every
 * query answers "nothing playing".
 */
public class MusicPlayer {

    /**
     * Public and static, so any caller can set or clear it. Every method below reads it at the
     * moment of the call, so a cleared field takes effect at once.
     */
    public static IMediaAidlInterface mService = null;

    public static void playAll(HashMap<Long, MusicInfo> infos, long[] list, int position, boolean forceShuffle) {
        if (mService != null) {
            // infos and list are passed as they are; position and forceShuffle are handed to the
            // service without being checked here.
            mService.playAll(infos, list, position, forceShuffle);
        }
    }

    public static void playOrPause() {
        if (mService != null) {
            mService.playOrPause();
        }
    }

    public static void next() {
        if (mService != null) {
            mService.next();
        }
    }

    public static void previous(Context context, boolean force) {
        if (mService != null) {
            // Only force is sent on; the context argument is not used by this method.
            mService.previous(force);
        }
    }

    public static void seek(long position) {
        if (mService != null) {
            mService.seek(position);
        }
    }

    public static void setQueuePosition(int position) {
        if (mService != null) {
            mService.setQueuePosition(position);
        }
    }

    public static void cycleRepeat() {
        if (mService != null) {
            mService.cycleRepeat();
        }
    }

    public static boolean isPlaying() {
        // Short-circuit: isPlaying on the service is never called when mService is null, so the
        // answer is simply false.
        return mService != null && mService.isPlaying();
    }

    public static boolean isTrackLocal() {
        return mService != null && mService.isTrackLocal();
    }

    public static long position() {
        // 0 when unbound; the unit and range of a bound service's value come from that service,
        // because nothing is converted here.
        return mService != null ? mService.position() : 0;
    }

    public static long duration() {
        return mService != null ? mService.duration() : 0;
    }

    /**
     * 缓冲进度 0-100
     */
    public static int secondPosition() {
        // With no service this is 0, which looks the same as "nothing buffered yet".
        return mService != null ? mService.secondPosition() : 0;
    }

    public static int getQueueSize() {
        return mService != null ? mService.getQueueSize() : 0;
    }

    public static int getShuffleMode() {
        // 0 is returned both when unbound and whenever the service itself reports mode 0, so a
        // caller cannot tell the two apart.
        return mService != null ? mService.getShuffleMode() : 0;
    }

    public static int getRepeatMode() {
        return mService != null ? mService.getRepeatMode() : 0;
    }

    /**
     * -1 = 没有当前歌曲
     */
    public static long getCurrentAudioId() {
        return mService != null ? mService.getAudioId() : -1;
    }

    /**
     * Never null: empty until the service is bound.
     */
    public static HashMap<Long, MusicInfo> getPlayinfos() {
        return mService != null ? mService.getPlayinfos() : new HashMap<Long, MusicInfo>();
    }

    public static String getTrackName() {
        // Returns null when unbound, so callers that show the title must handle null; the same
        // applies to the artist and album path below.
        return mService != null ? mService.getTrackName() : null;
    }

    public static String getArtistName() {
        return mService != null ? mService.getArtistName() : null;
    }

    public static String getAlbumPath() {
        return mService != null ? mService.getAlbumPath() : null;
    }
}
