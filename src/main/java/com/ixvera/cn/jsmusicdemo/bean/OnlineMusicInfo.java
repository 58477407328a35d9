/*
 * Every field is static, so all code shares one current song, and each assignment overwrites the
 * value for every reader.
 */
package com.ixvera.cn.jsmusicdemo.bean;

public class OnlineMusicInfo {
    public static String songId;
    public static String songname;
    public static String singername;
    public static String artist;
    public static String url;
    public static String duration;
    public static String cover;
    public static String musicLrcurl;
    public static String userId;
}
