/*
 * Shows XindieBean entries as image-only rows: convert loads each item's image into iv_icon
 * through Glides, using the item_new_song_record layout and null initial data.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.widget.ImageView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MusicHomeBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewSongRecordAdapter extends BaseQuickAdapter<MusicHomeBean.DataBean.XindieBean, BaseViewHolder> {


    public NewSongRecordAdapter() {
        super(R.layout.item_new_song_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicHomeBean.DataBean.XindieBean item) {
        Glides.getInstance().loadFilletImg(mContext,item.getImage(),(ImageView) helper.getView(R.id.iv_icon));
    }
}
