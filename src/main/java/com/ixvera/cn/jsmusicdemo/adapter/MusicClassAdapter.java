/*
 * Lists music categories with BaseQuickAdapter, starting with no data. convert shows each item's
 * name, or empty text when the name is blank, and colors it with one color when isSelected is 1
 * and another color otherwise.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.graphics.Color;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MusicClass;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MusicClassAdapter extends BaseQuickAdapter<MusicClass.DataBean, BaseViewHolder> {
    public MusicClassAdapter() {
        super(R.layout.item_music_class, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicClass.DataBean item) {

        helper.setText(R.id.tv_name, StringUtils.isNotBlank(item.getName()) ? item.getName() : "");
        if (item.getIsSelected() == 1) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#2cb2cf"));
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#9E9E9E"));
        }
    }
}
