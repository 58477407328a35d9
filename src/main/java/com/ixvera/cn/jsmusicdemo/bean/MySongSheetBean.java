/*
 * Maps the my song list answer: code plus a list of entries, each with an id, name, image and
 * count.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 我的歌单
 */
public class MySongSheetBean {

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
        private String name;
        private String image;
        /**
         * count is a string, so showing it as a number or adding to it needs a parse first.
         */
        private String count;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getCount() {
            return count;
        }
    }
}
