/*
 * Maps a fans answer: code, then data whose list holds each fan's user id, nickname and face
 * picture.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 粉丝列表
 */
public class FansListBean {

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
         * Null rather than empty when the answer has no list key, so check it before binding rows.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The user id arrives as a string, so compare ids with equals rather than ==.
             */
            private String u_id;
            private String nickname;
            private String face;

            public String getU_id() {
                return u_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getFace() {
                return face;
            }
        }
    }
}
