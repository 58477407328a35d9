/*
 * Renders recently played or local songs as selectable rows, taking the name and the singer from
 * the title when needed.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 添加最近播放的歌曲  本地歌曲
 */
public class AddSongRecentAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {

    public AddSongRecentAdapter() {
        super(R.layout.item_add_love_song, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        // When the title has a hyphen, the part after the first one is the song name:
        // "Singer-Song-Live" gives "Song".
        if (item.getTitle().contains("-")){
            helper.setText(R.id.tv_song_name, item.getTitle().split("-", -1)[1]);
        }else {
            helper.setText(R.id.tv_song_name, item.getTitle());
        }
        // When the artist contains "unknown", the singer is the title text before the first
        // hyphen, e.g. "Singer-Song" gives "Singer", or the whole title if it has no hyphen.
        if (item.getArtist().contains("unknown")){
            helper.setText(R.id.tv_song_user, item.getTitle().split("-")[0]);
        }else {
            helper.setText(R.id.tv_song_user, item.getArtist());
        }
        // Only isSelected equal to 1 shows the blue circle; other values show grey.
        if (item.getIsSelected() == 1){
            helper.getView(R.id.iv_circle).setBackgroundResource(R.mipmap.ic_circle_blue);
        }else {
            helper.getView(R.id.iv_circle).setBackgroundResource(R.mipmap.ic_circle_grey);
        }
        helper.addOnClickListener(R.id.iv_circle);
    }
}
