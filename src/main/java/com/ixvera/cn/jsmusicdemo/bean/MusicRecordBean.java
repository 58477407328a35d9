/*
 * Maps the recordings answer: code, then data whose list holds each work's id, name, maker
 * nickname, thumb and creation time.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 我的录音作品
 */
public class MusicRecordBean {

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
         * One work; every field is a string as given by the answer, with no setters, so values
         * change only by parsing again.
         */
        public static class ListBean {

            private String id;
            private String name;
            private String nickname;
            private String thumb;
            /**
             * Kept in the answer's own format; nothing here parses it into a date.
             */
            private String create_time;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getThumb() {
                return thumb;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
