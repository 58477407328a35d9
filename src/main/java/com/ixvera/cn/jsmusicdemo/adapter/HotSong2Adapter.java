/*
 * Binds hot playlist entries into BaseQuickAdapter rows that show a rounded cover, the name and a
 * play count. Tapping a row opens GeDanMusicListActivity with the entry's id and image URL.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.GeDanMusicListActivity;
import com.ixvera.cn.jsmusicdemo.bean.MusicHomeBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

/**
 * 歌单
 */
public class HotSong2Adapter extends BaseQuickAdapter<MusicHomeBean.DataBean.HotSongBean, BaseViewHolder> {

    public HotSong2Adapter() {
        // Passes no initial data, so items are supplied later. Each row uses
        // item_music_hot_inner2.
        super(R.layout.item_music_hot_inner2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MusicHomeBean.DataBean.HotSongBean item) {
        Glides.getInstance().loadFilletImg(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_song, (item.getName() + ""));
        // getPlay_num must hold text that Double.parseDouble accepts, or binding throws. Below
        // 10000 the stored text is shown as it is, so "9999" stays "9999".
        double i = Double.parseDouble(item.getPlay_num());
        if (i < 10000) {
            helper.setText(R.id.tv_count_listen, (item.getPlay_num() + ""));
        } else {
            // Counts of 10000 or more are shown in units of 万, rounded half-up to one decimal. For
            // example, 123456 gives 12.3456, which shows as 12.3万.
            double s = i / 10000;
            BigDecimal b = new BigDecimal(s);
            BigDecimal f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP);//四舍五入
            helper.setText(R.id.tv_count_listen, (f1 + "") + "万");
        }
        helper.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GeDanMusicListActivity.class);
                // The activity is given the keys gedanId and gedanImageUrl.
                intent.putExtra("gedanId", item.getId());
                intent.putExtra("gedanImageUrl", item.getImage());
                mContext.startActivity(intent);
            }
        });
    }
}
