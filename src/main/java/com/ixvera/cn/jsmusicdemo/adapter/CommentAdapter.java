/*
 * Lists top-level comments (CommentBean.DataBean) as item_comment rows, each with a Glide avatar,
 * nickname, content and a yyyy-MM-dd creation date. setItems swaps in the caller's list and
 * refreshes the whole RecyclerView. clearItems empties the current list in place and does not
 * refresh it. The holder's views are bound through ButterKnife in its constructor.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.CommentBean;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ItemViewHolder> {


    private Context context;
    private List<CommentBean.DataBean> list;
    private SimpleDateFormat dateFormat;
    private RequestOptions imageOtpions;

    public CommentAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        // One formatter is reused for every row. Its pattern keeps only the date, so the time of
        // day is dropped.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        imageOtpions = new RequestOptions()
                .error(R.mipmap.app_logo)
                .placeholder(R.mipmap.app_logo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .priority(Priority.NORMAL);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CommentBean.DataBean dataBean = list.get(position);
        Glide.with(context).load(dataBean.getFace()).apply(imageOtpions).into(holder.civ_photo);
        // A null nickname or content shows as the text null, because the value is concatenated
        // with an empty string.
        holder.tv_nick_name.setText("" + dataBean.getNickname());
        holder.tv_content.setText("" + dataBean.getContent());
        // An empty or unparsable createtime leaves tv_time blank.
        holder.tv_time.setText("");
        if (!TextUtils.isEmpty(dataBean.getCreatetime())){
            try {
                // createtime counts seconds, so it is multiplied by 1000 for Date; for example,
                // 86400 becomes 86400000 ms, one day after the epoch, formatted in the device's
                // time zone.
                long createTime=Long.parseLong(dataBean.getCreatetime());
                holder.tv_time.setText("" + dateFormat.format(new Date(createTime *1000)));
            }catch (Exception e){
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItems(List<CommentBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    public void clearItems() {
        // This clears whatever list setItems last stored, which may be the caller's own list
        // object, and it does not notify the RecyclerView.
        list.clear();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        CircleImageView civ_photo;
        TextView tv_nick_name;
        TextView tv_time;
        TextView tv_content;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
