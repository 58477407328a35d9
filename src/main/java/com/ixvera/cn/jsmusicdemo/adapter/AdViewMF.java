/*
 * Builds one marquee item view per ad entry from the ad_view layout, showing the ad image and,
 * when the entry has any, its text.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.AdBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.gongwen.marqueen.MarqueeFactory;

/**
 * 跑马灯
 */
public class AdViewMF extends MarqueeFactory<RelativeLayout, AdBean.DataBean.ListBean> {
    private LayoutInflater inflater;
    private Context mContext;

    public AdViewMF(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public RelativeLayout generateMarqueeItemView(AdBean.DataBean.ListBean dataBean) {
        // Inflated fresh and with no parent for each entry, so every item gets its own views.
        RelativeLayout marqueeView = (RelativeLayout) inflater.inflate(R.layout.ad_view, null);
        ImageView imageView = (ImageView)marqueeView.findViewById(R.id.iv_ad);
        Glides.getInstance().loadFilletImg(mContext,dataBean.getImage(),imageView);
        // Empty or null ad content leaves the layout's own text in tv_ad as it is instead of
        // blanking it.
        if (!TextUtils.isEmpty(dataBean.getAd_content())){
            TextView textView = (TextView) marqueeView.findViewById(R.id.tv_ad);
            textView.setText(dataBean.getAd_content());
        }
        return marqueeView;
    }
}
