/*
 * Deletes a path only if it is a regular file.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import java.io.File;

public class FileHelper {

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false for a missing path or a directory, as well as when the delete fails.
        return file.isFile() && file.delete();
    }
}
