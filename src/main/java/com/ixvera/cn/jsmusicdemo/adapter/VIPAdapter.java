/*
 * Lists VIP paid-music packages. Each row shows the number of months, the original price struck
 * through, the discounted price and an open button. setItemDatas replaces the list and refreshes,
 * and clearItems empties it and refreshes. Every button shares the one listener passed to
 * buttonSetOnclick. That listener can read the package's type and discount from the button's
 * R.id.Type and R.id.Discount tags.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.VIPBean;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP音乐适配器
 **/
public class VIPAdapter extends RecyclerView.Adapter<VIPAdapter.ItemViewHolder> {

    private Context mContext;
    private List<VIPBean.DataBean> data;
    private View.OnClickListener onclick;


    public VIPAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }

    /**
     * 清除Items数据
     */
    public void clearItems() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置Items数据
     *
     * @param items 所有数据
     */
    public void setItemDatas(List<VIPBean.DataBean> items) {
        // This keeps the caller's list object itself, and a null list makes getItemCount throw.
        data = items;
        notifyDataSetChanged();
    }

    /**
     * 开通按钮
     **/
    public void buttonSetOnclick(View.OnClickListener onclick) {
        this.onclick = onclick;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        VIPBean.DataBean bean = data.get(position);

        // For example, type 3 gives the text "3个月付费音乐包".
        holder.tv_month.setText(bean.getType() + "个月付费音乐包");
        holder.tv_origin_money.setText("￥" + bean.getPrice());
        // Strike-through is added to the paint's existing flags.
        holder.tv_origin_money.getPaint().setFlags(holder.tv_origin_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_money.setText("￥" + bean.getDiscount());

        // Keyed tags carry this row's type and discount, so the one shared listener can tell which
        // package was chosen.
        holder.btn_kai.setTag(R.id.Type, bean.getType());
        holder.btn_kai.setTag(R.id.Discount, bean.getDiscount());
        // Rows bound before buttonSetOnclick is called get a null listener until they are bound
        // again.
        holder.btn_kai.setOnClickListener(onclick);

    }

    @Override
    public int getItemCount() {
        // Both branches return the list size.
        return data.size() == 0 ? 0 : data.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_month;
        TextView tv_origin_money;
        TextView tv_money;
        TextView btn_kai;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
