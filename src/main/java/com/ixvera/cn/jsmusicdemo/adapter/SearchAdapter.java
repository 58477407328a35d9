/*
 * Shows mixed search results (singers, songs and albums) in one RecyclerView, choosing each row's
 * layout from the runtime class of its list element. getItemViewType maps SingerBean, SongBean and
 * ZhuanjiBean to 0, 1 and 2. onCreateViewHolder inflates the matching layout and onBindViewHolder
 * casts the element to the same bean type, so the three switches must stay in step. Every row view
 * is tagged with its position and routed to the adapter's onClick, which passes that position to
 * the registered listener.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.SearchMusicData;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索艺人   歌手   专辑
 */

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    /**
     * Raw list that may hold any mix of the three bean types; any other element maps to view type
     * -1.
     */
    private List list;
    private Context context;
    private RequestOptions imageOptions;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        listener = itemClickListener;
    }


    private OnRecyclerViewItemClickListener listener;

    public SearchAdapter(Context context) {
        this.context = context;
        list = new ArrayList();


        // Shared by every Glide request: crop to fill, let Glide choose disk caching, load at high
        // priority, and show the app logo while loading and on failure.
        this.imageOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH)
                .error(R.mipmap.app_logo)
                .placeholder(R.mipmap.app_logo);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so each case number follows its bean mapping.
        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(context).inflate(R.layout.item_singer_detail, parent, false);
                v.setOnClickListener(this);
                return new SingerHolder(v);
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.view_holder_music, parent, false);
                v.setOnClickListener(this);
                return new SongHolder(v);
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
                v.setOnClickListener(this);
                return new ZhuanjiHolder(v);
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is set before the switch so rows of every type report their position on click.
        holder.itemView.setTag(position);
        switch (getItemViewType(position)) {

            case 0:
                SearchMusicData.DataBean.SingerBean bean = (SearchMusicData.DataBean.SingerBean) list.get(position);
                final SingerHolder singer_holder = (SingerHolder) holder;
                singer_holder.ll_more.setVisibility(View.INVISIBLE);
                Glide.with(context).load(bean.getId()).apply(imageOptions).into(singer_holder.civ_photo);
                // The photo view is hidden right after the Glide request, so a singer row shows
                // only its name.
                singer_holder.civ_photo.setVisibility(View.GONE);
                singer_holder.music_name.setText(bean.getName() + "");
                singer_holder.music_singer.setText(bean.getInfo() + "");
                // The description is set but then hidden.
                singer_holder.music_singer.setVisibility(View.GONE);
                break;

            case 1:
                SearchMusicData.DataBean.SongBean bean1 = (SearchMusicData.DataBean.SongBean) list.get(position);
                final SongHolder song_holder = (SongHolder) holder;
                // Song rows reuse the music layout but hide its more button.
                song_holder.iv_more.setVisibility(View.GONE);


                song_holder.tv_title.setText(bean1.getName() + "");
                song_holder.tv_artist.setText(bean1.getSinger_name() + "");

                break;

            case 2:
                SearchMusicData.DataBean.ZhuanjiBean bean2 = (SearchMusicData.DataBean.ZhuanjiBean) list.get(position);
                final ZhuanjiHolder album_holder = (ZhuanjiHolder) holder;


                Glide.with(context).load(bean2.getImage()).apply(imageOptions).into(album_holder.iv_album_cover);


                album_holder.tv_album_name.setText(bean2.getName() + "");
                album_holder.tv_song_num.setText(bean2.getSinger_name() + "");

                break;


        }


    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    /**
     * Runs for every bind. For example, the list [SongBean, ZhuanjiBean] yields type 1 at position
     * 0 and type 2 at position 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position) instanceof SearchMusicData.DataBean.SingerBean) {
            return 0;
        } else if (list.get(position) instanceof SearchMusicData.DataBean.SongBean) {
            return 1;
        } else if (list.get(position) instanceof SearchMusicData.DataBean.ZhuanjiBean) {
            return 2;
        } else {
            return -1;
        }

    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws all rows.
     */
    public void setItems(List lists) {
        list = lists;
        notifyDataSetChanged();
    }


    /**
     * Clears in place, so a list passed to setItems is emptied for its owner too.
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
     * Inner, non-static holder classes each keep a reference to the adapter. Their fields stay
     * package-visible so the generated ViewBinders can assign them.
     */
    public class SingerHolder extends RecyclerView.ViewHolder {
        //艺术家照片
        CircleImageView civ_photo;

        //歌手名
        TextView music_name;

        //艺术家描述
        TextView music_singer;
        // 更多选项
        LinearLayout ll_more;

        public SingerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class SongHolder extends RecyclerView.ViewHolder {
        // 更多选项
        ImageView iv_more;
        // 歌曲名称
        TextView tv_title;
        // 演唱者
        TextView tv_artist;


        public SongHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ZhuanjiHolder extends RecyclerView.ViewHolder {

        //专辑封面
        ImageView iv_album_cover;
        //专辑名称
        TextView tv_album_name;

        //专辑对应的歌手名称
        TextView tv_song_num;

        public ZhuanjiHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
