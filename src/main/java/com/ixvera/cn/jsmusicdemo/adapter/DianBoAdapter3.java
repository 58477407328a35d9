/*
 * Adds nothing to DianBoAdapter; it is the same grid under another type name.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;

/**
 * 与 DianBoAdapter 相同的封面网格
 */
public class DianBoAdapter3 extends DianBoAdapter {

    public DianBoAdapter3(Context context) {
        super(context);
    }
}
