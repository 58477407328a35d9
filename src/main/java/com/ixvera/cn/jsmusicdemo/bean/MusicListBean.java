package com.ixvera.cn.jsmusicdemo.bean;

/**
 * 歌曲列表 {code, headerInfo, data}, same shape as NewSongBean
 */
public class MusicListBean extends NewSongBean {
}
