/*
 * Holds the video-list response: a code and a data object wrapping a list of videos, each with its
 * ids, name, uploader nickname and face, thumbnail and url, plus a favor flag that can be changed.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频列表
 */
public class VideoBean {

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

        /**
         * Only ListBean implements Serializable, so a single video can be serialized and passed
         * on, but VideoBean and DataBean cannot.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String u_id;
            private String name;
            private String nickname;
            private String face;
            private String thumb;
            private String url;
            /**
             * An int with a setter, so a screen can flip the favor state locally without parsing a
             * new response.
             */
            private int isFavor;

            public String getId() {
                return id;
            }

            public String getU_id() {
                return u_id;
            }

            public String getName() {
                return name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getFace() {
                return face;
            }

            public String getThumb() {
                return thumb;
            }

            public String getUrl() {
                return url;
            }

            public int getIsFavor() {
                return isFavor;
            }

            public void setIsFavor(int isFavor) {
                this.isFavor = isFavor;
            }
        }
    }
}
