/*
 * Starts the picture selector from an activity for a gallery image, a camera photo or a camera
 * video. The aspect and crop arguments do not affect the request.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * PictureSelector 选图/拍照/录像; 结果在 onActivityResult 里用 PictureSelector.obtainMultipleResult 取:
 * 相册 188 (PictureConfig.CHOOSE_REQUEST), 拍照和录像 909
 */
public class PictureUtil {

    /**
     * 相册选一张图片. 比例和开关是给裁剪用的, 这里用系统的相册和相机, 不裁剪
     */
    public static void showActivity(Activity activity, int aspectX, int aspectY, boolean crop, boolean camera) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void showCamera(Activity activity, int aspectX, int aspectY, boolean crop) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    public static void showCameraVideo(Activity activity, int aspectX, int aspectY, boolean crop) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofVideo())
                .forResult(PictureConfig.REQUEST_CAMERA);
    }
}
