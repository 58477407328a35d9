package com.ixvera.cn.jsmusicdemo.bean;

/**
 * EventBus 消息; "0" asks the downloaded list to reload.
 */
public class MessageEvent {

    private String mesage;

    public MessageEvent(String mesage) {
        this.mesage = mesage;
    }

    public String getMesage() {
        return mesage;
    }
}
