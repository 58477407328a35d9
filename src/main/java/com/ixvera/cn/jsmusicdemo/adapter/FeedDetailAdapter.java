/*
 * Shows a feed detail's image URLs, one ImageView per entry, loaded through Glide with shared
 * request options. setItems replaces the list and redraws, and an empty URL shows the app logo
 * instead of starting a load.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class FeedDetailAdapter extends RecyclerView.Adapter<FeedDetailAdapter.TitleViewHolder> {

    private static final String TAG = "FeedDetailAdapter";
    private Context context;
    private List<String> mData;
    TitleViewHolder holder;
    RequestOptions options;

    public FeedDetailAdapter(Context context) {
        this.context = context;
        mData = new ArrayList();
        // Built once and reused for every row: centre-crop, the app logo as both placeholder and
        // error image, and Glide's automatic disk-cache choice.
        options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.mipmap.app_logo);
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feed_detail, parent, false);
        TitleViewHolder holder = new TitleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        // Logs each URL as its row is bound.
        LogUtils.e(TAG, mData.get(position));
        if (!mData.get(position).isEmpty()) {
            Glide.with(context).load(mData.get(position)).apply(options).into(holder.iv_feed_detail);
        } else {
            // Clearing first cancels any load still pending for this recycled view, so a late
            // image cannot replace the logo.
            Glide.with(context).clear(holder.iv_feed_detail);
            holder.iv_feed_detail.setImageResource(R.mipmap.app_logo);
        }
    }

    @Override
    public int getItemCount() {
        if (mData.size() == 0) {
            return 0;
        }
        return mData.size();
    }


    /**
     * Stores the caller's list by reference; clearItems later empties that same list without
     * redrawing.
     */
    public void setItems(List<String> items) {
        this.mData = items;
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.mData.clear();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_feed_detail;

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
