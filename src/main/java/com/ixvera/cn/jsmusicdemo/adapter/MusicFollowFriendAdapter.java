/*
 * Fills one card per friend post in a BaseQuickAdapter list. convert maps a DataBean onto the item
 * layout: round avatar, nickname, verification badge and text, title, like, share and comment
 * counts, like state, time, content and an image grid. A count that is blank or "0" is shown as
 * empty text. The like and share areas are registered as child click targets so clicks on them
 * reach the adapter's child-click handling.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MusicFriendBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

public class MusicFollowFriendAdapter extends BaseQuickAdapter<MusicFriendBean.DataBean, BaseViewHolder> {

    public MusicFollowFriendAdapter() {
        // Starts with no data, passing null as the initial list.
        super(R.layout.item_musicfriend, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicFriendBean.DataBean item) {

        // Both branches load into the same view with the same placeholder; a blank face url is
        // passed as null.
        if (!StringUtils.isBlank(item.getFace())) {
            ImageView imageView = helper.getView(R.id.iv_head);
            Glides.getInstance().loadCircleImg(mContext, item.getFace(), imageView, R.mipmap.ic_default_header_star);
        } else {
            Glides.getInstance().loadCircleImg(mContext, null, (ImageView) helper.getView(R.id.iv_head), R.mipmap.ic_default_header_star);
        }

        //昵称
        helper.setText(R.id.itemfind_tv_name,
                StringUtils.isNotBlank(item.getNickname()) ? item.getNickname() : "");

        // Flag "1" shows the badge and the info text; any other value, null included, hides both.
        if ("1".equals(item.getVeryfy())) {//认证
            helper.getView(R.id.iv_auth_type).setVisibility(View.VISIBLE);
            helper.getView(R.id.itemfind_tv_auth_info).setVisibility(View.VISIBLE);
            helper.setText(R.id.itemfind_tv_auth_info, "" + item.getRenzheng_info());
            ImageView imageView = helper.getView(R.id.iv_auth_type);
            // Type "0" picks the red badge; every other type, null included, picks the blue one.
            if ("0".equals(item.getType())) {//红V
                imageView.setImageResource(R.mipmap.ic_v_red);
            } else {//蓝V
                imageView.setImageResource(R.mipmap.iv_v_blue);
            }
        } else {//未认证
            helper.getView(R.id.iv_auth_type).setVisibility(View.GONE);
            helper.getView(R.id.itemfind_tv_auth_info).setVisibility(View.GONE);
        }

        //标题
        helper.setText(R.id.itemfind_tv_title,
                !StringUtils.isBlank(item.getTitle()) ? item.getTitle() : "");

        // 设置获赞数
        if (!StringUtils.isBlank(item.getZan()) && !item.getZan().equals("0")) {
            // A non-numeric count throws NumberFormatException here.
            int zan = Integer.parseInt(!StringUtils.isBlank(item.getZan()) ? item.getZan() : "0");
            // Below 10000 the raw number is shown; from 10000 up it is divided by 10000 with one
            // decimal, e.g. 12345 gives 1.2 followed by 万.
            if (zan < 10000) {
                helper.setText(R.id.tv_like, "" + zan);
            } else {
                DecimalFormat df = new DecimalFormat("0.0");
                float v = (float) zan / 10000;
                helper.setText(R.id.tv_like, df.format(v) + "万");
            }
        } else {
            helper.setText(R.id.tv_like, "");
        }

        //            点赞
        if (item.getIs_favor() == 1) {
            // is_favor 1 uses the up icon as background; any other value uses the down icon.
            helper.getView(R.id.iv_like).setBackgroundResource(R.mipmap.icon_friendcicle_up);
        } else {
            helper.getView(R.id.iv_like).setBackgroundResource(R.mipmap.icon_friendcicle_down);
        }

        //发布时间
        helper.setText(R.id.itemfind_tv_time,
                "" + OtherUtils.getDateFromSeconds(item.getCreatetime()));
        //设置内容
        helper.setText(R.id.itemfind_tv_content,
                "" + item.getContent());

        //设置分享数
        if (!StringUtils.isBlank(item.getFenxiang()) && !item.getFenxiang().equals("0")) {
            helper.setText(R.id.tv_share, "" + item.getFenxiang());
        } else {
            helper.setText(R.id.tv_share, "");
        }
        // 设置评论数
        if (!StringUtils.isBlank(item.getCount()) && !item.getCount().equals("0")) {
            helper.setText(R.id.tv_say, "" + item.getCount());
        } else {
            helper.setText(R.id.tv_say, "");
        }

        //配图
        RecyclerView gv_imgs = helper.getView(R.id.rv_image);

        // A null or empty image list hides the grid.
        if (item.getImage() != null && item.getImage().size() > 0) {
            gv_imgs.setVisibility(View.VISIBLE);
            gv_imgs.setHasFixedSize(true);
            // Fewer than 3 images give 2 columns with setDpValue(100), otherwise 3 columns with
            // setDpValue(80); e.g. 2 images give a 2-column grid.
            int spans = 3;//默认3列
            // A new grid adapter and layout manager are made on every bind, so a recycled card
            // does not keep the previous post's images.
            FriendGridAdapter imgAdapter = new FriendGridAdapter(mContext);
            if (item.getImage().size() < 3) {
                imgAdapter.setDpValue(100);//设置图片宽高
                spans = 2;
            } else {
                imgAdapter.setDpValue(80);//设置图片宽高
            }
            gv_imgs.setLayoutManager(new GridLayoutManager(mContext, spans));//设置网格列数
            imgAdapter.setItems(item.getImage());
            gv_imgs.setAdapter(imgAdapter);

        } else {
            gv_imgs.setVisibility(View.GONE);
        }

        // Clicks on the like and share areas are handed to the adapter's child click listener
        // rather than handled here.
        helper.addOnClickListener(R.id.ll_like).addOnClickListener(R.id.ll_share);
    }

}
