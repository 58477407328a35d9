/*
 * Maps the liked song list answer: code plus a list of entries, each with a gedanId, name, image
 * and count.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 收藏的歌单
 */
public class LikedGeDanBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Keyed gedanId, not id as in MySongSheetBean, so code shared between the two must use the
         * right getter.
         */
        private String gedanId;
        private String name;
        private String image;
        private String count;

        public String getGedanId() {
            return gedanId;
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
