package com.ixvera.cn.jsmusicdemo.bean.model;

import com.ixvera.cn.jsmusicdemo.bean.SerachMusicBean;

/**
 * 单曲详情; link is the song link, duration in seconds
 */
public class OneSong {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends SerachMusicBean {

        private String singerName;

        public String getSingerName() {
            return singerName;
        }
    }
}
