/*
 * Renders song-list entries as selectable rows with name, singer and a circle marker whose taps
 * reach the adapter's child-click listener.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MusicListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddSongAdapter extends BaseQuickAdapter<MusicListBean.DataBean, BaseViewHolder> {

    public AddSongAdapter() {
        super(R.layout.item_add_love_song, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicListBean.DataBean item) {
        // Empty text replaces blank or null names and singers, so reused rows show nothing stale.
        if (StringUtils.isNotBlank(item.getName())) {
            helper.setText(R.id.tv_song_name, item.getName());
        }else {
            helper.setText(R.id.tv_song_name,"");
        }
        if (StringUtils.isNotBlank(item.getSingerName())) {
            helper.setText(R.id.tv_song_user, item.getSingerName());
        }else {
            helper.setText(R.id.tv_song_user,"");
        }
        // A value of 1 marks the row as selected with the blue circle; 0 or any other value shows
        // grey.
        if (item.getIsSelected() == 1){
            helper.getView(R.id.iv_circle).setBackgroundResource(R.mipmap.ic_circle_blue);
        }else {
            helper.getView(R.id.iv_circle).setBackgroundResource(R.mipmap.ic_circle_grey);
        }
        helper.addOnClickListener(R.id.iv_circle);
    }
}
