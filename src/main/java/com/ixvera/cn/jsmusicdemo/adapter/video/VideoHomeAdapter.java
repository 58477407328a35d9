/*
 * Fills item_home_video rows with the same fields as VideoAdapter: rounded thumbnail, title,
 * circular avatar and nickname. It differs in its layout and in the avatar view id iv_people.
 */
package com.ixvera.cn.jsmusicdemo.adapter.video;

import android.widget.ImageView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.VideoBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoHomeAdapter extends BaseQuickAdapter<VideoBean.DataBean.ListBean, BaseViewHolder> {

    public VideoHomeAdapter() {
        super(R.layout.item_home_video, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.DataBean.ListBean item) {
        ImageView ivShop = helper.getView(R.id.iv_video_image);
        Glides.getInstance().loadFilletImg(mContext,item.getThumb(), ivShop, R.mipmap.default_bigpic);
        // A blank title is set as an empty string rather than skipped, so a recycled row does not
        // keep the previous item's title.
        String name = StringUtils.isBlank(item.getName())?"":item.getName();
        helper.setText(R.id.tv_video_title, name);

        ImageView ivLogo = helper.getView(R.id.iv_people);
        Glides.getInstance().loadCircleImg(mContext, item.getFace(), ivLogo,R.mipmap.ic_default_header_star);

        String nickName = StringUtils.isBlank(item.getNickname()) ? "" :item.getNickname();
        helper.setText(R.id.tv_video_name, nickName);

    }
}
