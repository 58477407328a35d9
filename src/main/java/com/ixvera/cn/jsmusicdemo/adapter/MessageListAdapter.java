/*
 * Binds message list entries into the same row layout as MessageHomeAdapter, using the sender's
 * nickname as the title, the description as the text, and a circular avatar. A blank nickname or
 * description shows as empty text.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.widget.ImageView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MessageListBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.DataBean.ListBean, BaseViewHolder> {

    public MessageListAdapter() {
        super(R.layout.item_message_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_message_title, StringUtils.isNotBlank(item.getNickname()) ? item.getNickname() : "");
        helper.setText(R.id.tv_message_desc, StringUtils.isNotBlank(item.getDescript()) ? item.getDescript() : "");
        ImageView imageView = helper.getView(R.id.iv_image);
        // The avatar is loaded through Glides with the default star header as the fallback image.
        Glides.getInstance().loadCircleImg(mContext, item.getFace(), imageView, R.mipmap.ic_default_header_star);
    }
}
