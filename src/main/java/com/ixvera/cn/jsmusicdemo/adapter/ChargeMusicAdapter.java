package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;

/**
 * 充电排行的专辑条目，与唱片列表同一种条目（item_charge_music）
 */
public class ChargeMusicAdapter extends ChangPianAdapter {

    public ChargeMusicAdapter(Context context) {
        super(context);
    }
}
