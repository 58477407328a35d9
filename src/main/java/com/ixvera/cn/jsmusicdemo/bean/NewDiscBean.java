/*
 * Holds the new-disc response: a code and a list of entries, each adding a singer name and a play
 * count, kept as text, to the fields it inherits from AlbumBean.DataBean.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 新碟
 */
public class NewDiscBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends AlbumBean.DataBean {

        private String singerName;
        private String playNum;

        public String getSingerName() {
            return singerName;
        }

        public String getPlayNum() {
            return playNum;
        }
    }
}
