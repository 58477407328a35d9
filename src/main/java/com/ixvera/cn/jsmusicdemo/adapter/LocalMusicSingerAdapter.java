/*
 * Shows each local artist in a RecyclerView row with the artist's name, then asks a backend
 * endpoint for that artist's info and loads the returned image into the row's cover with Glide.
 * onBindViewHolder starts one asynchronous GET per bind and passes the holder and the bound
 * position to a new ArtistCallback. The callback parses the JSON body with Gson and draws the
 * image only if the holder still shows that same position. The item list is supplied from outside
 * through setItems and emptied with clearItems.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.model.ArtistBean;
import com.ixvera.cn.jsmusicdemo.bean.model.ArtistInfo;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LocalMusicSingerAdapter extends RecyclerView.Adapter<LocalMusicSingerAdapter.ItemHolder> {
    private static final String TAG = "LocalMusicSingerAdapter";
    /**
     * Replaced wholesale by setItems, so it holds the caller's own list, which clearItems then
     * empties in place.
     */
    private List<ArtistInfo> list = null;
    private Context context;
    /**
     * Built once and reused for every cover load: the app logo shows while loading and on error,
     * the image is center-cropped, and Glide picks the disk cache strategy per source.
     */
    private RequestOptions imageOptions = null;

    public LocalMusicSingerAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
        imageOptions = new RequestOptions()
                .error(R.mipmap.app_logo)
                .centerCrop()
                .placeholder(R.mipmap.app_logo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_local_singer, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ArtistInfo artistInfo = list.get(position);
        // Recorded so the asynchronous callback can tell whether this holder has since been
        // recycled for another row.
        holder.boundPosition = position;
        holder.tv_singerName.setText("" + artistInfo.getName());
        // The count text is blanked on every bind, and nothing else in this adapter fills it.
        holder.tv_count.setText("");
        LogUtils.e(TAG, "id--" + artistInfo.getId());
        // A fresh callback per bind captures the holder and the position it was bound to. For
        // example, a holder bound to 3 and then recycled to 7 before the reply arrives drops the
        // reply for 3.
        String id = artistInfo.getId();
        // Fetch the singer's info to load the cover image
        OkHttpUtils
                .get()
                .url("http://music-backend.example/index.php/Info/getSingerInfoById")
                .addParams("id", id + "")
                .build()
                .execute(new ArtistCallback(holder, position));
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    /**
     * Does not notify the RecyclerView, so callers must trigger a refresh after swapping the list.
     */
    public void setItems(List<ArtistInfo> list) {
        this.list = list;
    }

    public void clearItems() {
        this.list.clear();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_conver;
        TextView tv_singerName;
        TextView tv_count;
        /**
         * Position of the item last bound into this holder, compared against the callback's
         * position before drawing.
         */
        int boundPosition;

        public ItemHolder(View itemView) {
            super(itemView);
            iv_conver = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_singerName = (TextView) itemView.findViewById(R.id.tv_local_singer_name);
            tv_count = (TextView) itemView.findViewById(R.id.tv_local_count);
        }
    }

    private class ArtistCallback extends Callback<ArtistBean> {
        ItemHolder holder;
        int positon;

        public ArtistCallback(ItemHolder holder, int positon) {
            this.holder = holder;
            this.positon = positon;
        }

        @Override
        public ArtistBean parseNetworkResponse(Response response, int i) throws Exception {
            return new Gson().fromJson(response.body().string(), ArtistBean.class);
        }

        @Override
        public void onError(Call call, Exception e, int i) {
            // Failures are only logged and no image request is made.
            LogUtils.e(TAG, e.getMessage() + "");

        }

        @Override
        public void onResponse(ArtistBean artistBean, int i) {
            // A reply for a position the holder no longer shows is ignored, so a late response
            // cannot paint another artist's image into a recycled row.
            if (artistBean != null && holder.boundPosition == positon) {
                // Only code 0 loads the image; any other code leaves the cover untouched.
                if (artistBean.getCode() == 0) {
                    LogUtils.e(TAG, artistBean.getData().toString());
                    Glide.with(context)
                            .load(artistBean.getData().getImage())
                            .apply(imageOptions)
                            .into(holder.iv_conver);
                }
            }
        }
    }
}
