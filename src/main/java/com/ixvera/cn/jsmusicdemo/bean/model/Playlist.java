/*
 * A read-only playlist record: its five public final fields are set once by one of the
 * constructors and then read directly, with no getters.
 */
package com.ixvera.cn.jsmusicdemo.bean.model;

public class Playlist {

    public final long id;
    public final String name;
    public final int songCount;
    public final String albumArt;
    public final String author;

    /**
     * Fills -1 for the numbers and empty strings for the text, so no field is null.
     */
    public Playlist() {
        id = -1;
        name = "";
        songCount = -1;
        albumArt = "";
        author = "";
    }

    public Playlist(final long _id, final String _name, final int _songCount, final String _albumArt, String author) {
        this.id = _id;
        this.name = _name;
        this.songCount = _songCount;
        this.albumArt = _albumArt;
        this.author = author;
    }

}
