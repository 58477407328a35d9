/*
 * Declares the shared intent extra key used for notifications.
 */
package com.ixvera.cn.jsmusicdemo.application;

/***
 * 常量类
 * Extras
 */
public interface Extras {
    String EXTRA_NOTIFICATION = "com.ixvera.cn.notification";
}
