/*
 * Binds message summary rows: every row gets the fixed title 互动消息 and the item's description, with
 * a blank description shown as empty text. BaseQuickAdapter supplies the layout handling and data
 * storage; only convert is defined here.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MessageHomeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MessageHomeAdapter extends BaseQuickAdapter<MessageHomeBean.DataBean, BaseViewHolder> {

    public MessageHomeAdapter() {
        super(R.layout.item_message_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageHomeBean.DataBean item) {
        helper.setText(R.id.tv_message_title, "互动消息");
        helper.setText(R.id.tv_message_desc, StringUtils.isNotBlank(item.getDescript()) ? item.getDescript() : "");
    }
}
