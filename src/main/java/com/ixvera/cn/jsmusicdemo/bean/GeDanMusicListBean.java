package com.ixvera.cn.jsmusicdemo.bean;

/**
 * 歌单详情 {code, data:{gedanInfo, dataList}}, same shape as GeDanMusicListBean2.
 */
public class GeDanMusicListBean extends GeDanMusicListBean2 {
}
