/*
 * Renders accompaniment list rows: cover image, name, singer, usage count and a favourite icon
 * whose taps go to the adapter's child-click listener.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.widget.ImageView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.AccompanyMainBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

public class AccompanyListAdapter extends BaseQuickAdapter<AccompanyMainBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Starts with no data; rows appear once the owner sets a list.
     */
    public AccompanyListAdapter() {
        super(R.layout.item_accompany_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccompanyMainBean.DataBean.ListBean item) {
        Glides.getInstance().loadFilletImg(mContext, item.getThumb(), (ImageView) helper.getView(R.id.iv_accompany_image), R.mipmap.default_bigpic);
        helper.setText(R.id.tv_accompany_name, !StringUtils.isBlank(item.getBgm_name()) ? item.getBgm_name() : "");
        helper.setText(R.id.tv_accompany_desc, !StringUtils.isBlank(item.getBgm_singer()) ? item.getBgm_singer() : "");
        int num = item.getUse_count();
        // Counts of 10000 or more are shown in units of ten thousand with one decimal place, e.g.
        // 123456 becomes 12.3 followed by the ten-thousand suffix.
        if (num < 10000) {
            helper.setText(R.id.tv_accompany_use_num, num + "人使用");
        } else {
            helper.setText(R.id.tv_accompany_use_num, new DecimalFormat("0.0").format(num / 10000f) +
                    "万人使用");
        }
        // Only an is_favor of 1 shows the icon_loverd image; any other value shows icon_lover.
        if (item.getIs_favor() == 1) {
            helper.setBackgroundRes(R.id.iv_accompany_lover, R.mipmap.icon_loverd);
        } else {
            helper.setBackgroundRes(R.id.iv_accompany_lover, R.mipmap.icon_lover);
        }
        helper.addOnClickListener(R.id.iv_accompany_lover);
    }
}
