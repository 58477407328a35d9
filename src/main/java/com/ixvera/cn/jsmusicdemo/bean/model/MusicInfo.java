package com.ixvera.cn.jsmusicdemo.bean.model;

import java.io.Serializable;

/**
 * 歌曲 of the MediaStore player: data is the file path or link, albumData the cover, lrc the
 * lyrics, duration in ms.
 */
public class MusicInfo implements Serializable {
    public long songId;
    public int albumId;
    public String albumName;
    public String albumData;
    public int duration;
    public String musicName;
    public String artist;
    public long artistId;
    public String data;
    public String folder;
    public String lrc;
    public boolean islocal;
    public int size;
}
