package com.ixvera.cn.jsmusicdemo.bean;

import java.io.Serializable;

/**
 *
 * 音色
 */
public class MusicToneBean implements Serializable {
}
