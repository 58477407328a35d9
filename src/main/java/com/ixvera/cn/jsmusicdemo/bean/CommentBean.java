/*
 * Model of a post's comment list: data is a list of comments, and each comment nests its own list
 * of ReplayBean replies.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 动态的评论列表, each comment with its replies
 */
public class CommentBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String user_id;
        /**
         * is_admin, is_favor and like_num arrive as text rather than boolean or int, so callers
         * compare or parse the strings.
         */
        private String is_admin;
        private String nickname;
        private String face;
        private String content;
        private String createtime;
        private String is_favor;
        private String like_num;
        /**
         * With no initializer, this stays null when the answer omits reply_list, so check before
         * iterating.
         */
        private List<ReplayBean> reply_list;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getIs_admin() {
            return is_admin;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getIs_favor() {
            return is_favor;
        }

        public String getLike_num() {
            return like_num;
        }

        public List<ReplayBean> getReply_list() {
            return reply_list;
        }
    }
}
