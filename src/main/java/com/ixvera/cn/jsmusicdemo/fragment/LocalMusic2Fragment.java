package com.ixvera.cn.jsmusicdemo.fragment;

/**
 * 本地音乐：与 DownloadedFragment 是同一个列表（扫描下载目录里的歌曲，点击播放）
 */
public class LocalMusic2Fragment extends DownloadedFragment {
}
