/*
 * Renders home-page new-song entries as rows: a cover image, the song name as the title and the
 * singer name as the description.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MusicHomeBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewSongFirstAdapter extends BaseQuickAdapter<MusicHomeBean.DataBean.NewSongBean, BaseViewHolder> {


    public NewSongFirstAdapter() {
        super(R.layout.item_new_song_first, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicHomeBean.DataBean.NewSongBean item) {
        Glides.getInstance().loadFilletImg(mContext,item.getImage(),(ImageView) helper.getView(R.id.iv_icon));
        // An empty or null name is written as an empty string, so a recycled row does not keep an
        // earlier title; the singer name below is passed as it is.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_title, item.getName());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        helper.setText(R.id.tv_desc,item.getSingerName());
    }
}
