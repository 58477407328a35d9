// Stand-in for Umeng's UMShareAPI (third-party sign-in): a plain host service stand-in; no account is reached, the profile is a placeholder made from the platform name.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Answers on the main thread with a placeholder profile for the platform, under the keys a
     * profile carries (uid, unionid, openid, name, gender, iconurl), none of them null.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String id = "placeholder-" + platform.toString().toLowerCase();
                Map<String, String> profile = new HashMap<>();
                profile.put("uid", id);
                profile.put("unionid", id);
                profile.put("openid", id);
                profile.put("name", platform.toString());
                profile.put("gender", "");
                profile.put("iconurl", "");
                listener.onStart(platform);
                listener.onComplete(platform, 0, profile);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
