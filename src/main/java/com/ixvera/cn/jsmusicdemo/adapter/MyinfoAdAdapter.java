/*
 * Shows one advertisement per row of a BaseQuickAdapter list: convert loads the ad image into
 * iv_myinfo_ad through Glides and fills the title and description text.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.widget.ImageView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.AdBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyinfoAdAdapter extends BaseQuickAdapter<AdBean.DataBean.ListBean, BaseViewHolder> {

    public MyinfoAdAdapter() {
        super(R.layout.item_myinfo_ad, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_myinfo_ad);
        Glides.getInstance().loadFilletImg(mContext, item.getImage(), imageView);
        // A blank title or content is written as an empty string, so setText always runs and a
        // recycled row never keeps the previous ad's text.
        helper.setText(R.id.tv_myinfo_ad_title, StringUtils.isBlank(item.getTitle()) ? "" : item.getTitle());
        helper.setText(R.id.tv_myinfo_ad_desc, StringUtils.isBlank(item.getAd_content()) ? "" : item.getAd_content());
    }
}
