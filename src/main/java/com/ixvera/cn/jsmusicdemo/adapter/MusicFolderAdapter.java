/*
 * Shows a list of song entries as ranked rows in a RecyclerView and offers a menu of actions for
 * each row. setItemData replaces the list and clearItems empties it, each followed by a full
 * refresh. onBindViewHolder fills a row's texts, stores its position in the row's tag and attaches
 * a menu to the row's more button. The menu can share, show details, remove the entry from the
 * list, or build a Music object and pass it to MyPlayUtils.download. A click on the whole row goes
 * to the item click listener together with the tagged position.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.GeDanMusicListBean;
import com.ixvera.cn.jsmusicdemo.custom_class.MusicShareListener;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.utils.MyPlayUtils;
import com.ixvera.cn.jsmusicdemo.utils.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class MusicFolderAdapter extends RecyclerView.Adapter<MusicFolderAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Used for inflating, colors and dialogs; shareMusic casts it to Activity, so sharing needs an
     * Activity here.
     */
    private Context context;
    private OnRecyclerViewItemClickListener listener;
    /**
     * Starts as an empty list so getItemCount and clearItems work before any data is set.
     */
    private List<GeDanMusicListBean.DataBean.DataListBean> dataBeanList;

    public MusicFolderAdapter(Context context) {
        this.context = context;
        this.dataBeanList = new ArrayList<>();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setItemData(List<GeDanMusicListBean.DataBean.DataListBean> datas) {
        // The given list itself is kept, so removals through the delete action and clearItems also
        // change the caller's list; a null argument would make getItemCount throw.
        this.dataBeanList = datas;
        notifyDataSetChanged();
    }

    public void clearItems() {
        dataBeanList.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_rankinglist_item, parent, false);
        // The adapter handles clicks on whole rows; onClick reads the position from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final GeDanMusicListBean.DataBean.DataListBean bean = dataBeanList.get(position);
        // Ranks are one-based: position 0 shows 1, and positions 0 to 2 get the main_title color.
        int pos = position + 1;
        if (pos <= 3) {
            holder.tv_ranking.setTextColor(ContextCompat.getColor(context, R.color.main_title));
        }
        holder.tv_ranking.setText(pos + "");
        // The rank text is set but the view is then hidden, so no number appears in the row.
        holder.tv_ranking.setVisibility(View.GONE);
        holder.music_name.setText(bean.getName()+"");
        // The second line is singer, a dash, then song name, e.g. singer A and song B give "A -
        // B".
        holder.music_singer.setText(bean.getSingerName() + " - " + bean.getName());
        // The tag holds the position at bind time and is what onClick passes to the listener.
        holder.itemView.setTag(position);
        // A new listener is set on every bind and captures this row's bean, so a recycled button
        // acts on the entry it now shows.
        holder.ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(bean.getName());

                // which is the index picked in the online_music_dialog array; 0 shares, 1 shows
                // details, 2 deletes, 3 downloads, and any other index does nothing.
                builder.setItems(R.array.online_music_dialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                shareMusic(bean);
                                break;
                            case 1:
                                musicInfo(bean);
                                break;
                            case 2:
                                deleteMusic(bean);
                                break;
                            case 3:
                                Music music = new Music();
                                // Long.parseLong throws NumberFormatException for a non-numeric
                                // id, so download is reached only for numeric ids.
                                music.setSongId(Long.parseLong(bean.getId()));
                                music.setArtist(bean.getSingerName());
                                music.setTitle(bean.getName());
                                music.setCoverLinePath(bean.getCover());
                                music.setGeci(bean.getGeci());
                                music.setPath(bean.getUrl());
                                MyPlayUtils.download(context, music);
                                break;
                            default:
                                break;
                        }
                    }
                    private void deleteMusic(GeDanMusicListBean.DataBean.DataListBean bean) {
                        // List.remove matches the bean by equals; the full refresh redraws every
                        // row, which also renumbers the ranks.
                        dataBeanList.remove(bean);
                        notifyDataSetChanged();
                    }

                    private void musicInfo(GeDanMusicListBean.DataBean.DataListBean bean) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(bean.getName());

                        // Details text lists artist, singer, song name and duration, separated by
                        // blank lines.
                        builder.setMessage("艺术家：" + (bean.getArtist()) + "\n\n歌手："
                                + (bean.getSingerName()) + "\n\n歌曲：" + bean.getName() +
                                "\n\n播放时长：" + (bean.getDuration()));
                        builder.show();
                    }

                    private void shareMusic(GeDanMusicListBean.DataBean.DataListBean bean) {
                        // Passes singer, name, cover and url to ShareHelper, with a
                        // MusicShareListener built from the song id.
                        ShareHelper.requestShareData((Activity) context, bean.getSingerName(), bean.getName(), bean.getCover(), bean.getUrl(),
                                new MusicShareListener(context, bean.getId()));
                    }
                });
                builder.show();

            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size; an empty list gives 0.
        if (dataBeanList.size() == 0) {
            return 0;
        } else {
            return dataBeanList.size();
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is the position stored in onBindViewHolder; with no listener set, row clicks
            // are ignored.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields by looking up each id in
     * itemView.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are not private because the view binder assigns them directly.
         */
        @Bind(R.id.music_name)
        TextView music_name;
        @Bind(R.id.music_singer)
        TextView music_singer;
        @Bind(R.id.ll_more)
        LinearLayout ll_more;
        @Bind(R.id.tv_sole)
        TextView tv_sole;
        @Bind(R.id.tv_ranking)
        TextView tv_ranking;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
