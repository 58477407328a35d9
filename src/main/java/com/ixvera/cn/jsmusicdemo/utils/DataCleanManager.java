/*
 * Empties the app's internal cache directory and, when external storage is mounted, its external
 * cache directory, deleting their contents recursively.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除缓存: 内部缓存目录和外部缓存目录(图片缓存也在里面)
 */
public class DataCleanManager {

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null, which deleteDir ignores.
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A subdirectory is emptied before its own delete, because a non-empty directory
                // cannot be deleted; the top directory itself is kept.
                if (child.isDirectory()) {
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }
}
