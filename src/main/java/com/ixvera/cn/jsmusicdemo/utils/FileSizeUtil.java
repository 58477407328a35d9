/*
 * Measures a file or a whole folder tree in bytes and reports it either as a number in a chosen
 * unit or as text with an automatically chosen unit. Both public methods go through the recursive
 * getSize and then the unit division in formatFileSize.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件或文件夹大小. sizeType: 1 B, 2 KB, 3 MB, 4 GB
 */
public class FileSizeUtil {

    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    public static double getFileOrFilesSize(String path, int sizeType) {
        return formatFileSize(getSize(new File(path)), sizeType);
    }

    public static String getAutoFileOrFilesSize(String path) {
        long size = getSize(new File(path));
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            // Values here are whole bytes, so 512 bytes prints as "512.00B"; at 1024 bytes the KB
            // branch takes over.
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            // For example, 1536 bytes gives 1.5 and prints as "1.50KB".
            return df.format(formatFileSize(size, SIZETYPE_KB)) + "KB";
        } else if (size < 1073741824) {
            return df.format(formatFileSize(size, SIZETYPE_MB)) + "MB";
        }
        return df.format(formatFileSize(size, SIZETYPE_GB)) + "GB";
    }

    private static long getSize(File file) {
        if (file.isDirectory()) {
            long size = 0;
            // listFiles returns null for an unreadable folder, which then counts as 0 bytes.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += getSize(child);
                }
            }
            return size;
        }
        // A missing path reports length 0, so it ends up as "0B".
        return file.length();
    }

    private static double formatFileSize(long size, int sizeType) {
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024.0;
            case SIZETYPE_MB:
                return size / 1048576.0;
            case SIZETYPE_GB:
                return size / 1073741824.0;
            case SIZETYPE_B:
            // Any sizeType other than 2 to 4 falls back to plain bytes.
            default:
                return size;
        }
    }
}
