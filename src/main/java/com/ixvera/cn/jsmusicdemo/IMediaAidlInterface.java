/*
 * Declares the playback controls and queries a music player exposes, plus a Stub base class that
 * the player's binder extends. The Stub registers itself under DESCRIPTOR when it is built, and
 * asInterface looks that descriptor up on a binder to get the implementation back directly, with
 * no proxy for calls that cross processes.
 */
package com.ixvera.cn.jsmusicdemo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;

import java.util.HashMap;

/**
 * 播放服务的接口（旧的播放器 API，service.MusicPlayer 通过它控制播放）。
 * The service lives in the app's own process, so asInterface hands back the local binder itself.
 */
public interface IMediaAidlInterface extends IInterface {

    void playAll(HashMap<Long, MusicInfo> infos, long[] list, int position, boolean forceShuffle);

    void playOrPause();

    void next();

    void previous(boolean forcePrevious);

    void seek(long position);

    void setQueuePosition(int position);

    void cycleRepeat();

    boolean isPlaying();

    boolean isTrackLocal();

    long position();

    long duration();

    int secondPosition();

    int getQueueSize();

    int getShuffleMode();

    int getRepeatMode();

    long getAudioId();

    HashMap<Long, MusicInfo> getPlayinfos();

    String getTrackName();

    String getArtistName();

    String getAlbumPath();

    abstract class Stub extends Binder implements IMediaAidlInterface {
        private static final String DESCRIPTOR = "com.ixvera.cn.jsmusicdemo.IMediaAidlInterface";

        public Stub() {
            // Registering here is what lets queryLocalInterface on this binder return the Stub;
            // without it asInterface would always give null.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null when the binder is null or is not one of this app's Stubs.
         */
        public static IMediaAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check also turns a null lookup result, or an object of another
            // interface under the same descriptor, into null.
            if (iin instanceof IMediaAidlInterface) {
                return (IMediaAidlInterface) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
