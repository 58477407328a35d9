/*
 * Static access to the ad SDK: init configures it with the app id, and get returns the SDK's
 * manager, which should only be relied on after init has run.
 */
package com.ixvera.cn.jsmusicdemo.application;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告 SDK: 在 MyApplication 里初始化一次, 之后用 get() 取 TTAdManager
 */
public class TTAdManagerHolder {

    private static final String AD_APP_ID = "YOUR_AD_APP_ID";

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(AD_APP_ID).build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
