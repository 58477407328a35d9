/*
 * Binds one reply (ReplayBean) to an item_comment_replay row for a BaseQuickAdapter list:
 * nickname, reply text, creation time, an all-comments link, a favour icon, a like count and a
 * circular avatar. When the reply is aimed at another member, the text is built as coloured HTML
 * that names that member. Clicks on the body, the favour area and the avatar are registered as
 * child clicks, so the screen that owns the adapter handles them through BaseQuickAdapter's
 * child-click listener.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.ReplayBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

public class Comment2Adapter extends BaseQuickAdapter<ReplayBean, BaseViewHolder> {


    public Comment2Adapter() {
        // item_comment_replay is the row layout. No initial list is passed here; the data comes in
        // later through the base adapter.
        super(R.layout.item_comment_replay, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplayBean item) {
        helper.addOnClickListener(R.id.ll_body_main);
        helper.addOnClickListener(R.id.ll_body_favor_star);
        helper.addOnClickListener(R.id.civ_replay_photo);
        // The nickname is only set when present. Otherwise the nickname text is cleared.
        if (item.getMember_info() != null && !StringUtils.isBlank(item.getMember_info().getNickname()))
            helper.setText(R.id.tv_replay_nick_name, "" + item.getMember_info().getNickname());
        else
            helper.setText(R.id.tv_replay_nick_name, "");

        if (item.getOther_member_info() != null && !StringUtils.isBlank(item.getOther_member_info().getNickname())) {
            // The HTML shows a grey prefix, the other member's nickname in blue, a colon, and then
            // the content in grey.
            helper.setText(R.id.tv_replay_content, Html.fromHtml("<font color=\"#9E9E9E\">回复</font>" + "<font  color=\"#2cb2cf\" >" + item.getOther_member_info().getNickname() +
                    "</font>:" +
                    "<font  color=\"#9E9E9E\" >" + item.getContent() + "</font>"));
        } else {
            helper.setText(R.id.tv_replay_content, item.getContent());
        }
        String time = item.getCreate_time();
        helper.setText(R.id.tv_replay_time, "" + time);
        // A value of 1 shows the tv_all_comment link and any other value hides it, so a reused row
        // never keeps the previous row's state.
        if (item.getIsShowAllComment() == 1) {
            helper.getView(R.id.tv_all_comment).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_all_comment).setVisibility(View.GONE);
        }

        // An is_favor of "1" selects the raised icon and any other value selects the lowered one.
        // getIs_favor must not return null, because equals is called on it.
        if (item.getIs_favor().equals("1")) {
            helper.setBackgroundRes(R.id.iv_body_favor_star, R.mipmap.icon_friendcicle_up);
        } else {
            helper.setBackgroundRes(R.id.iv_body_favor_star, R.mipmap.icon_friendcicle_down);
        }
        // The count is hidden when blank, zero or negative. Below 10000 it shows as is. From 10000
        // up it is divided by 10000, formatted to one decimal and suffixed with 万; for example,
        // 12345 gives 1.2345 and shows as 1.2万. A non-numeric value makes parseInt throw.
        if (!StringUtils.isBlank(item.getLike_num())) {
            int like_num = Integer.parseInt(item.getLike_num());
            if (like_num > 0) {
                helper.getView(R.id.tv_body_favor_star).setVisibility(View.VISIBLE);
                if (like_num < 10000) {
                    helper.setText(R.id.tv_body_favor_star, "" + like_num);
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    helper.setText(R.id.tv_body_favor_star, "" + decimalFormat.format((float) like_num / 10000) + "万");
                }
            } else {
                helper.getView(R.id.tv_body_favor_star).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_body_favor_star).setVisibility(View.GONE);
        }
        ImageView imageView = helper.getView(R.id.civ_replay_photo);
        // Without member info, no face is passed and the default avatar applies.
        Glides.getInstance().loadCircleImg(mContext, item.getMember_info() != null ? item.getMember_info().getFace() : null, imageView, R.mipmap.touxiang);
    }

}
