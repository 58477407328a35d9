/*
 * Holds the singer-image response: a code and a data object whose only field is the image.
 */
package com.ixvera.cn.jsmusicdemo.bean.model;

/**
 * 歌手头像
 */
public class ArtistBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
