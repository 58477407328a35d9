/*
 * Maps the slogan answer: code plus the list of slogan strings.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.List;

/**
 * 邀请口号
 */
public class InviteSloganBean {

    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
