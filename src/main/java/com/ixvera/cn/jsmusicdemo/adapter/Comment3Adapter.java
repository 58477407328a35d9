/*
 * Draws a sectioned comment list in which each CommentSection is either a header row for a
 * top-level comment (convertHead, item_comment) or a reply row (convert, item_comment_replay). The
 * header's comment travels as a JSON string in the section's header and is parsed back into
 * CommentBean.DataBean on every bind, while a reply row reads the ReplayBean held in the section's
 * t. Both kinds of row show a nickname, content, time, favour icon and a like count shortened past
 * 10000, and they register child-click ids for the owning screen.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.CommentBean;
import com.ixvera.cn.jsmusicdemo.bean.CommentSection;
import com.ixvera.cn.jsmusicdemo.bean.ReplayBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.bigkoo.pickerview.view.WheelTime;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.Date;

public class Comment3Adapter extends BaseSectionQuickAdapter<CommentSection, BaseViewHolder> {

    public Comment3Adapter() {
        // Following BaseSectionQuickAdapter's argument order, the first layout is used for reply
        // items and the second for section headers.
        super(R.layout.item_comment_replay, R.layout.item_comment, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CommentSection item) {
        // A new Gson parses the header JSON each time a header row is bound. The header must hold
        // a CommentBean.DataBean object, and malformed JSON makes fromJson throw.
        CommentBean.DataBean dataBean = new Gson().fromJson(item.header, CommentBean.DataBean.class);
        ImageView head =  helper.getView(R.id.civ_photo_header);
        Glides.getInstance().loadCircleImg(mContext, dataBean.getFace(), head, R.mipmap.touxiang);
        helper.setText(R.id.tv_nick_name, dataBean.getNickname());
        // 评论时间
        long contentTime = StringUtils.isBlank(dataBean.getCreatetime()) ? 0 : Long.parseLong(dataBean.getCreatetime());
        helper.setText(R.id.tv_content, !StringUtils.isBlank(dataBean.getContent()) ? dataBean.getContent() : "");
        // createtime counts seconds, which is why it is multiplied by 1000 for Date. Only the
        // first ten characters of WheelTime.dateFormat's output are kept, and a blank createtime
        // leaves the time empty.
        String time = StringUtils.isBlank(dataBean.getCreatetime()) ? "" : WheelTime.dateFormat.format(new Date(contentTime * 1000)).substring(0, 10);
        helper.setText(R.id.tv_time, time);


        // This is the same favour rule as the reply rows: "1" means the raised icon, and
        // getIs_favor must not return null.
        if (dataBean.getIs_favor().equals("1")) {
            helper.setBackgroundRes(R.id.iv_header_favor_star, R.mipmap.icon_friendcicle_up);
        } else {
            helper.setBackgroundRes(R.id.iv_header_favor_star, R.mipmap.icon_friendcicle_down);
        }
        // The count is hidden when blank or not positive, shown as is below 10000, and otherwise
        // shown in tens of thousands with one decimal plus 万; for example, 25000 gives 2.5万.
        if (!StringUtils.isBlank(dataBean.getLike_num())) {
            int like_num = Integer.parseInt(dataBean.getLike_num());
            if (like_num > 0) {
                helper.getView(R.id.tv_friemd_up).setVisibility(View.VISIBLE);
                if (like_num < 10000) {
                    helper.setText(R.id.tv_friemd_up, "" + like_num);
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    helper.setText(R.id.tv_friemd_up, "" + decimalFormat.format((float) like_num / 10000) + "万");
                }
            } else {
                helper.getView(R.id.tv_friemd_up).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_friemd_up).setVisibility(View.GONE);
        }

        // Each of the header's body, favour area and avatar reports its own child click.
        helper.addOnClickListener(R.id.ll_header_main);
        helper.addOnClickListener(R.id.ll_header_favor_star);
        helper.addOnClickListener(R.id.civ_photo_header);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommentSection item) {
        // For a non-header section, t holds the reply.
        ReplayBean item1 = item.t;
        if (item1.getMember_info() != null && !StringUtils.isBlank(item1.getMember_info().getNickname()))
            helper.setText(R.id.tv_replay_nick_name, "" + item1.getMember_info().getNickname());
        else
            helper.setText(R.id.tv_replay_nick_name, "");

        if (item1.getOther_member_info() != null && !StringUtils.isBlank(item1.getOther_member_info().getNickname())) {
            // Unlike Comment2Adapter, the content here is black and is followed by an empty grey
            // font tag; the prefix is grey and the nickname blue.
            helper.setText(R.id.tv_replay_content, Html.fromHtml("<font color=\"#9E9E9E\">回复</font>" + "<font  color=\"#2cb2cf\" >" + item1.getOther_member_info().getNickname() +
                    "</font>:" +
                    "<font  color=\"#000000\" >" + item1.getContent() + "</font>" +" <font  color=\"#9E9E9E\" ><font>"));
        } else {
            helper.setText(R.id.tv_replay_content, !StringUtils.isBlank(item1.getContent()) ? item1.getContent() : "");
        }
        String time = item1.getCreate_time();
        helper.setText(R.id.tv_replay_time, "" + time);
        // The link is visible only when the value is 1. This row also registers the link as a
        // click target below.
        if (item1.getIsShowAllComment() == 1) {
            helper.getView(R.id.tv_all_comment).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_all_comment).setVisibility(View.GONE);
        }

        if (item1.getIs_favor().equals("1")) {
            helper.setBackgroundRes(R.id.iv_body_favor_star, R.mipmap.icon_friendcicle_up);
        } else {
            helper.setBackgroundRes(R.id.iv_body_favor_star, R.mipmap.icon_friendcicle_down);
        }
        if (!StringUtils.isBlank(item1.getLike_num())) {
            int like_num = Integer.parseInt(item1.getLike_num());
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
        // Member info may be null, as the nickname check above allows; no face URL is passed then.
        Glides.getInstance().loadCircleImg(mContext, item1.getMember_info() != null ? item1.getMember_info().getFace() : null, imageView, R.mipmap.touxiang);
        // Reply rows register four child-click ids, including the all-comments link, which
        // Comment2Adapter does not register.
        helper.addOnClickListener(R.id.ll_body_main);
        helper.addOnClickListener(R.id.tv_all_comment);
        helper.addOnClickListener(R.id.ll_body_favor_star);
        helper.addOnClickListener(R.id.civ_replay_photo);
    }
}
