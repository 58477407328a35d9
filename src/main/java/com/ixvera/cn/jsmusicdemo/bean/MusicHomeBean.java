/*
 * Maps the music home answer: code, then data with three lists: hot song lists, new songs and new
 * albums.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 音乐馆首页: hot song lists, new songs and new albums (xindie)
 */
public class MusicHomeBean {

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
         * Each list is null, not empty, when its key is missing, so check each before binding.
         */
        private List<HotSongBean> hotSong;
        private List<NewSongBean> newSong;
        private List<XindieBean> xindie;

        public List<HotSongBean> getHotSong() {
            return hotSong;
        }

        public List<NewSongBean> getNewSong() {
            return newSong;
        }

        public List<XindieBean> getXindie() {
            return xindie;
        }

        public static class HotSongBean {

            private String id;
            private String name;
            private String image;
            /**
             * The play count is a string, so sorting or formatting it as a number needs a parse
             * first.
             */
            private String play_num;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getPlay_num() {
                return play_num;
            }
        }

        public static class NewSongBean {

            private String id;
            private String name;
            private String singerName;
            private String image;

            public String getId() {
                return id;
            }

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

        /**
         * Adds nothing, so an album entry parses with exactly the id, name, singer name and image
         * of a new song, and code typed for NewSongBean accepts either.
         */
        public static class XindieBean extends NewSongBean {
        }
    }
}
