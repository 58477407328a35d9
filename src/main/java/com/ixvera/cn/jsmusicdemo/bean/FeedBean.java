/*
 * Maps the feedback-and-help answer: code plus a list of items, each an id and a name.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 反馈与帮助的问题列表
 */
public class FeedBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id is a string, so callers that need a number must parse it themselves.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
