/*
 * Model of the album list answer, where data is the list of albums itself rather than an object
 * wrapping a list.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 专辑列表; createTime in seconds
 */
public class AlbumBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String zjName;
        private String image;
        /**
         * Seconds held as text, so parse it and multiply by 1000 before using it as Java
         * milliseconds.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public String getZjName() {
            return zjName;
        }

        public String getImage() {
            return image;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
