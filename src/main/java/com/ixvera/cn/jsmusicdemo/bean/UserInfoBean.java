/*
 * Holds the user-info response: a code and one data object with nickname, face, sex, qianming,
 * invite code, is_favor, three counts, veryfy, type, renzheng_info and the unread message number.
 */
package com.ixvera.cn.jsmusicdemo.bean;

/**
 * 用户信息
 */
public class UserInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        private String face;
        private String sex;
        private String qianming;
        private String invite_code;
        /**
         * is_favor is a string rather than a boolean, so callers test it by comparing text.
         */
        private String is_favor;
        /**
         * This count and the next two, like not_read_msg_num, are strings; callers must parse them
         * before doing arithmetic, and parsing fails on an empty or non-numeric value.
         */
        private String favor_num;
        private String fans_num;
        private String like_num;
        private String veryfy;
        private String type;
        private String renzheng_info;
        private String not_read_msg_num;

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }

        public String getSex() {
            return sex;
        }

        public String getQianming() {
            return qianming;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getIs_favor() {
            return is_favor;
        }

        public String getFavor_num() {
            return favor_num;
        }

        public String getFans_num() {
            return fans_num;
        }

        public String getLike_num() {
            return like_num;
        }

        public String getVeryfy() {
            return veryfy;
        }

        public String getType() {
            return type;
        }

        public String getRenzheng_info() {
            return renzheng_info;
        }

        public String getNot_read_msg_num() {
            return not_read_msg_num;
        }
    }
}
