/*
 * Builds one marquee item view per ad entry from the ad_view_img layout, whose only filled view is
 * the ad image loaded through Glides.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.AdBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.gongwen.marqueen.MarqueeFactory;

/**
 * 跑马灯
 */
public class AdViewImageMF extends MarqueeFactory<RelativeLayout, AdBean.DataBean.ListBean> {
    private LayoutInflater inflater;
    private Context mContext;

    public AdViewImageMF(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public RelativeLayout generateMarqueeItemView(AdBean.DataBean.ListBean dataBean) {
        // A fresh view is inflated for every entry, with no parent, so no item view is shared
        // between entries; the caller places the returned view.
        RelativeLayout marqueeView = (RelativeLayout) inflater.inflate(R.layout.ad_view_img, null);
        ImageView imageView = (ImageView)marqueeView.findViewById(R.id.iv_ad);
        Glides.getInstance().loadFilletImg(mContext,dataBean.getImage(),imageView);
        return marqueeView;
    }
}
