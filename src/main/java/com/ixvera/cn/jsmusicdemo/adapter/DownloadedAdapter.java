/*
 * Adapter that shows downloaded Music items in a RecyclerView, one row per list entry with the
 * file name and artist. Each row view gets the adapter itself as its click handler when created,
 * onBindViewHolder stamps the row with its position as a tag, and onClick passes that tag to the
 * listener given to setOnItemClickListener. The list is held by reference, so clearDatas empties
 * the caller's list too.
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
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.my.model.Music;

import java.util.List;

/**
 * @Description: 作用:下载完成的音乐适配器
 */
public class DownloadedAdapter extends RecyclerView.Adapter<DownloadedAdapter.MyViewHolder> implements View.OnClickListener {
    private static final String TAG = "DownloadedAdapter";

    private Context context;
    private List<Music> list;
    private LayoutInflater inflater;
    private OnRecyclerViewItemClickListener listener;

    public DownloadedAdapter(Context context, List<Music> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_holder_music, parent, false);
        // One adapter instance handles clicks for every row; it reads the row's position from the
        // tag set in onBindViewHolder.
        view.setOnClickListener(this);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public void clearDatas() {
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        if (list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Music music = list.get(position);
        // Re-stamped on each bind because a recycled view may still carry another row's position.
        holder.itemView.setTag(position);
        // Concatenating with an empty string shows a null field as the text null.
        holder.tv_title.setText(music.getFileName() + "");
        holder.tv_artist.setText(music.getArtist() + "");
        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Clicks are ignored while no listener is set; the Integer tag is unboxed to the bound
            // position.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View v_playing;
        TextView tv_title;
        TextView tv_artist;
        ImageView iv_more;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
