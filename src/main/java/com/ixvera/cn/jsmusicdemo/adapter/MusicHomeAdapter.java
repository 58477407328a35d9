/*
 * Feeds the music home screen's RecyclerView with up to two fixed sections built from one
 * MusicHomeBean.DataBean: a new-songs and new-discs block, and a grid of hot song lists. addItem
 * stores the data and triggers a refresh. getItemCount then reports two rows, getItemViewType maps
 * positions 0 and 1 to TYPE_ONE and TYPE_TWO, and onCreateViewHolder inflates the matching layout,
 * whose holder is bound through ButterKnife. onBindViewHolder fills each section from the first
 * list element only and attaches click listeners that start other activities with the adapter's
 * Context.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.GeDanMusicListActivity;
import com.ixvera.cn.jsmusicdemo.activity.NewDiscActivity;
import com.ixvera.cn.jsmusicdemo.activity.NewMusicGoActivity;
import com.ixvera.cn.jsmusicdemo.activity.NewMusicPlateActivity;
import com.ixvera.cn.jsmusicdemo.bean.MusicHomeBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MusicHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MusicHomeAdapter";

    private Context context;

    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 2;

    /**
     * Shared with the caller after addItem; only element 0 is ever read.
     */
    private List<MusicHomeBean.DataBean> list;

    private RequestOptions imageOptions = null;


    public MusicHomeAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        // One options object is reused for every image load: the image is cropped to fill the
        // view, and the app logo is shown if loading fails.
        imageOptions =
                new RequestOptions().centerCrop().error(R.mipmap.app_logo)
                        .priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * Replaces the whole list rather than appending, and keeps the caller's reference. A null or
     * empty list makes getItemCount return 0, so no row is bound.
     */
    public void addItem(List<MusicHomeBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ONE:
                View viewOne = LayoutInflater.from(context).inflate(R.layout.item_xin_ge_su_di, parent, false);
                return new ItemHolder_One(viewOne);
            case TYPE_TWO:
                View viewTwo = LayoutInflater.from(context).inflate(R.layout.item_re_men_tui_jian, parent, false);
                return new ItemHolder_Two(viewTwo);
        }
        // Not reached in practice, because getItemViewType only produces TYPE_ONE or TYPE_TWO for
        // the two positions that getItemCount allows.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both sections come from the first DataBean whatever the position, so position only
        // selects the holder type. list.get(0) is safe here because rows exist only when the list
        // is non-empty.
        final MusicHomeBean.DataBean bean = list.get(0);

        if (holder instanceof ItemHolder_One) {
            ItemHolder_One holder_1 = (ItemHolder_One) holder;

            // The block below reads indices 0 to 2 of both lists, so newSong and xindie each need
            // at least three entries or binding throws IndexOutOfBoundsException.
            List<MusicHomeBean.DataBean.NewSongBean> newSongBeanList = bean.getNewSong();
            List<MusicHomeBean.DataBean.XindieBean> xindieBeanList = bean.getXindie();

            // Each cover image is the first entry of its list, and the shared imageOptions make a
            // failed load fall back to the app logo.
            Glide
                    .with(context)
                    .load(bean.getNewSong().get(0).getImage())
                    .apply(imageOptions)
                    .into(holder_1.iv_new_song);

            Glide
                    .with(context)
                    .load(bean.getXindie().get(0).getImage())
                    .apply(imageOptions)
                    .into(holder_1.iv_new_song_2);

            // Concatenating with a string turns a null name into the text "null" instead of
            // throwing.
            holder_1.tv_song_1.setText("" + newSongBeanList.get(0).getName());
            holder_1.tv_song_1_2.setText(" - " + newSongBeanList.get(0).getSingerName());
            // Unlike rows 1 and 3, the dash is appended to the name here rather than prefixed to
            // the singer, so both halves still read "name - singer".
            holder_1.tv_song_2.setText(newSongBeanList.get(1).getName() + " - ");
            holder_1.tv_song_2_2.setText(newSongBeanList.get(1).getSingerName());
            holder_1.tv_song_3.setText(newSongBeanList.get(2).getName());
            holder_1.tv_song_3_2.setText(" - " + newSongBeanList.get(2).getSingerName());

            holder_1.tv_song_4.setText(xindieBeanList.get(0).getName());
            holder_1.tv_song_4_2.setText(" - " + xindieBeanList.get(0).getSingerName());
            holder_1.tv_song_5.setText(xindieBeanList.get(1).getName());
            holder_1.tv_song_5_2.setText(" - " + xindieBeanList.get(1).getSingerName());
            holder_1.tv_song_6.setText(xindieBeanList.get(2).getName());
            holder_1.tv_song_6_2.setText(" - " + xindieBeanList.get(2).getSingerName());

            // The arrow and the block around it both open NewMusicGoActivity, and the second pair
            // both open NewDiscActivity. Listeners are created anew on each bind and replace the
            // earlier ones.
            holder_1.fl_right_arrow_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewMusicGoActivity.class);
                    context.startActivity(intent);
                }
            });

            holder_1.rl_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewMusicGoActivity.class);
                    context.startActivity(intent);
                }
            });

            holder_1.fl_right_arrow_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewDiscActivity.class);
                    context.startActivity(intent);
                }
            });

            holder_1.rl_hot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewDiscActivity.class);
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof ItemHolder_Two) {
            ItemHolder_Two holder_2 = (ItemHolder_Two) holder;

            final List<MusicHomeBean.DataBean.HotSongBean> hotSongBeans = bean.getHotSong();

            // A fresh HotSongAdapter is created on every bind of this row and is handed the hot
            // song list directly.
            HotSongAdapter adapter = new HotSongAdapter(context);
            holder_2.rv_item_hot.setAdapter(adapter);
            adapter.setItems(hotSongBeans);

            // Three columns, so the hot lists show in rows of three; the layout manager is also
            // replaced on each bind.
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            holder_2.rv_item_hot.setLayoutManager(manager);

            holder_2.fl_right_arow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewMusicPlateActivity.class);
                    context.startActivity(intent);
                }
            });

            // position is the index within the nested adapter and picks the entry in hotSongBeans,
            // which is why that list is captured as final.
            adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, GeDanMusicListActivity.class);
                    // GeDanMusicListActivity receives the entry's id under "gedanId" and its cover
                    // URL under "gedanImageUrl"; the receiving side has to read the same keys.
                    intent.putExtra("gedanId", hotSongBeans.get(position).getId());
                    intent.putExtra("gedanImageUrl", hotSongBeans.get(position).getImage());
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Two rows whenever any data exists, no matter how many DataBeans the list holds: a list
        // of 1 or of 5 both give 2.
        if (list != null && list.size() != 0) {
            return 2;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ONE;
        } else if (position == 1) {
            return TYPE_TWO;
        }
        // With only two rows, positions other than 0 and 1 never occur; this falls back to the
        // default type.
        return super.getItemViewType(position);
    }

    /**
     * Fields are package-private so the binder in this package can assign them; ButterKnife.bind
     * in the constructor fills them from itemView.
     */
    class ItemHolder_One extends RecyclerView.ViewHolder {

        ImageView iv_new_song;
        ImageView iv_new_song_2;
        TextView tv_song_1;
        TextView tv_song_1_2;
        TextView tv_song_2;
        TextView tv_song_2_2;
        TextView tv_song_3;
        TextView tv_song_3_2;
        TextView tv_song_4;
        TextView tv_song_4_2;
        TextView tv_song_5;
        TextView tv_song_5_2;
        TextView tv_song_6;
        TextView tv_song_6_2;
        FrameLayout fl_right_arrow_1;
        FrameLayout fl_right_arrow_2;
        RelativeLayout rl_new;
        RelativeLayout rl_hot;

        public ItemHolder_One(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Filled by ButterKnife.bind in the constructor, like ItemHolder_One.
     */
    class ItemHolder_Two extends RecyclerView.ViewHolder {

        RecyclerView rv_item_hot;
        FrameLayout fl_right_arow;

        public ItemHolder_Two(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
