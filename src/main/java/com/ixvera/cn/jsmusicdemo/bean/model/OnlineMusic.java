/*
 * Holds a song to be played, filled through its setters: id, title, artist, album, large picture,
 * path, geci, duration, lyric link, small picture and a recording flag, all text except isRecord.
 */
package com.ixvera.cn.jsmusicdemo.bean.model;

/**
 * 在线歌曲, built before it is played; duration in ms as text, isRecord 1 for a recording
 */
public class OnlineMusic {

    private String song_id;
    private String title;
    private String artist_name;
    private String album_title;
    private String pic_big;
    private String path;
    private String geci;
    /**
     * Duration is text; the class comment gives milliseconds, so code that uses it as a number
     * must parse it first.
     */
    private String duration;
    /**
     * Write-only here: there is a setter but no getter.
     */
    private String lrclink;
    /**
     * Read-only here: there is a getter but no setter, so it stays null on objects built only
     * through the setters.
     */
    private String pic_small;
    /**
     * An int that reads 0 until setIsRecord is called.
     */
    private int isRecord;

    public String getSong_id() {
        return song_id;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public String getPic_big() {
        return pic_big;
    }

    public void setPic_big(String pic_big) {
        this.pic_big = pic_big;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getGeci() {
        return geci;
    }

    public void setGeci(String geci) {
        this.geci = geci;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setLrclink(String lrclink) {
        this.lrclink = lrclink;
    }

    public String getPic_small() {
        return pic_small;
    }

    public int getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }
}
