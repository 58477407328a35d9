/*
 * Binds each video item to an item_myinfo_video cell that shows only the rounded thumbnail and the
 * title. The face and nickname are not read here.
 */
package com.ixvera.cn.jsmusicdemo.adapter.video;

import android.widget.ImageView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.VideoBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoMyInfoAdapter extends BaseQuickAdapter<VideoBean.DataBean.ListBean, BaseViewHolder> {

    public VideoMyInfoAdapter() {
        super(R.layout.item_myinfo_video, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.DataBean.ListBean item) {
        ImageView ivShop = helper.getView(R.id.iv_video_image);
        Glides.getInstance().loadFilletImg(mContext,item.getThumb(), ivShop, R.mipmap.default_bigpic);
        // A blank title is written as empty text, overwriting whatever a reused row held before.
        String name = StringUtils.isBlank(item.getName())?"":item.getName();
        helper.setText(R.id.tv_video_title, name);
    }
}
