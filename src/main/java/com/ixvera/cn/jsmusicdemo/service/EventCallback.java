/*
 * Single-method callback interface, so a lambda can receive each event's value.
 */
package com.ixvera.cn.jsmusicdemo.service;

public interface EventCallback<T> {
    void onEvent(T value);
}
