/*
 * Umeng push callback that writes a log line and stores one message record for each message that
 * arrives.
 */
package com.ixvera.cn.jsmusicdemo.service;

import android.content.Context;
import android.content.Intent;

import com.ixvera.cn.jsmusicdemo.bean.MessageBean;
import com.ixvera.cn.jsmusicdemo.dao.PushMessageStore;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.umeng.message.UmengMessageService;

/**
 * 友盟推送消息服务：收到的每条推送都记进消息表
 */
public class PushIntentService extends UmengMessageService {
    private static final String TAG = "PushIntentService";

    @Override
    public void onMessage(Context context, Intent intent) {
        LogUtils.e(TAG, "收到推送消息");
        // A new bean made with the no-argument constructor is stored; the code does not read the
        // intent.
        PushMessageStore.getInstance().insertMessages(new MessageBean());
    }
}
