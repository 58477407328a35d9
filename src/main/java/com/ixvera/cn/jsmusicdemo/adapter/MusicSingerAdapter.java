/*
 * Lists singers in a RecyclerView, where each row shows the singer's name and an image loaded with
 * Glide. Tapping a row opens SingerMusicDetailActivity with the singer's id and name in the extras
 * singerId and singerName. The constructor keeps the caller's list by reference, so changes the
 * caller makes to it show up once the caller refreshes the adapter.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.SingerMusicDetailActivity;
import com.ixvera.cn.jsmusicdemo.bean.GetMusicPeopleData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MusicSingerAdapter extends RecyclerView.Adapter<MusicSingerAdapter.NewGoodProductViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty default with the caller's list. That list may be null,
     * in which case getItemCount reports zero rows.
     */
    private List<GetMusicPeopleData> lists = new ArrayList<GetMusicPeopleData>();
    private RequestOptions imageOptions = null;

    public MusicSingerAdapter(Context mcontext, List<GetMusicPeopleData> list) {
        this.context = mcontext;
        this.lists = list;
        // Built once and reused for every image load: the image is cropped to fill the view, and
        // Glide chooses the disk cache strategy for each source.
        imageOptions = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        if (lists != null)
            return lists.size();
        else
            return 0;
    }

    @Override
    public NewGoodProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_musicsinger, parent, false);
        NewGoodProductViewHolder holder = new NewGoodProductViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(NewGoodProductViewHolder holder, final int position) {
        holder.tv.setText(lists.get(position).name);

        // Each bind starts a new request on the holder's ImageView, so a recycled row is loaded
        // with the image of the singer it now shows.
        Glide.with(context)
                .load(lists.get(position).image)
                .apply(imageOptions)
                .into(holder.iv);

        holder.ll_music_singer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reads the item at click time through the bound position, so the list
                // must still hold that index when the row is tapped.
                System.out.println("点击了" + lists.get(position).id + lists.get(position).image);
                Intent intent = new Intent(context, SingerMusicDetailActivity.class);
                intent.putExtra("singerId", lists.get(position).id);
                intent.putExtra("singerName", lists.get(position).name);
                context.startActivity(intent);
            }
        });
    }

    protected static class NewGoodProductViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_music_singer;
        public ImageView iv;
        public TextView tv;

        public NewGoodProductViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv = (TextView) itemView.findViewById(R.id.tv_geshou);
            ll_music_singer = (LinearLayout) itemView.findViewById(R.id.ll_music_singer);

        }
    }
}
