/*
 * Binds each video list item to a full-size playback row with a circular avatar, a title, a poster
 * and source on the player view, and a favourite icon. Taps on the row's action icons are
 * forwarded to the adapter's child-click listener. The player's size comes from width and height,
 * which the host sets through the setters before rows are bound.
 */
package com.ixvera.cn.jsmusicdemo.adapter.video;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.VideoBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.tiktok.JzvdStdTikTok;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PlayVideoAdapter extends BaseQuickAdapter<VideoBean.DataBean.ListBean, BaseViewHolder> {
    public static final String TAG = BaseQuickAdapter.class.getSimpleName();
    /**
     * Pixel width and height applied to every player view. Both start at 0, so a row bound before
     * the setters are called gets a 0x0 player.
     */
    private int width;
    private int height;

    public void setHeight(int heights) {
        this.height = heights;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public PlayVideoAdapter() {
        super(R.layout.item_play_video, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.DataBean.ListBean item) {
        Glides.getInstance().loadCircleImg(mContext, item.getFace(), (ImageView) helper.getView(R.id.iv_header), R.mipmap.default_bigpic);
        // A blank name is shown as empty text rather than left unset.
        helper.setText(R.id.tv_title, StringUtils.isNotBlank(item.getName()) ? item.getName() : "");

        JzvdStdTikTok videoPlayer = helper.getView(R.id.videoplayer);
        Glides.getInstance().loadRectangleImg(mContext, item.getThumb(), videoPlayer.posterImageView, R.mipmap.default_bigpic);
        // The cast only works if the player's parent in item_play_video is a RelativeLayout. The
        // new size takes effect only because setLayoutParams is called afterwards.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        linearParams.width = width;
        linearParams.height = height;
        videoPlayer.setLayoutParams(linearParams);
        videoPlayer.setUp(item.getUrl(),"");
        ImageView favor = helper.getView(R.id.iv_favor);
        // Only a flag of exactly 1 shows the favoured icon; 0 or any other value shows the
        // unfavoured one.
        if (item.getIsFavor() == 1) {
            Glides.getInstance().loadNodefaultImg(mContext, R.mipmap.ic_mtime_favor, favor);
        } else {
            Glides.getInstance().loadNodefaultImg(mContext, R.mipmap.ic_mtime_nofavor, favor);
        }
        helper.addOnClickListener(R.id.iv_header).addOnClickListener(R.id.iv_favor)
                .addOnClickListener(R.id.iv_comment).addOnClickListener(R.id.iv_gift)
                .addOnClickListener(R.id.iv_option);
    }
}
