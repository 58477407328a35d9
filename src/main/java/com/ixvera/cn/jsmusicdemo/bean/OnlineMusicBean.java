/*
 * Public-field response holder: a code, a list of OnlineMusic entries and a RankHeaderInfoData
 * header.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import com.ixvera.cn.jsmusicdemo.bean.model.OnlineMusic;

import java.util.List;

public class OnlineMusicBean {
    public int code;
    public List<OnlineMusic> data;
    public RankHeaderInfoData rankHeaderInfoData;
}
