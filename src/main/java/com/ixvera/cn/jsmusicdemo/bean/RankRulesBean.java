package com.ixvera.cn.jsmusicdemo.bean;

/**
 * 排行规则; data is the rules page link
 */
public class RankRulesBean {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
