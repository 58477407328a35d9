/*
 * Feeds a ListView of local Music entries. Each row is inflated once, cached with its ViewHolder
 * in the view's tag and refilled whenever it is reused. setMusicList must run before the list asks
 * for rows, because getCount and getView read that list directly. setIsPlaylist turns on a marker
 * for the row at AudioPlayer's current play position, and taps on the more button reach the
 * OnMoreClickListener with the row position.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.impls.OnMoreClickListener;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.utils.FileUtils;
import com.ixvera.cn.jsmusicdemo.utils.Glides;

import java.util.List;

public class PlayLocallistAdapter extends BaseAdapter {
    /**
     * When false, vPlaying stays hidden on every row, whatever AudioPlayer is playing.
     */
    private  boolean isPlaylist;
    private  Context mContext;
    private List<Music> musicList;

    private OnMoreClickListener listener;

    /**
     * Keeps the caller's list reference and does not notify the ListView; the caller refreshes the
     * view after a change.
     */
    public void setMusicList(List<Music> musicList) {
        this.musicList = musicList;
    }

    public PlayLocallistAdapter(Context context){
        this.mContext=context;
    }
    public void setIsPlaylist(boolean isPlaylist) {
        this.isPlaylist = isPlaylist;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return musicList.size();
    }

    @Override
    public Object getItem(int position) {
        return musicList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView==null){
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_holder_music, parent, false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder) convertView.getTag();
        }
        // INVISIBLE rather than GONE keeps the marker's space, so the playing row lines up with
        // the others.
        holder.vPlaying
                .setVisibility(isPlaylist
                        && position== AudioPlayer.get().getPlayPosition() ? View.VISIBLE : View.INVISIBLE);
        Music music=musicList.get(position);
        Glides.getInstance().loadFilletImg(mContext,music.getAlbum(),holder.iv_image);//加载专辑图片
        // Splits on '-' and shows the second piece: "A-B" shows "B" and "A-B-C" shows "B". "A-"
        // splits to one piece and "-" to none, so both show the whole title.
        if (music.getTitle().contains("-")){
            String title[]=music.getTitle().split("-");
            holder.tvTitle.setText(title.length>1?title[1]:music.getTitle());
        }else {
            holder.tvTitle.setText(music.getTitle());
        }

        // A null artist, or one containing "unknow" (which also matches "unknown"), falls back to
        // the text before the first '-' in the title: "A-B" shows "A", and a title with no '-'
        // shows the whole title.
        if (music.getArtist()!=null&&!music.getArtist().contains("unknow")){
            holder.tvArtist.setText(music.getArtist());
        }else {
            String title[]=music.getTitle().split("-");
            holder.tvArtist.setText(title[0]!=null?title[0]:music.getArtist());
        }
        FileUtils.getArtistAndAlbum(music.getArtist(),music.getAlbum());

        // The lambda captures this call's position and is set again on every getView, so a
        // recycled row reports the position it currently shows.
        holder.ivMore.setOnClickListener(v->{//item更多点击事件
            if (listener!=null){
                listener.onMoreClick(position);
            }
        });

        holder.vDivider.setVisibility(isShowDivider(position) ? View.VISIBLE : View.GONE);



        return convertView;
    }

    /**
     * Package-visible fields let the ViewBinder assign them; ButterKnife.bind fills them from the
     * row view.
     */
    static class ViewHolder {
        View vPlaying;
        ImageView iv_image;
        TextView tvTitle;
        TextView tvArtist;
        ImageView ivMore;
        View vDivider;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
    /**
     * Only the last row hides its divider, so a one-item list shows no divider at all.
     */
    private boolean isShowDivider(int position) {
        return ((position != (musicList.size() - 1)));
    }
}
