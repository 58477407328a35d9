/*
 * Adds no behavior of its own to NewDiscAdapter.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;

/**
 * 充电排行的专辑条目，与新碟同一种条目（ZhuanJi_ChangXiaoBang 的 data）
 */
public class ChargeMusicAdapter extends NewDiscAdapter {

    public ChargeMusicAdapter(Context context) {
        super(context);
    }
}
