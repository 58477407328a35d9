/*
 * Holds the local folder paths and the key strings under which app settings and user data are
 * stored. The folder paths are computed from the external storage directory when the class is
 * first initialized. Every other field is a compile-time constant that is copied into callers.
 */
package com.ixvera.cn.jsmusicdemo.netconfig;

import android.os.Environment;

public class SPConstant {
    //app目录
    public static final String FILE_DATA_ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/Tjnla/";
    public static final String FILE_DATA_PICTURE_PATH = FILE_DATA_ROOT_PATH + "picture/";
    public static final String FILE_DATA_AUDIO_PATH = FILE_DATA_ROOT_PATH + "audio/";
    public static final String FILE_DATA_AVATAR_PATH = FILE_DATA_ROOT_PATH + "avatar/";
    //sp文件
    public static final String PACKAGE_NAME = "com.ixvera.cn.jsmusicdemo";
    public static final String PUBLIC_INFO = "public_info";
    public static final String PUBLIC_STATUS = "public_status";

    public static final String COUPON_NUM="coupon_num";

    public static final String SONG_NUM_RECENT="song_num_recent";//最近播放的歌曲
    public static final String SONG_NUM_LIKE="song_num_like";//喜欢的歌曲
    public static final String SONG_NUM_LOCAL="song_num_local";//本地的歌曲
    public static final String SONG_NUM_DOWN="song_num_down";//下载的歌曲
    public static final String SONG_NUM_BUY="song_num_buy";//购买的歌曲

    /**
     * Lookups match on the string value, not on the constant name, and some of them differ:
     * SIGN_DAY_NUM is "sign_num_day" and RECIVE_ENABLE is "receive_enable".
     */
    public static final String SIGN_DAY_NUM="sign_num_day";//签到的天数
    public static final String INVITE_CODE="invite_code";
    public static final String RECIVE_ENABLE="receive_enable";
    public static final String SP_IS_LOGIN = "is_login";
    public static final String SP_FIRST_LOGIN = "first_login";
    public static final String LOGIN_TYPE = "login_type";

    public static final String SP_UID = "uid";
    public static final String SP_USER_NAME = "username";
    public static final String SP_USER_PONE = "phone";
    public static final String SP_USER_SEX = "sex";
    public static final String SP_USER_QIANMING = "qianming";
    public static final String SP_USER_PHOTO = "photo";
    public static final String SP_USER_GRADE = "grade";
    public static final String SP_ADDRESSS = "address";
    public static final String RANKING_LIST = "ranking_list";

    //网络设置
    public static final String ONLY_WIFI="only_wifi";
    /**
     * These six keys pair a connection state, with or without Wi-Fi, with a level of best, normal
     * or higher. The normal pair's strings are "no_wifi_naromal" and "wifi_naromal", so they must
     * be matched exactly.
     */
    public static final String NO_WIFI_BEST="no_wifi_best";
    public static final String WIFI_BEST="wifi_best";
    public static final String NO_WIFI_NORMAL="no_wifi_naromal";
    public static final String WIFI_NORMAL="wifi_naromal";
    public static final String N0_WIFI_HIGHER="no_wifi_higher";
    public static final String WIFI_HIGHER="wifi_higher";
    public static final String DOWN_SINGER_PIC="down_singer_pic";

    //广告位id
    public static final String AD_SPLASH="YOUR_AD_SPLASH_ID";
    public static final String AD_SIGIN="YOUR_AD_SIGIN_ID";
    public static final String AD_FRIEND_LIST="YOUR_AD_FRIEND_LIST_ID";
    public static final String AD_FRIEND_DETAIL="YOUR_AD_FRIEND_DETAIL_ID";

}
