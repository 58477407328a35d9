package com.ixvera.cn.jsmusicdemo.bean;

import java.io.Serializable;

/**
 * Holds no fields, so serializing it writes only the class descriptor.
 */
public class ZhuanJi_ChangXiaoBang implements Serializable{
}
