/*
 * Maps an album answer: code, then data holding one zhuanjiInfo with the album's details and a
 * songList of its tracks. All fields are strings read through getters, so nothing here converts or
 * checks a value; a caller needing a number, such as playNum, parses it itself.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 专辑详情: the album and its songs (mp3 is the song link)
 */
public class GenJuGeShouID_ZhuanJi_Bean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The album block; null when the answer omits it.
         */
        private ZhuanjiInfoBean zhuanjiInfo;
        /**
         * Tracks in the order the answer lists them; null rather than empty when the key is
         * absent.
         */
        private List<SongListBean> songList;

        public ZhuanjiInfoBean getZhuanjiInfo() {
            return zhuanjiInfo;
        }

        public List<SongListBean> getSongList() {
            return songList;
        }

        public static class ZhuanjiInfoBean {

            private String id;
            /**
             * zjName and zname are separate keys in the answer, each read by its own getter.
             */
            private String zjName;
            private String zname;
            private String zimage;
            /**
             * The album's singer id and name are strings here, while each song carries its own
             * singerId.
             */
            private String singer_id;
            private String singer_name;
            private String createTime;
            /**
             * The play count arrives as a string, so sorting or adding needs a parse first.
             */
            private String playNum;
            private String language;
            private String company;
            private String ztName;
            private String describe;

            public String getId() {
                return id;
            }

            public String getZjName() {
                return zjName;
            }

            public String getZname() {
                return zname;
            }

            public String getZimage() {
                return zimage;
            }

            public String getSinger_id() {
                return singer_id;
            }

            public String getSinger_name() {
                return singer_name;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getPlayNum() {
                return playNum;
            }

            public String getLanguage() {
                return language;
            }

            public String getCompany() {
                return company;
            }

            public String getZtName() {
                return ztName;
            }

            public String getDescribe() {
                return describe;
            }
        }

        /**
         * One track; every value, including duration, is a string as the answer gives it.
         */
        public static class SongListBean {

            private String id;
            private String name;
            private String geci;
            private String image;
            private String duration;
            /**
             * Each song's mp3 link is read as given, with no check here that it is present.
             */
            private String mp3;
            private String singerId;
            private String sole;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getGeci() {
                return geci;
            }

            public String getImage() {
                return image;
            }

            public String getDuration() {
                return duration;
            }

            public String getMp3() {
                return mp3;
            }

            public String getSingerId() {
                return singerId;
            }

            public String getSole() {
                return sole;
            }
        }
    }
}
