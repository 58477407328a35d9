/*
 * Holds the song-download response: a code and a data object whose only field is the url.
 */
package com.ixvera.cn.jsmusicdemo.bean.model;

/**
 * 歌曲下载地址
 */
public class SongInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
