/*
 * Lists local songs in a ListView-style BaseAdapter, showing title, artist with album, and a
 * marker on the song MusicPlayer reports as current. Rows are reused through a ViewHolder stored
 * as the view's tag. Taps on the "more" icon pass the row position to the OnMoreClickListener.
 * updateData swaps in the caller's list and redraws.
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
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.impls.OnMoreClickListener;
import com.ixvera.cn.jsmusicdemo.service.MusicPlayer;
import com.ixvera.cn.jsmusicdemo.utils.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicAdapter extends BaseAdapter {

    private static final String TAG = "LocalMusicAdapter";
    /**
     * Empty until updateData, so getCount returns 0 before then.
     */
    private List<MusicInfo> musics;
    private Context mContext;
    private OnMoreClickListener mListener;
    private int mPlayingPosition;
    public LocalMusicAdapter(Context mContext) {
        this.mContext = mContext;
        musics = new ArrayList<>();
    }

    /**
     * Keeps the given list object and redraws every row.
     */
    public void updateData(List<MusicInfo> musics) {
        this.musics = musics;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return musics.size() == 0 ? 0 : musics.size();
    }

    @Override
    public MusicInfo getItem(int position) {
        return musics.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row gets a ButterKnife-bound holder kept in its tag. A reused row takes the
        // holder back from the tag, which skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_music, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MusicInfo music = musics.get(position);
        holder.tvTitle.setText(music.musicName);
        String artistAndAlbum = FileUtils.getArtistAndAlbum(music.artist, music.albumName);
        holder.tvArtist.setText(artistAndAlbum);
        // Compares song ids on every getView. The marker only updates when rows are redrawn, for
        // example after notifyDataSetChanged.
        if (MusicPlayer.getCurrentAudioId() == music.songId) {

            holder.vPlaying.setVisibility(View.VISIBLE);
        } else {

            // INVISIBLE keeps the marker's space, so titles stay aligned whether or not a row is
            // playing.
            holder.vPlaying.setVisibility(View.INVISIBLE);
        }
        // The position is captured anew on each getView, so a reused row reports the song it now
        // shows.
        holder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (mListener != null) {
                    mListener.onMoreClick(position);
                }
            }
        });
        return convertView;
    }
    static class ViewHolder {
        View vPlaying;
        TextView tvTitle;
        TextView tvArtist;
        ImageView ivMore;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Can be set or replaced at any time, because the click handler reads the field when tapped.
     */
    public void setOnMoreClickListener(OnMoreClickListener listener){
        this.mListener=listener;
    }
}
