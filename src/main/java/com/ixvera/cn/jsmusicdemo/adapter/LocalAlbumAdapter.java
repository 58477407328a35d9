/*
 * Lists local albums in a RecyclerView, showing each album's name, song count and album_art image
 * loaded through Glide. Holders get their views from ButterKnife. setItems swaps in the caller's
 * list and redraws.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.model.AlbumInfo;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class LocalAlbumAdapter extends RecyclerView.Adapter<LocalAlbumAdapter.ItemHolder> {
    private static final String TAG = "LocalAlbumAdapter";
    /**
     * Empty until setItems, so getItemCount returns 0 before then.
     */
    private List<AlbumInfo> list;
    private Context context;
    private RequestOptions imageOptions;

    public LocalAlbumAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        imageOptions = new RequestOptions()
                .error(R.mipmap.app_logo)
                .centerCrop()
                .placeholder(R.mipmap.app_logo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so item_album's layout params are kept.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
        return new ItemHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        AlbumInfo album = list.get(position);
        // The empty-string prefix turns the value into text, so a null name shows as "null" and
        // the count shows as a number, not a resource id.
        holder.tv_album_name.setText("" + album.album_name);
        holder.tv_song_num.setText("" + album.number_of_songs);
        // Logs each album's art path while binding.
        LogUtils.e(TAG, "Album.image" + album.album_art);
        // The app logo covers both the loading period and a failed load, including a null art
        // path.
        Glide.with(context).load(album.album_art).apply(imageOptions).into(holder.iv_album_cover);
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_album_cover;
        TextView tv_album_name;
        TextView tv_song_num;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the caller's list object rather than a copy.
     */
    public void setItems(List<AlbumInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, which is the caller's list once setItems has run.
     */
    public void clearItems() {
        list.clear();
    }

}
