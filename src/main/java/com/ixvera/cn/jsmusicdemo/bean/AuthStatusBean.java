/*
 * Maps only the verification part of the user info answer; code and the other fields are not read.
 */
package com.ixvera.cn.jsmusicdemo.bean;

/**
 * 认证状态, read from the user info answer
 */
public class AuthStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * verify is 0 when the answer omits it.
         */
        private int verify;
        private String renzheng_info;

        public int getVerify() {
            return verify;
        }

        public String getRenzheng_info() {
            return renzheng_info;
        }
    }
}
