package com.ixvera.cn.jsmusicdemo.utils.utils;

import com.ixvera.cn.jsmusicdemo.application.Constants;

/**
 * Paths of my.utils.FileUtils, plus the folder of the user's recordings.
 */
public class FileUtils extends com.ixvera.cn.jsmusicdemo.my.utils.FileUtils {

    public static String getRecordMusicDir() {
        return mkdirs(Constants.FILE_DATA_ROOT_PATH + "Record/");
    }
}
