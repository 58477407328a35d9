/*
 * Lists songs in a RecyclerView with name, singer, singer photo and a marker driven by the sole
 * flag. Row taps reach the adapter's onClick, which reads the position stored in the row tag
 * during binding and forwards it to the outside listener. Each row's ll_more area opens a dialog
 * of actions for that song. The actions are sharing through ShareHelper, a details dialog that
 * links to the singer and album screens, and a download, which builds a Music object for
 * MyPlayUtils.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AlbumActivity;
import com.ixvera.cn.jsmusicdemo.activity.NewSingerMusicDetailActivity;
import com.ixvera.cn.jsmusicdemo.bean.NewSongBean;
import com.ixvera.cn.jsmusicdemo.custom_class.MusicShareListener;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.utils.MyPlayUtils;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.ShareHelper;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class NewMusicGoAdapter extends RecyclerView.Adapter<NewMusicGoAdapter.TitleViewHolder> implements View.OnClickListener {
    private List<NewSongBean.DataBean> mData;
    private Context context;
    /**
     * Center-cropped singer photos, cached with Glide's automatic disk strategy, with the app logo
     * shown when loading fails.
     */
    private RequestOptions options;
    private OnRecyclerViewItemClickListener listener;
    TitleViewHolder holder;

    public NewMusicGoAdapter(Context context) {
        this.context = context;
        mData = new ArrayList<>();
        options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.mipmap.app_logo);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_singer_detail, parent, false);
        // The adapter handles every row tap itself; the position comes from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);//设置点击事件
        holder = new TitleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        // Declared final so the click listeners created below can capture this row's song.
        final NewSongBean.DataBean data = mData.get(position);
        holder.itemView.setTag(position);
        holder.music_name.setText(data.getName() + "");
        holder.music_singer.setText(data.getSingerName() + "");
        // Only "1" shows the marker and only "0" hides it; any other value leaves the visibility
        // the recycled row last had.
        switch (mData.get(position).getSole()) {
            case "1":
                holder.tv_sole.setVisibility(View.VISIBLE);
                break;
            case "0":
                holder.tv_sole.setVisibility(View.GONE);
                break;
        }
        Glide.with(context).load(data.getSingerImg()).apply(options).into(holder.civ_photo);
        // A new listener is set on every bind, so it always refers to the song now shown in this
        // row, not the song the row held before it was recycled.
        holder.ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(data.getName());
                builder.setItems(R.array.search_music_dialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The indexes follow the entry order of R.array.search_music_dialog: 0
                        // shares, 1 shows details, 2 downloads.
                        switch (which) {
                            case 0:
                                shareMusic(data);
                                break;
                            case 1:
                                musicInfo(data);
                                break;
                            case 2:
                                download(data);
                                break;

                        }
                    }

                    private void musicInfo(NewSongBean.DataBean music) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        dialog.setTitle(music.getName());
                        // Entry order matters: index 0 opens the singer page and index 1 the album
                        // page, while the duration entry at index 2 has no action.
                        String[] items = {"艺术家:" + music.getSingerName(), "专辑:" + music.getZjName(), "播放时长:" + music.getDuration()};
                        dialog.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        NewSingerMusicDetailActivity.actionStart(context, music.getSingerId());
                                        break;
                                    case 1:
                                        AlbumActivity.actionStart(context, music.getZhuanji_id(), music.getZjName());
                                        break;
                                }
                            }
                        });
                        dialog.show();
                    }

                    private void download(NewSongBean.DataBean music) {
                        Music music_new=new Music();
                        // Long.parseLong throws NumberFormatException when the song id is not a
                        // plain decimal number, so no download starts for such an id.
                        music_new.setSongId(Long.parseLong(music.getId()));
                        music_new.setArtist(music.getSingerName());
                        music_new.setTitle(music.getName());
                        music_new.setCoverLinePath(music.getCover());
                        music_new.setGeci(music.getGeci());
                        music_new.setPath(music.getUrl());
                        music_new.setDuration(OtherUtils.Seconde2Mills(music.getDuration()));
                        MyPlayUtils.download(context,music_new);
                    }

                    private void shareMusic(NewSongBean.DataBean music) {
                        // The cast requires the adapter to be built with an Activity as its
                        // context; MusicShareListener is given the song id.
                        ShareHelper.requestShareData((Activity) context, music.getSingerName(), music.getName(), music.getCover(), music.getUrl(), new MusicShareListener(context, music.getId()));
                    }

                });
                builder.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Both branches yield mData.size(), so an empty list shows no rows.
        return mData.size() == 0 ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setItems(List<NewSongBean.DataBean> list) {
        // Keeps the caller's list itself rather than a copy, so clearItems empties that same list.
        mData = list;
        notifyDataSetChanged();
    }

    public void clearItems() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // With no listener set, the tap does nothing.
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    protected static class TitleViewHolder extends RecyclerView.ViewHolder {

        // bound by NewMusicGoAdapter$TitleViewHolder$$ViewBinder
        TextView music_name;
        TextView music_singer;
        LinearLayout ll_more;
        CircleImageView civ_photo;
        TextView tv_sole;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // Fills the five view fields through the matching ViewBinder; this runs in the
            // constructor, so the fields are set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
