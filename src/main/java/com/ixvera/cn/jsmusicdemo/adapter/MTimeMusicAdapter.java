/*
 * Binds feed items into a music card with a rounded-corner cover, a circular uploader avatar, the
 * track and uploader names, and a play count. The count is hidden when it is zero or missing and
 * shown as-is below 10000. Larger counts are shown in units of ten thousand with one decimal and
 * the 万 suffix.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.view.View;
import android.widget.ImageView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MTimeBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

public class MTimeMusicAdapter extends BaseQuickAdapter<MTimeBean.DataBean.ListBean, BaseViewHolder> {
    public MTimeMusicAdapter() {
        super(R.layout.item_mtime_music, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MTimeBean.DataBean.ListBean item) {
        ImageView ivCover = helper.getView(R.id.iv_bg);
        Glides.getInstance().loadFilletImg(mContext, item.getThumb(), ivCover, R.drawable.default_bigpic);
        ImageView ivPeople = helper.getView(R.id.iv_people);
        Glides.getInstance().loadCircleImg(mContext, item.getFace(), ivPeople, R.mipmap.ic_default_header_star);
        helper.setText(R.id.tv_music_name, !StringUtils.isBlank(item.getName()) ? item.getName() : "");
        helper.setText(R.id.tv_people_name, !StringUtils.isBlank(item.getNickname()) ? item.getNickname() : "");
        // A blank count is treated as 0; any other non-numeric string makes Integer.parseInt throw
        // NumberFormatException.
        int playCount = Integer.parseInt(!StringUtils.isBlank(item.getPlay_count()) ? item.getPlay_count() : "0");
        if (playCount <= 0) {
            helper.getView(R.id.tv_play_num).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_play_num).setVisibility(View.VISIBLE);
            if (playCount < 10000) {
                helper.setText(R.id.tv_play_num, "" + playCount);
            } else {
                // For example, 12345 / 10000.0f is about 1.2345, which formats with one decimal as
                // 1.2, so the row shows 1.2万; a count of exactly 10000 shows 1.0万.
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                helper.setText(R.id.tv_play_num, decimalFormat.format(playCount / 10000.0f) + "万");
            }
        }
    }
}
