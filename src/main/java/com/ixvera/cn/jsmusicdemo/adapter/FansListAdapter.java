/*
 * Binds fan-list entries in a quick-adapter list: each row shows a two-digit rank, a circular
 * avatar and a nickname, and the avatar is registered for child clicks.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.widget.ImageView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.FansListBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FansListAdapter extends BaseQuickAdapter<FansListBean.DataBean.ListBean, BaseViewHolder> {
    public FansListAdapter() {
        super(R.layout.item_fans_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansListBean.DataBean.ListBean item) {
        // Rank is position plus one, padded to two digits below 10: position 0 shows 01, position
        // 9 shows 10.
        int adapterPosition = helper.getAdapterPosition() + 1;
        if (adapterPosition < 10) {
            helper.setText(R.id.tv_sort, "0" + adapterPosition);
        } else {
            helper.setText(R.id.tv_sort, adapterPosition + "");
        }

        ImageView cv_photo = helper.getView(R.id.cv_photo);
        Glides.getInstance().loadCircleImg(mContext, item.getFace(), cv_photo, R.mipmap.ic_default_header_star);

        String tv_singer_name = "";
        // A blank nickname leaves the text empty, so a recycled row never keeps the previous name.
        if (!StringUtils.isBlank(item.getNickname())) {
            tv_singer_name = item.getNickname();
        }
        helper.setText(R.id.tv_singer_name, tv_singer_name);
        helper.addOnClickListener(R.id.cv_photo);
    }
}
