/*
 * Maps the my feedback answer: code plus a list of entries, each with an id, content and creation
 * time.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 我的反馈
 */
public class MyFeedBean {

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
        private String content;
        /**
         * The time stays the answer's string; nothing here parses or formats it.
         */
        private String createtime;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
