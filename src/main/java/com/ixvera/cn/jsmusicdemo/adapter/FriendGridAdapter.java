/*
 * Binds each image entry to a square ImageView whose side comes from dpValue, loading the picture
 * with Glide through shared center-crop options that show the app logo while loading and on error.
 * Replacing the list or changing the size redraws every cell.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MusicFriendBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐圈动态里的图片网格
 */
public class FriendGridAdapter extends RecyclerView.Adapter<FriendGridAdapter.ImageHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount works before setItems; setItems must not be given null, since
     * size() is called on this list.
     */
    private List<MusicFriendBean.DataBean.ImageBean> images = new ArrayList<>();
    private int dpValue = 100;//图片宽高 dp
    private RequestOptions imageOptions;

    public FriendGridAdapter(Context context) {
        this.context = context;
        imageOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo);
    }

    public void setItems(List<MusicFriendBean.DataBean.ImageBean> images) {
        // The caller's list is kept by reference, so later changes to it show up on the next bind.
        this.images = images;
        notifyDataSetChanged();
    }

    /**
     * 设置图片宽高
     */
    public void setDpValue(int dp) {
        this.dpValue = dp;
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_friend_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // Recomputed on every bind so setDpValue takes effect; for example 100 dp at density 2.75
        // gives 275 px, and a fraction such as 112.5 is cut to 112.
        int px = (int) (dpValue * context.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams lp = holder.iv_image.getLayoutParams();
        lp.width = px;
        lp.height = px;
        holder.iv_image.setLayoutParams(lp);
        Glide.with(context).load(images.get(position).getImage()).apply(imageOptions).into(holder.iv_image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;

        ImageHolder(View view) {
            super(view);
            iv_image = (ImageView) view.findViewById(R.id.iv_friend_grid);
        }
    }
}
