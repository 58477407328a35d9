package com.ixvera.cn.jsmusicdemo.utils;

import android.widget.Chronometer;

public class StringHelper {

    /**
     * 计时器上显示的时间(mm:ss 或 h:mm:ss)换算成秒
     */
    public static int getChronometerSeconds(Chronometer chronometer) {
        String[] parts = chronometer.getText().toString().split(":");
        int seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Integer.parseInt(part.trim());
        }
        return seconds;
    }

    public static String getStr(String s) {
        return s == null ? "" : s;
    }

    /**
     * 播放量/收藏数: 过万显示 x.x万
     */
    public static String getTextPlayCount(String count) {
        long num;
        try {
            num = Long.parseLong(count);
        } catch (NumberFormatException e) {
            return getStr(count);
        }
        if (num >= 100000000) {
            return String.format("%.1f亿", num / 100000000f);
        }
        if (num >= 10000) {
            return String.format("%.1f万", num / 10000f);
        }
        return String.valueOf(num);
    }
}
