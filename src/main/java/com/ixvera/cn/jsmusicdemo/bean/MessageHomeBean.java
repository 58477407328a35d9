/*
 * Maps the message home answer: a list of rows, each a type and a description; unlike most beans
 * here there is no code field.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 消息首页: one row a message type
 */
public class MessageHomeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String type;
        private String descript;

        public String getType() {
            return type;
        }

        public String getDescript() {
            return descript;
        }
    }
}
