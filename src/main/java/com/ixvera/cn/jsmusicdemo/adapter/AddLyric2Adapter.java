/*
 * Shows each added lyric line in an item_add_lyric2 row, with a blank or null title shown as an
 * empty string.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.makemusic.MyAddMusicLyric;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddLyric2Adapter extends BaseQuickAdapter<MyAddMusicLyric,BaseViewHolder> {
    public AddLyric2Adapter() {
        super(R.layout.item_add_lyric2,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyAddMusicLyric bean) {
        // Setting empty text for blank titles keeps a recycled row from showing an earlier line.
        holder.setText(R.id.tv_lyric,StringUtils.isNotBlank(bean.getTitle()) ? bean.getTitle() : "");
    }
}
