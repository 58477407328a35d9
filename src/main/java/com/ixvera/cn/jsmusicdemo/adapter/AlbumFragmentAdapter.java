/*
 * Shows albums as rows with a Glide-loaded cover, a yyyy/MM/dd creation date and the album name,
 * without any click handling. setItems swaps in the caller's list and refreshes. Unlike the detail
 * adapter, this one reads createTime directly as epoch milliseconds and formats it with a single
 * SimpleDateFormat kept on the instance.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.AlbumBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlbumFragmentAdapter extends RecyclerView.Adapter<AlbumFragmentAdapter.MyViewHolder> {

    private static final String TAG = "AlbumFragmentAdapter";
    private List<AlbumBean.DataBean> albums;
    private Context context;
    private RequestOptions options;
    private SimpleDateFormat format;
    public AlbumFragmentAdapter(Context context) {
        this.context = context;
        this.albums = new ArrayList<>();
        options = new RequestOptions()
                .error(R.mipmap.app_logo)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // One formatter is built once and reused for every bound row.
        format = new SimpleDateFormat("yyyy/MM/dd");
    }

    @Override
    public AlbumFragmentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_music_folder, parent,false);
        return new AlbumFragmentAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumFragmentAdapter.MyViewHolder holder, int position) {
        AlbumBean.DataBean bean = albums.get(position);//获取当前位置的item
        Glide.with(context).load(bean.getImage()).apply(options).into(holder.iv_cover);
        // TextUtils.isEmpty already covers null, so a missing or empty createTime falls through to
        // the blank branch.
        if (bean.getCreateTime() != null && !TextUtils.isEmpty(bean.getCreateTime())) {
            // Parsed as milliseconds without scaling: "86400000" becomes 1970/01/02 in UTC. A
            // non-numeric value throws NumberFormatException.
            String time = format.format(new Date(Long.parseLong(bean.getCreateTime())));
            holder.tv_time.setText(time + "");
        } else {
            // Clearing the text explicitly stops a recycled row from keeping the previous album's
            // date.
            holder.tv_time.setText("");
        }
        holder.tv_music_folder_name.setText(bean.getZjName()+"");
    }
    @Override
    public int getItemCount() {
        return albums.size() == 0 ? 0 : albums.size();
    }

    public void clear() {
        // Empties the shared list in place without notifying, so any refresh is left to the
        // caller.
        albums.clear();
    }

    public void setItems(List<AlbumBean.DataBean> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_time;
        TextView tv_music_folder_name;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
