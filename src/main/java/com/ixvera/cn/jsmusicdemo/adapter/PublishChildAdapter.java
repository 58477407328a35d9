/*
 * Shows one ImageView cell per string in the caller's list in a RecyclerView; onBindViewHolder
 * only counts the strings and never displays them. A long press on an image passes that view and
 * its bound position to OnItemClickListener, and a plain tap does nothing. The list given to the
 * constructor replaces the empty default, so getItemCount follows that list as the caller changes
 * it.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.cn.jsmusicdemo.R;

import java.util.ArrayList;
import java.util.List;

public class PublishChildAdapter extends RecyclerView.Adapter<PublishChildAdapter.GoodsChildViewHolder> {

    private List<String> lists = new ArrayList<>();
    private Context context;
    private PublishChildAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(PublishChildAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public PublishChildAdapter(Context context, List<String> lists) {
        this.context = context;
        this.lists = lists;
    }


    protected static class GoodsChildViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public GoodsChildViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageview);
        }
    }

    /**
     * Delegates to RecyclerView.Adapter, which returns NO_ID unless stable ids are turned on.
     */
    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    /**
     * The base returns 0 for every position, so all cells share one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public PublishChildAdapter.GoodsChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_child2, parent, false);
        return new PublishChildAdapter.GoodsChildViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final PublishChildAdapter.GoodsChildViewHolder holder, final int position) {
        // setOnItemClickListener must run before any long press reaches this handler. Returning
        // true consumes the event, so no click is delivered after it.
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // position is the value captured at bind time and is only refreshed when the cell
                // is bound again.
                mOnItemClickListener.onItemClick(holder.imageView, position);
                return true;
            }
        });
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
