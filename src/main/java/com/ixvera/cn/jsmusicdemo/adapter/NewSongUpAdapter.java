/*
 * Shows XindieBean entries with a cover, title and singer, and opens AlbumActivity for the tapped
 * entry. Empty names are written as empty text, so recycled rows do not keep old values.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AlbumActivity;
import com.ixvera.cn.jsmusicdemo.bean.MusicHomeBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewSongUpAdapter extends BaseQuickAdapter<MusicHomeBean.DataBean.XindieBean, BaseViewHolder> {


    public NewSongUpAdapter() {
        super(R.layout.item_new_song_up, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MusicHomeBean.DataBean.XindieBean item) {
        Glides.getInstance().loadFilletImg(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_icon));
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_title, item.getName());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        if (!TextUtils.isEmpty(item.getSingerName())) {
            helper.setText(R.id.tv_user, item.getSingerName());
        } else {
            helper.setText(R.id.tv_user, "");
        }
        // The listener is set on every bind so that it captures the item now shown; it sits on
        // rl_main rather than on the whole row.
        helper.getView(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AlbumActivity.class);
                // AlbumActivity receives the entry id under "gedanId", along with the album and
                // singer names; these keys must match the ones that activity reads.
                intent.putExtra("gedanId", item.getId());
                intent.putExtra("albumName", item.getName());
                intent.putExtra("singerName", item.getSingerName());
                mContext.startActivity(intent);
            }
        });
    }
}
