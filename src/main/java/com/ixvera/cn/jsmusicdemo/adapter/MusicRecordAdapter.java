/*
 * Fills each play-record row through BaseQuickAdapter. convert loads the item's thumb into a
 * rounded image, with default_bigpic as the placeholder, then writes the title, nickname and
 * creation time. setOtherUserId only stores the id, and convert does not read it.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.widget.ImageView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MusicRecordBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MusicRecordAdapter extends BaseQuickAdapter<MusicRecordBean.DataBean.ListBean, BaseViewHolder> {
    private String otherUserId;

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public MusicRecordAdapter() {
        super(R.layout.item_music_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicRecordBean.DataBean.ListBean listBean) {
        ImageView imageView = helper.getView(R.id.iv_content);
        String image = listBean.getThumb();
        Glides.getInstance().loadFilletImg(mContext, image, imageView, R.drawable.default_bigpic);
        // Any name that isBlank reports as blank is written as "", so each bind sets the text and
        // a recycled row does not keep the previous item's text.
        helper.setText(R.id.tv_title, !StringUtils.isBlank(listBean.getName()) ? listBean.getName() : "");
        helper.setText(R.id.tv_nick_name, !StringUtils.isBlank(listBean.getNickname()) ? listBean.getNickname() : "");
        helper.setText(R.id.tv_nick_time, !StringUtils.isBlank(listBean.getCreate_time()) ? listBean.getCreate_time() : "");
    }
}
