/*
 * Shows feedback and help entries as text rows, one per item name. Each row view uses the adapter
 * as its click handler, the bound position travels in the row's tag, and onClick passes it to the
 * OnItemClickListener interface declared here.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.FeedBean;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAndHelpAdapter extends RecyclerView.Adapter<FeedBackAndHelpAdapter.FHViewHolder> implements View.OnClickListener {

    private Context context;
    private List<FeedBean.DataBean> dataList;


    /***设置点击事件**/
    private OnItemClickListener mOnItemClickListener = null;

    public FeedBackAndHelpAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList();

    }

    @Override
    public FHViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feed_back, parent, false);
        FHViewHolder fhViewHolder = new FHViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return fhViewHolder;
    }

    @Override
    public void onBindViewHolder(FHViewHolder holder, int position) {
        // Appending an empty string shows a null name as the text null.
        holder.tv_content.setText(dataList.get(position).getName() + "");
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setItems(List<FeedBean.DataBean> items) {
        // Keeps the caller's list by reference and redraws every row.
        this.dataList = items;
        notifyDataSetChanged();
    }

    public void clearItems() {
        // Empties the held list, which after setItems is the caller's own list; no change
        // notification is sent here.
        this.dataList.clear();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    //提供setter方法
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class FHViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;

        public FHViewHolder(View itemView) {
            super(itemView);
            // Found once per holder so each bind can reuse it.
            tv_content = (TextView) itemView.findViewById(R.id.tv_item_content);
        }
    }
}
