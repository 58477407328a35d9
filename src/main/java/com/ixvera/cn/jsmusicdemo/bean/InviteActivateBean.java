/*
 * Maps the invite rules answer: code, then data with a title and content.
 */
package com.ixvera.cn.jsmusicdemo.bean;

/**
 * 邀请规则 (content is HTML)
 */
public class InviteActivateBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * Passed on as the HTML text the answer holds; nothing here strips or escapes it.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
