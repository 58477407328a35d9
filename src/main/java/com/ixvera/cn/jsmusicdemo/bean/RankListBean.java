/*
 * Holds the chart response: a code and one entry per chart with num, an image and a nested list of
 * songs, each song giving its name, singer name and image.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 排行榜: each chart with its first songs
 */
public class RankListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int num;
        private String img;
        private List<ListBean> list;

        public int getNum() {
            return num;
        }

        public String getImg() {
            return img;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Nested inside DataBean, so outside code names it RankListBean.DataBean.ListBean; it
         * keeps only display fields and has no id.
         */
        public static class ListBean {

            private String name;
            private String singerName;
            private String image;

            public String getName() {
                return name;
            }

            public String getSingerName() {
                return singerName;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
