package com.ixvera.cn.jsmusicdemo.bean;

/**
 * 歌单分类 {code, data:[{id, name}]}, same shape as MusicClass
 */
public class FolderPlateBean extends MusicClass {
}
