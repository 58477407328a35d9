/*
 * Holds a singer's detail response: a code and one data object with name, image, info and funs as
 * text, like as an int, and the singer's songs in dataList.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 歌手详情和歌曲
 */
public class SingerDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String singerName;
        private String image;
        private String info;
        private String funs;
        private int like;
        private List<DataListBean> dataList;

        public String getSingerName() {
            return singerName;
        }

        public String getImage() {
            return image;
        }

        public String getInfo() {
            return info;
        }

        public String getFuns() {
            return funs;
        }

        public int getLike() {
            return like;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Takes every song field from NewSongBean.DataBean and adds artist, so a dataList entry
         * can be used wherever that song type is expected.
         */
        public static class DataListBean extends NewSongBean.DataBean {

            private String artist;

            public String getArtist() {
                return artist;
            }
        }
    }
}
