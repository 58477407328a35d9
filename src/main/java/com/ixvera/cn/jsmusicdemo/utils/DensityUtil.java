/*
 * Screen helpers: converts sp to pixels with rounding and reads the window width in pixels.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {

    public static int sp2px(Context context, float sp) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to nearest, e.g. 15 sp at scale 1.5 gives 22.5 + 0.5
        // = 23 px.
        return (int) (sp * scale + 0.5f);
    }

    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
