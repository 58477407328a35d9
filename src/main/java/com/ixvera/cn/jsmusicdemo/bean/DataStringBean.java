package com.ixvera.cn.jsmusicdemo.bean;

/**
 * {code, data} answer whose data is a message text
 */
public class DataStringBean extends MyBaseBean {
}
