package com.ixvera.cn.jsmusicdemo.executor;

/**
 * 下载的歌曲: id, title, the file link (musicPath) and artist; the cover and lyric links are not
 * kept.
 */
public class DownloadMusicInfo {

    private String id;
    private String title;
    private String musicPath;
    private String artist;

    public DownloadMusicInfo(String id, String title, String musicPath, String artist, String albumData, String lrc) {
        this.id = id;
        this.title = title;
        this.musicPath = musicPath;
        this.artist = artist;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public String getArtist() {
        return artist;
    }
}
