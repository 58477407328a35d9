/*
 * Holds shared constants: the external-storage data folder, auth status codes from -1 to 2, a
 * request success code, an app id, and string codes for guide media types and guide click targets.
 */
package com.ixvera.cn.jsmusicdemo.application;

import android.os.Environment;

/***
 * 常量数据存储类
 */
public class Constants {

    //数据根目录
    public static final String FILE_DATA_ROOT_PATH=Environment.getExternalStorageDirectory().getPath()+"/JXMusic/";
    public static final int AUTH_STATUS_NOT_APPLY = -1;//	未申请
    public static final int AUTH_STATUS_APPLYING = 0;//正在申请中
    public static final int AUTH_STATUS_SUCCESS = 1;//申请成功
    public static final int AUTH_STATUS_FAILED = 2;  //申请失败
    public static final int REQUEST_OK =0x00;
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String GUIDE_TYPE_VIDEO = "1"; // 1=视频   2=图片
    public static final String GUIDE_TYPE_IMAGE = "2";
    /**
     * Click-target codes are the strings "0" to "2", so they must be compared with equals rather
     * than ==.
     */
    public static final String GUIDE_CLICK_TYPE_SINGER_INFO = "0";
    public static final String GUIDE_CLICK_TYPE_ALBUM_INFO = "1";
    public static final String GUIDE_CLICK_TYPE_URL = "2";
}
