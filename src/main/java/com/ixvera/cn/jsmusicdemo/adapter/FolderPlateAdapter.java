/*
 * Shows folder plate names as text rows, highlighting each entry whose isSelected is 1. Each row
 * uses the adapter as its click handler and carries the item's numeric id, not its position, as
 * its tag, so the OnRecyclerViewItemClickListener receives that id. setItems and clearItems change
 * the held list without a notify call, so rows update on the next notify or rebind.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.FolderPlateBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FolderPlateAdapter extends RecyclerView.Adapter<FolderPlateAdapter.TitleViewHolder> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener listener;
    private Context context;
    private List<FolderPlateBean.DataBean> list;
    private int[] colors= {R.color.aqua,R.color.antiquewhite,R.color.construction};
    /**
     * Last holder created by onCreateViewHolder.
     */
    TitleViewHolder holder;
    private Random random = null;
    private int num = -1;

    public FolderPlateAdapter(Context context) {
        this.context = context;
        list = new ArrayList();
        random = new Random();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<FolderPlateBean.DataBean> list) {
        this.list=list;
    }

    public void setNum(int num) {
        this.num=num;
    }

    public void clearItems() {
        this.list.clear();
    }


    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_musicsinger_title, parent, false);
        view.setOnClickListener(this);
        holder = new TitleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
       FolderPlateBean.DataBean data = list.get(position);
        // The id must parse as a decimal int or Integer.parseInt throws NumberFormatException; for
        // id 12 the click listener is called with 12.
        holder.itemView.setTag(Integer.parseInt(data.getId()));
        holder.tv.setText(data.getName()+"");
        // Both branches set background and text colour, since a recycled view may still show
        // another item's selected style.
        if (data.getIsSelected() == 1) {
            holder.tv.setBackgroundResource(R.drawable.bg_btn_yellow2);
            holder.tv.setTextColor(Color.parseColor("#ffffff"));
        }else {
            holder.tv.setBackgroundResource(R.drawable.tv_black_fangkaung);
            holder.tv.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the default, so every row has one view type.
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Clicks are dropped when no listener is set.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    protected static class TitleViewHolder extends RecyclerView.ViewHolder {
        FrameLayout fl_bg_color;
        TextView tv;

        public TitleViewHolder(View view) {
            super(view);
            // Found once per holder; binding only uses tv.
            fl_bg_color = (FrameLayout) view.findViewById(R.id.fl_bg_color);
            tv = (TextView) view.findViewById(R.id.tv);
        }
    }
}
