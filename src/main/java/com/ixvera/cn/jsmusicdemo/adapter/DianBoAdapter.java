package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.DianBoBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑商城的封面网格（新品 / 热销 / 个人）
 */
public class DianBoAdapter extends RecyclerView.Adapter<DianBoAdapter.ItemHolder> {

    private Context context;
    private List<DianBoBean.DataBean.DataListBean.DianBoInnerBean> items = new ArrayList<>();
    private OnItemClickListener listener;

    public DianBoAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<DianBoBean.DataBean.DataListBean.DianBoInnerBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_new_record, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        Glides.getInstance().loadFilletImg(context, items.get(position).getImage(), holder.iv_icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;

        ItemHolder(View view) {
            super(view);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        }
    }
}
