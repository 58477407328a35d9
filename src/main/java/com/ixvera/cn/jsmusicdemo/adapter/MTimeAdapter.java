/*
 * Binds each item of a music feed into a row with a background image, the uploader's round avatar
 * and nickname, a background-music tag, the track name, favourite and play/stop icons, and a lyric
 * view. BaseQuickAdapter inflates the item layout and holds the data, and this class only
 * implements convert. Taps on favourite, play, share and the avatar are registered as child
 * clicks, which BaseQuickAdapter passes to the host's child-click listener instead of handling
 * them here.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.widget.ImageView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MTimeBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import me.wcy.lrcview.LrcView;

public class MTimeAdapter extends BaseQuickAdapter<MTimeBean.DataBean.ListBean, BaseViewHolder> {
    public MTimeAdapter() {
        super(R.layout.item_mtime, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MTimeBean.DataBean.ListBean item) {
        ImageView ivbg = helper.getView(R.id.iv_bg);
        Glides.getInstance().getBitmapColor(item.getThumb(), ivbg);
        Glides.getInstance().loadCircleImg(mContext, item.getFace(), (ImageView) helper.getView(R.id.iv_user_header), R.drawable.default_bigpic);
        // Blank nicknames become an empty string, so a recycled row never keeps the previous
        // nickname.
        helper.setText(R.id.tv_nick_name, StringUtils.isBlank(item.getNickname()) ? "" : item.getNickname());
        // Both branches set the tag image and text, so a row reused from an item that had music
        // info shows no stale tag. With no music info, the avatar loader is passed a null URL with
        // the default picture as fallback.
        if (item.getBgm_info() != null) {
            Glides.getInstance().loadCircleImg(mContext, item.getBgm_info().getThumb(), (ImageView) helper.getView(R.id.iv_tag), R.drawable.default_bigpic);
            if (!StringUtils.isBlank(item.getBgm_info().getBgm_name())) {
                helper.setText(R.id.tv_tag_desc, item.getBgm_info().getBgm_name());
            } else {
                helper.setText(R.id.tv_tag_desc, "");
            }
        } else {
            Glides.getInstance().loadCircleImg(mContext, null, (ImageView) helper.getView(R.id.iv_tag), R.drawable.default_bigpic);
            helper.setText(R.id.tv_tag_desc, "");
        }
        helper.setText(R.id.tv_music_name, StringUtils.isBlank(
                item.getName()) ? "" : item.getName());
        // The favourite state picks one of two fixed backgrounds on each bind.
        helper.setBackgroundRes(R.id.iv_favor, item.isFavor() ? R.mipmap.ic_mtime_favor : R.mipmap.ic_mtime_nofavor);

        ImageView viewPlay = helper.getView(R.id.iv_play);
        // ic_mtime_start is shown while isPlay is true, and ic_mtime_stop otherwise.
        if (item.isPlay()) {
            viewPlay.setBackgroundResource(R.mipmap.ic_mtime_start);
        } else {
            viewPlay.setBackgroundResource(R.mipmap.ic_mtime_stop);
        }

        LrcView lrcView = helper.getView(R.id.lrc_view);
        // Lyrics are reloaded from the item's text on every bind.
        lrcView.loadLrc(item.getMyGeCi());
        // Dragging is turned off, and the listener returns false and takes no action.
        lrcView.setDraggable(false, new LrcView.OnPlayClickListener() {
            @Override
            public boolean onPlayClick(long time) {
                return false;
            }
        });

        // Registers child views whose clicks BaseQuickAdapter forwards, with the adapter position,
        // to its item-child click listener.
        helper.addOnClickListener(R.id.ll_favor)
                .addOnClickListener(R.id.ll_play)
                .addOnClickListener(R.id.ll_share)
                .addOnClickListener(R.id.iv_user_header);
    }
}
