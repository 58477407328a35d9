/*
 * Shows hot playlist entries in a RecyclerView, with a Glide-loaded cover, the name and a play
 * count per row. Tapping a row passes its position, stored as the row view's tag, to the
 * OnRecyclerViewItemClickListener. setItems keeps the caller's list object, so clearItems empties
 * that same list.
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
import com.ixvera.cn.jsmusicdemo.bean.MusicHomeBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HotSongAdapter extends RecyclerView.Adapter<HotSongAdapter.ItemHolder> implements View.OnClickListener {

    /**
     * Used both for inflating rows and as Glide's load context.
     */
    private Context context;
    private List<MusicHomeBean.DataBean.HotSongBean> list;
    private RequestOptions imageOptions;
    /**
     * Optional. When it is null, taps are ignored.
     */
    private OnRecyclerViewItemClickListener listener;

    public HotSongAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        // The app logo shows while a cover loads and when loading fails.
        imageOptions = new RequestOptions()
                .error(R.mipmap.app_logo)
                .centerCrop()
                .placeholder(R.mipmap.app_logo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_music_hot_inner, parent, false);
        // The adapter itself handles every row tap, and onClick reads the position tag.
        rootView.setOnClickListener(this);
        return new ItemHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MusicHomeBean.DataBean.HotSongBean hotSongBean = list.get(position);
        Glide.with(context).load(hotSongBean.getImage()).apply(imageOptions).into(holder.iv_cover);
        holder.tv_song.setText("" + hotSongBean.getName());
        // The count is parsed as a double, so play_num must be numeric. Below 10000 the raw text
        // is shown.
        double i = Double.parseDouble(hotSongBean.getPlay_num());
        if (i < 10000) {
            holder.tv_count_listen.setText((hotSongBean.getPlay_num() + ""));
        } else {
            // The quotient is wrapped as an exact binary double before rounding. 25000 gives 2.5,
            // shown as 2.5万. 10050 gives a double just under 1.005, so half-up rounding yields
            // 1.0万.
            double s = i / 10000;
            BigDecimal b = new BigDecimal(s);
            BigDecimal f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP);
            holder.tv_count_listen.setText(f1 + "万");
        }
        // Written on every bind so a recycled row reports its new position.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }


    /**
     * Keeps the given list itself, so later edits to it show at the next notify.
     */
    public void setItems(List<MusicHomeBean.DataBean.HotSongBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears in place and redraws. After setItems this also empties the caller's list.
     */
    public void clearItems() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Looks up its views by id once, so binding only sets values.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_singer;
        TextView tv_song;
        TextView tv_count_listen;

        public ItemHolder(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_singer = (TextView) itemView.findViewById(R.id.tv_singer);
            tv_song = (TextView) itemView.findViewById(R.id.tv_song);
            tv_count_listen = (TextView) itemView.findViewById(R.id.tv_count_listen);
        }
    }

}
