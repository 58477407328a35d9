/*
 * Shows coupons (CouponsBean.DataBean) as item_coupons rows, each with the amount and a validity
 * range built from the begin and end times. setItems replaces the list and refreshes the whole
 * RecyclerView. The holder's two views are bound by ButterKnife in its constructor.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.CouponsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponsRecyclerAdapter extends RecyclerView.Adapter<CouponsRecyclerAdapter.CouponsViewHolder>{
    private Context context;
    private List<CouponsBean.DataBean> dataList;
    private SimpleDateFormat dateFormat;

    public CouponsRecyclerAdapter(Context context) {
        this.context=context;
        dataList=new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public CouponsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=LayoutInflater.from(context).inflate(R.layout.item_coupons,parent,false);
        return new CouponsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CouponsViewHolder holder, int position) {
        CouponsBean.DataBean dataBean=dataList.get(position);
        holder.itemView.setTag(position);
        holder.tv_count_money.setText(""+dataBean.getMoney());
        // Both times are read as epoch milliseconds, without the 1000 scaling the comment adapters
        // use. A blank or non-numeric value makes parseLong throw.
        long startTime=Long.parseLong(dataBean.getBegintime());
        long endTime=Long.parseLong(dataBean.getEndtime());
        // The text is the start date and the end date, each as yyyy-MM-dd, joined by 到.
        holder.tv_coupons_cont_3.setText(""+dateFormat.format(new Date(startTime))+"到"+dateFormat.format(new Date(endTime)));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }






    static class CouponsViewHolder extends RecyclerView.ViewHolder{
        TextView tv_count_money;
        TextView tv_coupons_cont_3;

        public CouponsViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * This keeps the caller's list object rather than a copy, then redraws every row.
     */
    public void setItems(List<CouponsBean.DataBean> list) {
        this.dataList=list;
        notifyDataSetChanged();

    }
}
