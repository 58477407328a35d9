/*
 * Maps the M时光 answer: code, then data whose list holds each recording with its maker, media
 * links, play count, lyric lines and a bgm_info block for the accompaniment. Besides the parsed
 * getters, each item has setters for three fields the screens change as the user plays or likes an
 * item.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * M时光: recordings over accompaniments.
 * play, favor and myGeCi are kept by the screens, not sent by the server.
 */
public class MTimeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String u_id;
            private String nickname;
            private String face;
            private String name;
            private String thumb;
            private String url;
            private String duration;
            private String play_count;
            /**
             * Lyrics come as a list of strings; null when the answer omits them, so join or loop
             * only after a check.
             */
            private List<String> lyrics;
            /**
             * Accompaniment name and thumb; null when the answer has no bgm_info.
             */
            private Bgm_infoBean bgm_info;
            private String myGeCi;
            /**
             * Both booleans start false and myGeCi null for each newly parsed item, so a reload
             * drops what the screens set.
             */
            private boolean play;
            private boolean favor;

            public String getId() {
                return id;
            }

            public String getU_id() {
                return u_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getFace() {
                return face;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getUrl() {
                return url;
            }

            public String getDuration() {
                return duration;
            }

            public String getPlay_count() {
                return play_count;
            }

            public List<String> getLyrics() {
                return lyrics;
            }

            public Bgm_infoBean getBgm_info() {
                return bgm_info;
            }

            public String getMyGeCi() {
                return myGeCi;
            }

            /**
             * Holds a lyric text the screens set; nothing here links it to the lyrics list.
             */
            public void setMyGeCi(String myGeCi) {
                this.myGeCi = myGeCi;
            }

            public boolean isPlay() {
                return play;
            }

            /**
             * Sets only this item's flag; nothing here clears play on the other items.
             */
            public void setPlay(boolean play) {
                this.play = play;
            }

            public boolean isFavor() {
                return favor;
            }

            public void setFavor(boolean favor) {
                this.favor = favor;
            }

            public static class Bgm_infoBean {

                private String bgm_name;
                private String thumb;

                public String getBgm_name() {
                    return bgm_name;
                }

                public String getThumb() {
                    return thumb;
                }
            }
        }
    }
}
