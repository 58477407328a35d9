package com.ixvera.cn.jsmusicdemo.bean;

/**
 * 签到的结果 {code, data}
 */
public class ToSignBean extends MyBaseBean {
}
