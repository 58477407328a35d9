/*
 * Maps the profile album answer: code plus a list of albums.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 个人主页的专辑
 */
public class MyInfoMusic2Bean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Adds no fields, so each album parses with exactly the fields of NewDiscBean.DataBean.
     */
    public static class DataBean extends NewDiscBean.DataBean {
    }
}
