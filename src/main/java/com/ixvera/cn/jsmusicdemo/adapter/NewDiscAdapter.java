/*
 * Lists album entries in a RecyclerView and reports row taps to an outside listener.
 * onCreateViewHolder inflates each row and makes the adapter itself the row's click handler.
 * onBindViewHolder fills the row from mData and stores the adapter position in the row's tag, and
 * onClick reads that tag back to call OnRecyclerViewItemClickListener. setItems and clearItems
 * change mData and then redraw the whole list.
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
import com.ixvera.cn.jsmusicdemo.bean.NewDiscBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.ixvera.cn.jsmusicdemo.utils.StringHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class NewDiscAdapter extends RecyclerView.Adapter<NewDiscAdapter.TitleViewHolder> implements View.OnClickListener {
    private List<NewDiscBean.DataBean> mData;
    private Context context;
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private OnRecyclerViewItemClickListener listener;
    RequestOptions options;
    TitleViewHolder holder;

    public NewDiscAdapter(Context context) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_music_folder2, parent, false);
        // One shared handler serves every row; the tapped row is identified later through the tag
        // set during binding.
        view.setOnClickListener(this);//设置点击事件,用外面的点击事件吧
        holder = new TitleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        NewDiscBean.DataBean data = mData.get(position);
        // The tag must be an Integer because onClick casts it back to int; it is refreshed on each
        // bind, so a recycled row reports its current position.
        holder.itemView.setTag(position);
        holder.tv_play_num.setText(StringHelper.getTextPlayCount(data.getPlayNum()));
        // Concatenating an empty string turns a null value into the text "null" instead of passing
        // null to setText.
        holder.tv_music_folder_name.setText(data.getZjName() + "");
        holder.tv_music_folder_name_2.setText(data.getSingerName() + "");
        holder.tv_time.setText(OtherUtils.getDateFromSeconds(data.getCreateTime()) + "");
        Glides.getInstance().loadFilletImg(context, data.getImage(),holder.iv_cover);
    }

    @Override
    public int getItemCount() {
        // Both branches yield mData.size(), for example 0 for an empty list and 5 for five items.
        return mData.size() == 0 ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setItems(List<NewDiscBean.DataBean> list) {
        // The caller's list is kept, not copied, so later changes to that list or a clearItems
        // call act on the same object.
        mData = list;
        notifyDataSetChanged();
    }

    public void clearItems() {
        // Empties the list in place and then redraws; this also empties the list the caller passed
        // to setItems.
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    protected static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_music_folder_name;
        private TextView tv_music_folder_name_2;
        private TextView tv_time;
        private ImageView iv_cover;
        private TextView tv_play_num;

        public TitleViewHolder(View itemView) {
            super(itemView);
            tv_music_folder_name = itemView.findViewById(R.id.tv_music_folder_name);
            tv_music_folder_name_2 = itemView.findViewById(R.id.tv_music_folder_name_2);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_play_num = itemView.findViewById(R.id.tv_play_num);
        }
    }
}
