/*
 * Carries one album's name, art, artist, id and song count across Android parcels by packing all
 * five into a single Bundle. writeToParcel builds and writes that Bundle, and CREATOR reads it
 * back into a fresh AlbumInfo. The KEY_ constants are the only link between the two sides, so each
 * key and its put/get type must match.
 */
package com.ixvera.cn.jsmusicdemo.bean.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Album model
 */
public class AlbumInfo implements Parcelable {
    //专辑
    public static final String KEY_ALBUM_ID = "album_id";
    public static final String KEY_ALBUM_NAME = "album_name";
    public static final String KEY_ALBUM_ART = "album_art";
    public static final String KEY_ALBUM_ARTIST = "album_artist";
    public static final String KEY_NUMBER_OF_SONGS = "number_of_songs";
    public String album_name;
    public String album_art;
    public String album_artist;
    /**
     * These defaults of -1 and 0 apply only to objects built with new; after unparceling, a key
     * absent from the Bundle gives 0 for ints and null for strings, so a missing id comes back as
     * 0.
     */
    public int album_id = -1;
    public int number_of_songs = 0;

    public static final Parcelable.Creator<AlbumInfo> CREATOR = new Parcelable.Creator<AlbumInfo>() {

        public AlbumInfo createFromParcel(Parcel source) {
            AlbumInfo mAlbum = new AlbumInfo();
            Bundle data = source.readBundle();
            mAlbum.album_name = data.getString(KEY_ALBUM_NAME);
            mAlbum.album_art = data.getString(KEY_ALBUM_ART);
            mAlbum.number_of_songs = data.getInt(KEY_NUMBER_OF_SONGS);
            mAlbum.album_id = data.getInt(KEY_ALBUM_ID);
            mAlbum.album_artist = data.getString(KEY_ALBUM_ARTIST);
            return mAlbum;
        }

        public AlbumInfo[] newArray(int size) {
            return new AlbumInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle data = new Bundle();
        data.putString(KEY_ALBUM_NAME, album_name);
        data.putString(KEY_ALBUM_ART, album_art);
        data.putInt(KEY_NUMBER_OF_SONGS, number_of_songs);
        data.putInt(KEY_ALBUM_ID, album_id);
        data.putString(KEY_ALBUM_ARTIST, album_artist);
        dest.writeBundle(data);
    }
}
