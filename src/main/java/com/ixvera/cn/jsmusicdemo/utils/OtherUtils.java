/*
 * Small conversions for server values and system data: second strings to milliseconds or dates, a
 * picked content Uri to a file path, and the app's signing certificate to a SHA-1 fingerprint.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OtherUtils {

    /**
     * 服务器给的秒数转成毫秒
     */
    public static int Seconde2Mills(String seconds) {
        // Accepts fractional seconds: "12.5" gives 12500. The cast truncates, and a non-numeric
        // text throws NumberFormatException.
        return (int) (Float.parseFloat(seconds) * 1000);
    }

    /**
     * 服务器给的秒级时间戳转成日期
     */
    public static String getDateFromSeconds(String seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The date is formatted in the device's time zone, so the same timestamp can show a
        // different day on another device.
        return format.format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * 选图返回的 Uri 转成文件路径
     */
    public static String getPathByUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            // A file Uri already carries the path, so no query is needed.
            return uri.getPath();
        }
        String path = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        // Returns null when the query yields no cursor or no row.
        return path;
    }

    /**
     * 应用签名的 SHA1, 形如 AB:CD:...
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is fingerprinted.
            byte[] cert = info.signatures[0].toByteArray();
            byte[] digest = MessageDigest.getInstance("SHA1").digest(cert);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(":");
                }
                // Masking with 0xff turns the signed byte into 0–255, so -1 prints as "FF"; 20
                // digest bytes give 20 pairs joined by colons.
                sb.append(String.format(Locale.US, "%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when any step above throws.
        return null;
    }
}
