/*
 * Lists new music plates in a RecyclerView, one item_music_folder row per
 * NewMusicPlateBean.DataBean, showing cover, name, user name and play count. onCreateViewHolder
 * registers the adapter itself as each row's click listener, onBindViewHolder stores the row's
 * position as its tag, and onClick reads that tag back to report the position to the
 * OnRecyclerViewItemClickListener. setItems and clearItems change the data without notifying, so
 * callers refresh the view afterwards.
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
import com.ixvera.cn.jsmusicdemo.bean.NewMusicPlateBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MusicPlateAdapter extends RecyclerView.Adapter<MusicPlateAdapter.TitleViewHolder>
        implements View.OnClickListener {

    private Context context;
    /**
     * Holds the most recently created holder; onBindViewHolder works with its own parameter, not
     * this field.
     */
    TitleViewHolder holder;
    private List<NewMusicPlateBean.DataBean> list;

    private OnRecyclerViewItemClickListener listener;

    private RequestOptions imageOptions;

    public MusicPlateAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        imageOptions = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.app_logo)
                .placeholder(R.mipmap.app_logo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.NORMAL);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference, so a later clearItems empties that same list object.
     */
    public void setItems(List<NewMusicPlateBean.DataBean> list) {
        this.list = list;
    }

    public void clearItems() {
        this.list.clear();
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_music_folder, parent, false);
        // item clicks are forwarded through onClick using the position stored as tag
        view.setOnClickListener(this);
        holder = new TitleViewHolder(view);
        return holder;

    }


    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        NewMusicPlateBean.DataBean bean = list.get(position);

        Glide
                .with(context).load(bean.getImage())
                .apply(imageOptions)
                .into(holder.iv_cover);

        holder.tv_content.setText("" + bean.getName());
        holder.tv_singer.setText("" + bean.getUsername());
        double playNum = bean.getPlayNum();
        // Counts below 10000 are shown as they are.
        if (playNum < 10000) {
            holder.tv_play_num.setText("" + bean.getPlayNum());
        } else {
            // show counts of ten thousand and more in units of ten thousand
            BigDecimal b = new BigDecimal(playNum / 10000).setScale(1, BigDecimal.ROUND_HALF_UP);
            // Example: playNum 123456 becomes 12.3456, which rounds half up to one decimal as 12.3
            // and is shown as 12.3万; a playNum of 10000 shows as 1.0万.
            holder.tv_play_num.setText(b + "万");
        }
        // The time field is always blanked, so a recycled row never shows an old value.
        holder.tv_time.setText("");

        // Rewritten on every bind so a recycled row reports its current position; onClick relies
        // on this tag being an Integer.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are ignored.
        if (listener != null) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }


    protected static class TitleViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_content;
        TextView tv_singer;
        TextView tv_play_num;
        TextView tv_time;

        /**
         * Child views are looked up once per holder; tv_content and tv_singer map to the two
         * folder-name ids.
         */
        public TitleViewHolder(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time) ;
            tv_content = (TextView) itemView.findViewById(R.id.tv_music_folder_name);
            tv_singer = (TextView) itemView.findViewById(R.id.tv_music_folder_name_2);
            tv_play_num = (TextView) itemView.findViewById(R.id.tv_play_num);

        }
    }


}
