package com.ixvera.cn.jsmusicdemo.bean;

import java.io.Serializable;

/**
 * 专辑畅销榜 {code, data}: the chart's album rows, the same shape as NewDiscBean
 */
public class ZhuanJi_ChangXiaoBang extends NewDiscBean implements Serializable{
}
