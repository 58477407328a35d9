/*
 * Shows a user's posts through BaseQuickAdapter, where each row gets the first image, the title,
 * the author's face and nickname, a like count and a favor icon. A tap on ll_favor goes to the
 * child click listener that the caller registers on the adapter. A tap on the row copies the post
 * into a MusicFriendBean.DataBean and opens CommentActivity with it. setOtherUserId stores an id
 * that is copied into that bean only when it is non-null.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import anet.channel.util.StringUtils;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.CommentActivity;
import com.ixvera.cn.jsmusicdemo.bean.MusicFriendBean;
import com.ixvera.cn.jsmusicdemo.bean.MyInfoMusicBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyInfoMusicAdapter extends BaseQuickAdapter<MyInfoMusicBean.DataBean.ListBean, BaseViewHolder> {
    private String otherUserId;

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public MyInfoMusicAdapter() {
        super(R.layout.item_musicfriend2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyInfoMusicBean.DataBean.ListBean listBean) {
        ImageView imageView = helper.getView(R.id.iv_content);
        // Only the first image is shown. A missing or empty image list still calls the loader,
        // with null as the source and the same default_bigpic.
        if (listBean.getImages() != null&&listBean.getImages().size()>0) {
            List<String> images = listBean.getImages();
            String image = images.get(0);
            Glides.getInstance().loadFilletImg(mContext, image, imageView, R.drawable.default_bigpic);
        } else {
            Glides.getInstance().loadFilletImg(mContext, null, imageView, R.drawable.default_bigpic);
        }

        helper.setText(R.id.itemfind_tv_title, !StringUtils.isBlank(listBean.getTitle()) ? listBean.getTitle() : "");

        if (listBean.getFace() != null && !listBean.getFace().isEmpty()) {
            Glides.getInstance().loadNodefaultImg(mContext, listBean.getFace(), (ImageView) helper.getView(R.id.iv_head));
        } else {
            Glides.getInstance().loadNodefaultImg(mContext, null, (ImageView) helper.getView(R.id.iv_head));
        }

        helper.setText(R.id.itemfind_tv_name, !StringUtils.isBlank(listBean.getNickname()) ? listBean.getNickname() : "");

        // A blank like count is treated as "0"; any other value has to parse as an int.
        String zan = !StringUtils.isBlank(listBean.getZan()) ? listBean.getZan() : "0";
        int zan_int = Integer.parseInt(zan);
        // Counts of 10000 or more are shown in units of ten thousand with one decimal and the 万
        // suffix. For example, 12345 gives 1.2345 and is formatted as "1.2万", while 9999 stays
        // "9999".
        if (zan_int < 10000) {
            helper.setText(R.id.tv_friemd_up, zan_int + "");
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            float float_zan = (float) zan_int / 10000;
            String thousand = decimalFormat.format(float_zan);
            helper.setText(R.id.tv_friemd_up, thousand + "万");
        }

        // A getIs_favor value of 1 picks the up icon; any other value picks the down icon.
        if (listBean.getIs_favor() == 1) {
            helper.setBackgroundRes(R.id.iv_is_favor, R.mipmap.icon_friendcicle_up);
        } else {
            helper.setBackgroundRes(R.id.iv_is_favor, R.mipmap.icon_friendcicle_down);
        }
        // Registers ll_favor for BaseQuickAdapter child-click handling, so the favor action itself
        // runs in the caller's listener and not here.
        helper.addOnClickListener(R.id.ll_favor);

        helper.getView(R.id.ll_fg_find).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copies this list item's fields into the bean type that CommentActivity receives
                // under the "data" extra.
                MusicFriendBean.DataBean dataBean = new MusicFriendBean.DataBean();
                dataBean.setId(listBean.getId());
                dataBean.setCreatetime(listBean.getCreatetime());
                dataBean.setContent(listBean.getContent());
                dataBean.setZan(listBean.getZan());
                dataBean.setNickname(listBean.getNickname());
                dataBean.setFace(listBean.getFace());
                dataBean.setFenxiang(listBean.getFenxiang());
                dataBean.setCount(listBean.getCount());
                dataBean.setVeryfy(listBean.getVeryfy());
                dataBean.setType(listBean.getType());
                dataBean.setRenzheng_info(listBean.getRenzheng_info());
                dataBean.setTitle(listBean.getTitle());
                dataBean.setU_id(listBean.getU_id());
                dataBean.setIs_favor(listBean.getIs_favor());
                if (otherUserId!=null){
                    dataBean.setOtherUid(otherUserId);
                }


                // Each image URL string is wrapped in an ImageBean. A null image list gives the
                // bean an empty list rather than null.
                List<MusicFriendBean.DataBean.ImageBean> mImages = new ArrayList<>();
                List<String> strings = listBean.getImages();
                if (strings != null) {
                    for (String string : strings) {
                        MusicFriendBean.DataBean.ImageBean imageBean = new MusicFriendBean.DataBean.ImageBean();
                        imageBean.setImage(string);
                        mImages.add(imageBean);
                    }
                }
                dataBean.setImage(mImages);
                Intent intent = new Intent(mContext, CommentActivity.class);
                // The id is sent both as its own "id" extra and inside the bean.
                intent.putExtra("id", listBean.getId());
                intent.putExtra("data", dataBean);
                mContext.startActivity(intent);
            }
        });
    }
}
