/*
 * Shows a list of MusicListBean.DataBean entries in a RecyclerView, one item_charge_music row
 * each, with a Glide-loaded cover, the album name and the singer name. setItems replaces the list
 * and clearItems empties it, but neither calls a notify method, so the caller must refresh the
 * RecyclerView itself afterwards. Row clicks all go through the adapter: onBindViewHolder stores
 * the position in the row's tag, and onClick reads it back for the registered listener.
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
import com.ixvera.cn.jsmusicdemo.bean.MusicListBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ChangPianAdapter extends RecyclerView.Adapter<ChangPianAdapter.ItemViewHolder> implements View.OnClickListener {

    private List<MusicListBean.DataBean> list = null;
    private Context context;
    private ItemViewHolder holder;
    private RequestOptions imageOtpions;
    private OnRecyclerViewItemClickListener listener;

    public ChangPianAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        // One shared option set serves every cover: the app logo shows while an image loads and
        // when it fails, and images are center-cropped and cached on disk automatically.
        imageOtpions = new RequestOptions()
                .error(R.mipmap.app_logo)
                .placeholder(R.mipmap.app_logo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .priority(Priority.NORMAL);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_charge_music, parent, false);
        // The adapter itself is the click listener of every row, so the single onClick below
        // handles all rows.
        itemView.setOnClickListener(this);
        holder = new ItemViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MusicListBean.DataBean dataBean = list.get(position);
        // The tag holds the bound position as an Integer, and onClick casts it back to int. When a
        // row is reused, rebinding overwrites the tag with the new position.
        holder.itemView.setTag(position);
        Glide.with(context).load(dataBean.getCover()).apply(imageOtpions).into(holder.iv_album);
        // Concatenating with an empty string makes a null name show as the text null instead of
        // failing.
        holder.tv_name_album.setText("" + dataBean.getName());
        holder.tv_name_singer.setText("" + dataBean.getSingerName());
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }


    public void setItems(List<MusicListBean.DataBean> list) {
        this.list = list;
    }

    public void clearItems() {
        list.clear();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // This runs only when a listener was set. The position comes from the tag written in
            // onBindViewHolder.
            listener.onItemClick(v, (int) v.getTag());
        }
    }


    /**
     * Holds the row's views. ButterKnife.bind fills its fields in the constructor through
     * ChangPianAdapter$ItemViewHolder$$ViewBinder.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_album;
        TextView tv_name_album;
        TextView tv_name_singer;
        TextView tv_charge_count;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
