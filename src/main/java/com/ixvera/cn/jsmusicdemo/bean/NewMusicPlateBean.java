/*
 * Holds the playlist-square response: a list of entries with id, name, image, user name and play
 * count. It has no code field.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 歌单广场
 */
public class NewMusicPlateBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String image;
        private String username;
        /**
         * A double here, while NewDiscBean keeps its play count as text.
         */
        private double playNum;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getUsername() {
            return username;
        }

        public double getPlayNum() {
            return playNum;
        }
    }
}
