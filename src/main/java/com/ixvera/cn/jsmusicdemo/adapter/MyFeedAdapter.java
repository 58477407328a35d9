/*
 * Shows the user's feed entries in a RecyclerView, each row holding the content text and creation
 * time. The list given to the constructor or to setItems is used by reference, and clearItems and
 * addNewData change that same list in place, so pages can be appended; the caller refreshes the
 * view after each change. A tap on a row reaches this class's onClick, which hands the listener
 * the position stored as the row's tag.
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
import com.ixvera.cn.jsmusicdemo.bean.MyFeedBean;
import com.ixvera.cn.jsmusicdemo.impls.OnRecyclerViewItemClickListener;

import java.util.List;

public class MyFeedAdapter extends RecyclerView.Adapter<MyFeedAdapter.TitleViewHolder> implements View.OnClickListener {
    private static final String TAG = "MyFeedAdapter";
    private Context context;
    private List<MyFeedBean.DataBean> mData;
    /**
     * No method here uses this field; onCreateViewHolder returns each new holder without storing
     * it.
     */
    TitleViewHolder holder;
    private OnRecyclerViewItemClickListener listener;

    public MyFeedAdapter(Context mContext, List<MyFeedBean.DataBean> feedlists) {
        this.context = mContext;
        mData = feedlists;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<MyFeedBean.DataBean> musicList) {
        this.mData = musicList;
    }

    public void clearItems() {
        mData.clear();
    }

    public void addNewData(List<MyFeedBean.DataBean> data) {
        // data must be non-null, and mData must be a list that accepts additions, since this call
        // adds to it in place.
        mData.addAll(data);
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_my_feed, parent, false);
        itemView.setOnClickListener(this);
        return new TitleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holders, final int position) {
        MyFeedBean.DataBean data = mData.get(position);
        // Concatenating "" turns each value into a String, so a null value is shown as the text
        // "null".
        holders.tv_my_feed.setText(data.getContent()+"");
        holders.tv_my_time.setText(data.getCreatetime()+"");
        // onClick reads this tag as the position for the listener.
        holders.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            //注意这里使用getTag方法获取数据
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tv_my_feed;
        TextView tv_my_time;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
