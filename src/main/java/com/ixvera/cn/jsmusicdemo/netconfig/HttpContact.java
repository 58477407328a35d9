/*
 * Holds constants shared by the network code: three message strings shown to users and int codes
 * for request outcomes. Every int value here differs from the others, so a switch over these codes
 * never has two matching cases. A new code must pick an unused number.
 */
package com.ixvera.cn.jsmusicdemo.netconfig;

public class HttpContact {
    public static final String REQUEST_FAILED = "网络请求失败，请稍后重试";
    public static final String REQUEST_NO_NET = "网络连接失败，请检查网络！";
    public static final String SELECT_NO = "没有查询到数据";
    /**
     * 请求成功
     */
    public static final int SUCCESS = 0x001;
    /**
     * 请求失败
     */
    public static final int FAILED = 0X002;
    /**
     * 网络连接失败
     */
    public static final int NET_FAILED = 0X003;
    /**
     * 发送验证码成功
     */
    public static final int SendCodeSUCCESS = 0X004;
    /**
     * 绑定失败
     */
    public static final int Bind_FAILED = 0X008;
    /**
     * SUCCESS1 to SUCCESS9 take the consecutive numbers 24 to 32, which sit between the publish
     * codes and UPDATE_PHOTO_SUCCESS.
     */
    public static final int SUCCESS1 = 24;
    public static final int SUCCESS2 = 25;
    public static final int SUCCESS3 = 26;
    public static final int SUCCESS4 = 27;
    public static final int SUCCESS5 = 28;
    public static final int SUCCESS6 = 29;
    public static final int SUCCESS7 = 30;
    public static final int SUCCESS8 = 31;
    public static final int SUCCESS9 = 32;
    /**
     * 发布成功
     */
    public static final int PUBLISH_SUCCESS = 20;
    /**
     * 修改成功
     */
    public static final int UPDATESUCCESS = 21;
    /**
     * Takes 22, the number just after PUBLISH_SUCCESS and UPDATESUCCESS.
     */
    public static final int VOLICESUCCESS = 22;
    /**
     * 修改头像成功
     */
    public static final int UPDATE_PHOTO_SUCCESS = 33;
    /**
     * 获取歌词
     */
    public static final int GET_MUSIC_LRC = 34;
    /**
     * Takes 35, the number right after GET_MUSIC_LRC.
     */
    public static final int GET_MUSIC_PEOPLE = 35;
    /**
     * 点赞成功
     */
    public static final int LIKE_SUCCESS = 38;
    /**
     * 获得banner图成功;
     */
    public static final int GET_BANNER_SUCCESS = 37;

    /**
     * Takes 36, which is different from SELECT_NODATA (40), so these two empty-result codes stay
     * apart.
     */
    public static final int GET_NO_DATA = 36;
    public static final int GET_PALTE_SUCCESS = 39;
    /**
     * 获得用户个人信息成功;
     */
    public static final int GET_INFO_SUCCESS = 41;
    /**
     * 查询为空;
     */
    public static final int SELECT_NODATA = 40;
    /**
     * 添加成功;
     */
    public static final int ADD_SUCCESS = 42;
    /**
     * 更新失败;
     */
    public static final int UPDATE_FAILER = 45;
    /**
     * 获取用户列表
     */
    public static final int GETALLUSER_SUCCESS = 56;
}
