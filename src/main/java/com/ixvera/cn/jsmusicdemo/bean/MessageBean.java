/*
 * Maps the system message answer: code plus a list of messages, each with a title, content and
 * creation time.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 系统消息
 */
public class MessageBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        /**
         * The creation time stays a string in the answer's own format; nothing here parses it.
         */
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
