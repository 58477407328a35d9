/*
 * Lists songs in a RecyclerView, with each row showing a cover loaded by Glide plus the song and
 * singer names, and reports row taps to an OnRecyclerViewItemClickListener. The adapter itself is
 * the click listener of every row view: onBindViewHolder stores the row's position as the view
 * tag, and onClick reads it back to pass on. It reuses the local-singer row layout, putting the
 * song name in the name field and the singer in the count field.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MusicListBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class LoveSongAdapter extends RecyclerView.Adapter<LoveSongAdapter.ItemHolder> implements View.OnClickListener {
    private List<MusicListBean.DataBean> list;
    private Context context;
    /**
     * Shared by every cover load: the app logo is the placeholder and error image, and covers are
     * center-cropped.
     */
    private RequestOptions imageOptions = null;

    public LoveSongAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
        this.imageOptions =
                new RequestOptions()
                        .error(R.mipmap.app_logo)
                        .centerCrop()
                        .placeholder(R.mipmap.app_logo)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_local_singer, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        // One listener instance serves all rows; each row is identified later by the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MusicListBean.DataBean dataBean = list.get(position);
        Glide.with(context)
                .load(dataBean.getCover())
                .apply(imageOptions)
                .into(holder.iv_cover);
        // Concatenating with an empty string turns a null name into the text null.
        holder.tv_song.setText("" + dataBean.getName());
        holder.tv_sing.setText("" + dataBean.getSingerName());
        //把position设置为tag
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    /**
     * Swaps in the caller's list without notifying; clearItems later empties that same list.
     */
    public void setItems(List<MusicListBean.DataBean> list) {
        this.list = list;
    }

    public void clearItems() {
        this.list.clear();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_song;
        TextView tv_sing;

        public ItemHolder(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            // The song title goes into the view the layout names for the singer, and the singer
            // name into the count view.
            tv_song = (TextView) itemView.findViewById(R.id.tv_local_singer_name);
            tv_sing = (TextView) itemView.findViewById(R.id.tv_local_count);
        }
    }

    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the position from the latest bind, so a row bound at position 4 reports 4.
        if (listener != null) {
            //注意这里使用getTag方法获取数据
            listener.onItemClick(view, (int) view.getTag());
        }
    }
}
