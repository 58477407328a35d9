/*
 * Shows messages in a RecyclerView with title, time and content, and reports row taps to a nested
 * OnItemClickListener. The adapter is the click listener of every row: the bound position is
 * stored as the row view's tag and read back in onClick. setItems notifies the RecyclerView
 * itself, so callers only have to hand over a new list.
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
import com.ixvera.cn.jsmusicdemo.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> implements View.OnClickListener {
    private static final String TAG = "MessageAdapter";
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setItems; after setItems it is the caller's
     * own list.
     */
    private List<MessageBean.DataBean> dataList;

    public MessageAdapter(Context context) {
        this.context = context;
        this.dataList = new ArrayList<>();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        MessageViewHolder holder = new MessageViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * Taps are dropped until a listener is set.
     */
    private OnItemClickListener mOnItemClickListener = null;

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        MessageBean.DataBean dataBean = dataList.get(position);
        holder.tv_content_message.setText("" + dataBean.getContent());
        holder.tv_title_message.setText("" + dataBean.getTitle());
        // The time is set directly, without the empty-string concatenation used for the title and
        // content.
        holder.tv_time_message.setText(dataBean.getCreateTime());
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setItems(List<MessageBean.DataBean> list) {
        this.dataList = list;
        // Rebinds every visible row so that positions and tags match the new list.
        notifyDataSetChanged();
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title_message;
        TextView tv_time_message;
        TextView tv_content_message;


        public MessageViewHolder(View itemView) {
            super(itemView);
            tv_title_message = (TextView) itemView.findViewById(R.id.tv_title_message);
            tv_time_message = (TextView) itemView.findViewById(R.id.tv_time_message);
            tv_content_message = (TextView) itemView.findViewById(R.id.tv_content_message);
            // ButterKnife.bind assigns the same three fields again through
            // MessageAdapter$MessageViewHolder$$ViewBinder, which throws if any of the ids is
            // missing from the row.
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is the position from the latest bind, so a tap on a row bound at position 2
        // reports 2.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnItemClickListener(MessageAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
