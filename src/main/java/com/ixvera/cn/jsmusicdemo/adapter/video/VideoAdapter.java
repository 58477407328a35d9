/*
 * Binds each video list item to an item_video cell with a rounded thumbnail, the title, a circular
 * uploader avatar and the nickname. Blank text is replaced by an empty string.
 */
package com.ixvera.cn.jsmusicdemo.adapter.video;

import android.widget.ImageView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.VideoBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoAdapter extends BaseQuickAdapter<VideoBean.DataBean.ListBean, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_video, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.DataBean.ListBean item) {
        ImageView ivShop = helper.getView(R.id.iv_video_image);
        Glides.getInstance().loadFilletImg(mContext, item.getThumb(), ivShop, R.mipmap.default_bigpic);
        String name = StringUtils.isBlank(item.getName()) ? "" : item.getName();
        helper.setText(R.id.tv_video_title, name);

        ImageView ivLogo = helper.getView(R.id.iv_video_header);
        Glides.getInstance().loadCircleImg(mContext, item.getFace(), ivLogo, R.mipmap.ic_default_header_star);

        // A null or blank nickname is written as empty text, so a reused row never keeps the
        // previous item's nickname.
        String nickName = StringUtils.isBlank(item.getNickname()) ? "" : item.getNickname();
        helper.setText(R.id.tv_video_name, nickName);
    }
}
