package com.ixvera.cn.jsmusicdemo.utils.primission;

import com.ixvera.cn.jsmusicdemo.netconfig.SPConstant;

import java.io.File;

/**
 * 拍照和裁剪头像用的图片文件(外部存储 app 目录下)
 */
public class FileStorage {

    private File iconDir;
    private File cropIconDir;

    public FileStorage() {
        iconDir = new File(SPConstant.FILE_DATA_AVATAR_PATH, "icon");
        cropIconDir = new File(SPConstant.FILE_DATA_AVATAR_PATH, "crop");
        iconDir.mkdirs();
        cropIconDir.mkdirs();
    }

    public File createIconFile() {
        return new File(iconDir, System.currentTimeMillis() + ".jpg");
    }

    public File createCropFile() {
        return new File(cropIconDir, System.currentTimeMillis() + ".jpg");
    }
}
