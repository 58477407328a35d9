/*
 * Holds one line of the user's own lyrics as a settable title, and is serializable so it can be
 * passed as a whole.
 */
package com.ixvera.cn.jsmusicdemo.bean.makemusic;

import java.io.Serializable;

/**
 * 一行自己写的歌词
 */
public class MyAddMusicLyric implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
