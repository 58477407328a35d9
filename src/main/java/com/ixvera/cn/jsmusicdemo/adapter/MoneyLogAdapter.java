/*
 * Shows money log entries in a RecyclerView, filling each row's amount, time and remark from a
 * bean and using empty text for blank values. Every row click reaches one shared onClick, which
 * reads the position stored in the view's tag during binding and passes it to the registered
 * OnItemClickListener, if any. setItems replaces the list reference without notifying the
 * RecyclerView.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MoneyLogBean;

import java.util.ArrayList;
import java.util.List;

public class MoneyLogAdapter extends RecyclerView.Adapter<MoneyLogAdapter.ItemViewHolder>
        implements View.OnClickListener {
    private Context context;
    private List<MoneyLogBean.DataBean.ListBean> list = null;
    private OnItemClickListener listener = null;


    public MoneyLogAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_money_log, parent, false);
        // One adapter instance is the click listener for every row, and the tag set in
        // onBindViewHolder tells the rows apart.
        itemView.setOnClickListener(this);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The tag is reset on each bind, so a recycled row reports its current position instead of
        // the position it showed before.
        holder.itemView.setTag(position);
        MoneyLogBean.DataBean.ListBean dataBean = list.get(position);
        if (StringUtils.isNotBlank(dataBean.getLog_money())) {
            holder.tvMoney.setText(dataBean.getLog_money());
        } else {
            holder.tvMoney.setText("");
        }

        if (StringUtils.isNotBlank(dataBean.getLog_add_time())) {
            holder.tvTime.setText(dataBean.getLog_add_time());
        } else {
            holder.tvTime.setText("");
        }

        if (StringUtils.isNotBlank(dataBean.getLog_remark())) {
            holder.tvTitle.setText(dataBean.getLog_remark());
        } else {
            holder.tvTitle.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The cast relies on onBindViewHolder having stored an Integer tag before the row can
            // be clicked.
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;
        TextView tvTitle;
        TextView tvTime;

        public ItemViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills tvMoney, tvTitle and tvTime through the generated ViewBinder.
            ButterKnife.bind(this, view);
        }
    }

    public void setItems(List<MoneyLogBean.DataBean.ListBean> list) {
        this.list = list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
