/*
 * Builds the app's storage directories under Constants.FILE_DATA_ROOT_PATH and the "artist-title"
 * file names used for songs, lyrics and covers. Each directory getter creates its folder on demand
 * before returning the path.
 */
package com.ixvera.cn.jsmusicdemo.my.utils;

import android.text.TextUtils;

import com.ixvera.cn.jsmusicdemo.application.Constants;

import java.io.File;

/**
 * 文件路径：歌曲、歌词、封面都放在 JXMusic 目录下。文件名为 "歌手-歌名"，
 * MusicUtils 扫描本地歌曲时按这个格式解析。
 */
public class FileUtils {
    private static final String MP3 = ".mp3";
    private static final String LRC = ".lrc";

    /**
     * Each directory is created on first use and ends with a separator.
     */
    protected static String mkdirs(String dir) {
        // The result of mkdirs is not checked; the path is returned as given either way.
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    public static String getMusicDir() {
        // The subfolder is appended directly, so the root constant has to end with a separator.
        return mkdirs(Constants.FILE_DATA_ROOT_PATH + "Music/");
    }

    public static String getLrcDir() {
        return mkdirs(Constants.FILE_DATA_ROOT_PATH + "Lyric/");
    }

    public static String getAlbumDir() {
        return mkdirs(Constants.FILE_DATA_ROOT_PATH + "Album/");
    }

    public static String getMp3FileName(String artist, String title) {
        return getFileName(artist, title) + MP3;
    }

    public static String getLrcFileName(String artist, String title) {
        return getFileName(artist, title) + LRC;
    }

    /**
     * Cover files get no extension, only the bare name.
     */
    public static String getAlbumFileName(String artist, String title) {
        return getFileName(artist, title);
    }

    private static String getFileName(String artist, String title) {
        // "A" and "B" give "A-B"; a null artist gives "null-B".
        return artist + "-" + title;
    }

    /**
     * "歌手 - 专辑"; an empty part is left out.
     */
    public static String getArtistAndAlbum(String artist, String album) {
        // For example "A" and "" give "A", "" and "B" give "B", and "A" and "B" give "A - B".
        if (TextUtils.isEmpty(artist) && TextUtils.isEmpty(album)) {
            return "";
        } else if (!TextUtils.isEmpty(artist) && TextUtils.isEmpty(album)) {
            return artist;
        } else if (TextUtils.isEmpty(artist) && !TextUtils.isEmpty(album)) {
            return album;
        } else {
            return artist + " - " + album;
        }
    }
}
