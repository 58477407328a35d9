/*
 * Holds a recording's detail response: a code and one data object with song, singer name, image,
 * link, duration as text, lyrics as a list of strings, and myGeCi.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 录音作品详情; myGeCi is kept by the screen
 */
public class RecordMusicDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String song;
        private String singerName;
        private String image;
        private String link;
        private String duration;
        private List<String> lyrics;
        /**
         * The only field with a setter, so it can change after parsing while every other field
         * keeps its parsed value.
         */
        private String myGeCi;

        public String getSong() {
            return song;
        }

        public String getSingerName() {
            return singerName;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getDuration() {
            return duration;
        }

        public List<String> getLyrics() {
            return lyrics;
        }

        public String getMyGeCi() {
            return myGeCi;
        }

        public void setMyGeCi(String myGeCi) {
            this.myGeCi = myGeCi;
        }
    }
}
