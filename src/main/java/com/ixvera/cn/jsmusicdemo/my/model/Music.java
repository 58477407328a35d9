/*
 * Holds one song for both the player and the greenDAO music table; every field except isSelected
 * is a stored column.
 */
package com.ixvera.cn.jsmusicdemo.my.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 歌曲 of the player and of the music table. type 0 is a local file (album holds the cover file),
 * 1 an online song (coverLinePath holds the cover link); duration in ms; geci is the lyric link or
 * file name.
 */
@Entity
public class Music {

    /**
     * With a null id, greenDAO assigns the key on insert; the player matches songs by songId and
     * path, not by this id.
     */
    @Id(autoincrement = true)
    private Long id;
    private int type;
    /**
     * Together with path, this identifies a song in AudioPlayer.indexOf, so duplicates are judged
     * on both values.
     */
    private long songId;
    private String title;
    private String artist;
    private String album;
    /**
     * This is what MediaPlayer.setDataSource receives: a local file path or a stream link.
     */
    private String path;
    /**
     * For downloaded songs, MusicLoaderCallback fills this with the last segment of path.
     */
    private String fileName;
    /**
     * For online songs (type 1), PlayFragment draws the cover and background from this value.
     */
    private String coverPath;
    private String coverLinePath;
    private String geci;
    /**
     * Milliseconds; the now-playing bar uses it until the player reports the real length.
     */
    private long duration;
    @Transient
    private int isSelected;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSongId() {
        return songId;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getCoverLinePath() {
        return coverLinePath;
    }

    public void setCoverLinePath(String coverLinePath) {
        this.coverLinePath = coverLinePath;
    }

    public String getGeci() {
        return geci;
    }

    public void setGeci(String geci) {
        this.geci = geci;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
