/*
 * Holds one hot search word as its title.
 */
package com.ixvera.cn.jsmusicdemo.bean;

/**
 * 热门搜索词
 */
public class TipsBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
