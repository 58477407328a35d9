/*
 * Maps one feedback's detail: code, then data with the type name, the text and a list of picture
 * strings.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 反馈详情
 */
public class FanKuiDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String type_name;
        private String content;
        /**
         * Null, not empty, when the answer carries no image key, so check before looping.
         */
        private List<String> image;

        public String getType_name() {
            return type_name;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImage() {
            return image;
        }
    }
}
