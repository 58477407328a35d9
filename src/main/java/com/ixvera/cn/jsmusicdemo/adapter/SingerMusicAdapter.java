/*
 * Shows a list of singers in a RecyclerView, one row per singer, with a photo loaded by Glide, a
 * two-digit rank and the singer's name. New data comes in through addItems, which appends and then
 * refreshes. clearItems empties the list but does not notify, so the screen changes only at the
 * next refresh. For clicks, every inflated row uses this adapter as its listener, and
 * onBindViewHolder stores the row position in the row's tag. onClick passes that tag on to the
 * registered item listener.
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
import com.ixvera.cn.jsmusicdemo.bean.SingerBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌手信息适配器
 **/
public class SingerMusicAdapter extends RecyclerView.Adapter<SingerMusicAdapter.MyHolder> implements View.OnClickListener {

    private OnRecyclerViewItemClickListener listener;
    private List<SingerBean.DataBean> singers = new ArrayList<>();
    private Context context;
    private static final String TAG = "SingerMusicAdapter";
    private RequestOptions imageOptions;

    public SingerMusicAdapter(Context context) {
        this.context = context;
        // The image options are built once and shared by all rows: centre crop, with the default
        // star header as both placeholder and error image.
        imageOptions = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.ic_default_header_star)
                .placeholder(R.mipmap.ic_default_header_star)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item__singer, parent, false);
        // The adapter itself handles row clicks, and onClick reads the position tag that
        // onBindViewHolder sets.
        inflate.setOnClickListener(this);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        SingerBean.DataBean dataBean = singers.get(position);
        Glide.with(context).load(dataBean.getImage()).apply(imageOptions).into(holder.cv_photo);
        String s;
        int position1 = position + 1;
        // The rank is 1-based and padded to two digits. Position 0 gives "01", position 8 gives
        // "09", and position 9 gives "10".
        if (position1 < 10) {
            s = "0" + position1;
        } else {
            s = position1 + "";
        }
        holder.tv_sort.setText(s);
        // Adding "" makes a null name show as the text "null".
        holder.tv_singer_name.setText(dataBean.getName() + "");
        // The tag must be set on every bind because holders are recycled across positions, and
        // onClick casts it back to an int.
        holder.itemView.setTag(position);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_sort;
        ImageView cv_photo;
        TextView tv_singer_name;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置item的点击事件
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 增加Items数据
     *
     * @param items 所有数据
     */
    public void addItems(List<SingerBean.DataBean> items) {
        if (items != null) {
            singers.addAll(items);
        }

        // This refreshes even when items is null, in which case nothing was added.
        notifyDataSetChanged();
    }

    /**
     * 清除所有数据
     */
    public void clearItems() {
        // No refresh is sent here, so the cleared list shows only after a later notify, for
        // example from addItems.
        singers.clear();
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size.
        return singers.size() == 0 ? 0 : singers.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Without a registered listener, clicks are ignored.
            listener.onItemClick(v, (int) v.getTag());
        }
    }
}
