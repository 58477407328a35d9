/*
 * Maps a message list: data holds items, each with the sender's nickname and face, a description
 * and the post it concerns. There is no code field, so a caller can't read a status from this
 * bean.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 消息列表: each message with the post it is about
 */
public class MessageListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String nickname;
            private String face;
            private String descript;
            private DynInfoBean dyn_info;

            public String getNickname() {
                return nickname;
            }

            public String getFace() {
                return face;
            }

            public String getDescript() {
                return descript;
            }

            public DynInfoBean getDyn_info() {
                return dyn_info;
            }

            /**
             * Adds no fields, so it parses with exactly the post fields of
             * MyInfoMusicBean.DataBean.ListBean and is Serializable through it.
             */
            public static class DynInfoBean extends MyInfoMusicBean.DataBean.ListBean {
            }
        }
    }
}
