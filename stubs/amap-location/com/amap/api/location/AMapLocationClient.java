// Stand-in for AMap location's AMapLocationClient: a plain host service stand-in; no location can be had here, so a start answers once with an error.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** No location source on this host. */
    private static final int ERROR_NO_LOCATION = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(ERROR_NO_LOCATION, "定位失败：没有可用的定位服务"));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The answer comes on the main thread after this returns. */
    public void startLocation() {
        handler.post(answer);
    }

    public void stopLocation() {
        handler.removeCallbacks(answer);
    }

    public void onDestroy() {
        handler.removeCallbacks(answer);
        listener = null;
    }
}
