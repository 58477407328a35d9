package com.ixvera.cn.jsmusicdemo.bean;

/**
 * {code, data} answer whose data is a text
 */
public class MyBaseBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
