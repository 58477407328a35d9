package com.ixvera.cn.jsmusicdemo.utils;

/**
 * 本地歌曲游标加载器的基类（TopTracksLoader 等继承它）
 */
public class SongLoader {
}
