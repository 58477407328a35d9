/*
 * Shows album entries as rows, each with a cover image, the album name and a creation date, and
 * passes row clicks to an optional listener. setItems replaces the backing list and refreshes
 * everything. onBindViewHolder loads the cover through Glide with the shared request options and
 * turns createTime into a yyyy-MM-dd date through times(). It also stores the row's position as
 * the item view's tag. onClick, registered on every inflated row, reads that tag back and passes
 * the clicked index to the listener.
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
import com.ixvera.cn.jsmusicdemo.bean.AlbumBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AlbumDetailAdapter extends RecyclerView.Adapter<AlbumDetailAdapter.MyViewHolder> implements View.OnClickListener{

    private static final String TAG = "AlbumFragmentAdapter";

    private List<AlbumBean.DataBean> albums;
    private Context context;
    private RequestOptions options;
    private OnRecyclerViewItemClickListener listener;

    public AlbumDetailAdapter(Context context) {
        this.context = context;
        this.albums = new ArrayList<>();
        // One options object serves every cover load: the app logo on error, center crop, and
        // Glide's automatic disk caching.
        options = new RequestOptions()
                .error(R.mipmap.app_logo)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    @Override
    public AlbumDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_local_singer, parent, false);
        // The adapter itself handles clicks for all rows; the position is taken from the tag set
        // during binding, not fixed here.
        view.setOnClickListener(this);
        return new AlbumDetailAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumDetailAdapter.MyViewHolder holder, int position) {
        AlbumBean.DataBean bean = albums.get(position);
        Glide.with(context).load(bean.getImage()).apply(options).into(holder.iv_cover);
        holder.tv_local_singer_name.setText(bean.getZjName() + "");
        String createTime = bean.getCreateTime();
        // A null or empty createTime shows a blank date instead of reaching the numeric parse in
        // times().
        String time = (createTime == null || createTime.isEmpty()) ? "" : times(createTime);
        holder.tv_local_count.setText(time);
        // The tag is rewritten on every bind, so a recycled view reports its current position, not
        // the one it had before.
        holder.itemView.setTag(position);
    }
    @Override
    public int getItemCount() {
        return albums.size() == 0 ? 0 : albums.size();
    }
    public void clear() {
        // Empties the current list in place; because setItems keeps the caller's reference, this
        // also empties the caller's list.
        albums.clear();
    }
    public void setItems(List<AlbumBean.DataBean> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer tag set in onBindViewHolder; with no listener set, clicks are
        // ignored.
        if (listener != null)
            listener.onItemClick(v, (int) v.getTag());
    }

    public void setOnMyItemClicKListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_local_singer_name;
        TextView tv_local_count;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /*
     * 接收一个秒值，转换成时间返回给我们
     */
    public static String times(String s){
        String ret;
        // Treats s as whole seconds and formats it in the default time zone, so "86400" gives
        // 1970-01-02 in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Long aLong = Long.valueOf(s);
        // s must be a decimal that fits in an int; otherwise parseInt throws
        // NumberFormatException.
        int i = Integer.parseInt(s);
        // The 1000L makes the multiplication long: 1500000000 seconds times an int 1000 would
        // overflow, but as a long it gives 1500000000000 ms.
        ret = sdf.format(new Date(i * 1000L));

        return ret;
    }
}
