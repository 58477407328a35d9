/*
 * Feeds a RecyclerView a mixed list of friend posts and express ads, all held in one list of
 * DataBean items. getItemViewType picks the ad layout whenever an item carries a non-null ad,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder either fills the post
 * views or mounts the ad's express view. Post clicks go to the two listener interfaces set from
 * outside. For ads, a dislike removes the item, and a per-holder download listener is tracked in a
 * weak map so only the listener last bound to a holder counts. setItems, clearItems and addNewData
 * do not notify, so callers must trigger the refresh.
 */
package com.ixvera.cn.jsmusicdemo.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.ButterKnife;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.bean.MusicFriendBean;
import com.ixvera.cn.jsmusicdemo.utils.Glides;
import com.ixvera.cn.jsmusicdemo.utils.LogUtils;
import com.ixvera.cn.jsmusicdemo.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MusicFriend3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MusicFriendAdapter";
    TitleViewHolder holder;
    /**
     * Shared avatar options, built once in the constructor: center-cropped, with touxiang shown
     * while loading and app_logo shown on error.
     */
    private RequestOptions imageOptions = null;
    List<MusicFriendBean.DataBean.ImageBean> photoList;
    private  List<MusicFriendBean.DataBean> list;
    private Context context;
    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; 0 is also the base adapter's default type.
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    private static final int ITEM_VIEW_TYPE_AD = 1;
    private MusicFriend3Adapter.OnItemFavorClickListener mOnClickListener;
    /**
     * 用户点击列表回调
     */
    private MusicFriend3Adapter.OnItemClickListener mOnItemClickListener;
    /**
     * 记录每个广告 holder 当前绑定的下载监听
     */
    private Map<TitleViewAdHolder, TTAppDownloadListener> mTTAppDownloadListenerMap =
            new WeakHashMap<>();
    private FriendGridAdapter photoAdapter;

    public MusicFriend3Adapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        photoList = new ArrayList<>();
        imageOptions = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.app_logo)
                .placeholder(R.mipmap.touxiang)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    public List<MusicFriendBean.DataBean> getList() {
        return list;
    }

    /**
     * Copies items into the existing list instead of adopting the caller's list, so a reference
     * taken from getList stays current. Nothing is notified here.
     */
    public void setItems(List<MusicFriendBean.DataBean> items) {
        if (list == null) {
            this.list = items;
        } else {
            this.list.clear();
            this.list.addAll(items);
        }
    }

    public void clearItems() {
        list.clear();
    }

    /**
     * Appends a page of items after the current ones and, like setItems, leaves the notify call to
     * the caller.
     */
    public void addNewData(List<MusicFriendBean.DataBean> data) {
        this.list.addAll(data);
    }
    /**
     * Post row holder whose fields are filled by ButterKnife.bind in the constructor.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        ImageView iv_content;
        TextView itemfind_tv_title;
        TextView itemfind_tv_name;
        TextView tv_friemd_up;
        LinearLayout ll_fg_find;
        ImageView iv_is_favor;
        LinearLayout ll_favor;
        public TitleViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 广告ViewHolder
     */
    class TitleViewAdHolder extends RecyclerView.ViewHolder {
        FrameLayout videoView;
        public TitleViewAdHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inflates item_musicfriend3 for posts and item_musicfriend_ad for ads, with attachToRoot
     * false because the RecyclerView attaches the row itself. The null fallback is never reached,
     * since getItemViewType only yields 0 or 1.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_VIEW_TYPE_NORMAL:
                View view = LayoutInflater.from(context).inflate(R.layout.item_musicfriend3, parent, false);
                return new TitleViewHolder(view, context);
            case ITEM_VIEW_TYPE_AD:
                View viewAd = LayoutInflater.from(context).inflate(R.layout.item_musicfriend_ad, parent, false);
                return new TitleViewAdHolder(viewAd, context);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, int position) {
        // The item is read once before the type switch, and the click closures capture this final
        // reference, so they report the item bound at this time.
        final MusicFriendBean.DataBean data = list.get(position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM_VIEW_TYPE_NORMAL:
                TitleViewHolder holder = (TitleViewHolder) holders;
                // Only the first image of the post is shown as the cover. With no images, any
                // pending Glide load is cleared first, so a recycled row cannot later receive the
                // previous post's picture, and then the default is set.
                if (data.getImage() != null && data.getImage().size() > 0) {
                    Glides.getInstance().loadFilletImg(context, data.getImage().get(0).getImage(), holder.iv_content, R.drawable.default_bigpic);
                } else {
                    Glide.with(context).clear(holder.iv_content);
                    holder.iv_content.setImageResource(R.drawable.default_bigpic);
                }
                // Blank title, nickname and like count fall back to empty text or 0, so a recycled
                // row never keeps the previous post's text.
                String title = "";
                if (!StringUtils.isBlank(data.getTitle())) {
                    title = data.getTitle();
                }
                holder.itemfind_tv_title.setText(title);
                if (data.getFace() != null && !data.getFace().isEmpty()) {
                    Glide.with(context).load(data.getFace() + "").apply(imageOptions).into(holder.iv_head);
                } else {
                    Glide.with(context).clear(holder.iv_head);
                    holder.iv_head.setImageResource(R.mipmap.touxiang);
                }
                String name = "";
                if (!StringUtils.isBlank(data.getNickname())) {
                    name = data.getNickname();
                }
                holder.itemfind_tv_name.setText(name);
                // The like count arrives as a string and must be a plain integer, since parseInt
                // throws NumberFormatException otherwise. Below 10000 it is shown as is, e.g. 9999
                // stays "9999". Otherwise it is divided by 10000 and shown with one decimal plus
                // 万, e.g. 12345 gives 1.2345, shown as "1.2万".
                String up = "0";
                if (!StringUtils.isBlank(data.getZan())) {
                    up = data.getZan();
                }
                int Up = Integer.parseInt(up);
                if (Up < 10000) {
                    holder.tv_friemd_up.setText(Up + "");
                } else {
                    DecimalFormat df = new DecimalFormat("0.0");

                    String num = df.format(Float.valueOf(Up) / 10000);
                    holder.tv_friemd_up.setText(num + "万");
                }

                // An is_favor value of 1 shows the up icon, and every other value shows the down
                // icon.
                if (data.getIs_favor() == 1) {
                    holder.iv_is_favor.setBackgroundResource(R.mipmap.icon_friendcicle_up);
                } else {
                    holder.iv_is_favor.setBackgroundResource(R.mipmap.icon_friendcicle_down);
                }
                // The favor click is wired only when a listener is already set, so a listener set
                // later takes effect on the next bind. The item click below instead checks its
                // listener at click time.
                if (mOnClickListener != null) {
                    holder.ll_favor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnClickListener.onItemFavorClick(data);
                        }
                    });
                }
                holder.ll_fg_find.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(data);
                        }
                    }
                });
                break;
            case ITEM_VIEW_TYPE_AD:
                final TitleViewAdHolder adViewHolder = (TitleViewAdHolder) holders;
                if (adViewHolder.videoView != null) {
                    if (data.getAd() == null) {
                        return;
                    }
                    // The dislike callback captures this position, and the download listener is
                    // bound to this holder before the ad view is mounted.
                    bindDislike(data.getAd(), position);

                    bindDownloadListener(adViewHolder, data.getAd());
                    View adView = data.getAd().getExpressAdView();
                    if (adView != null) {
                        //先移除videoView中所有的view
                        adViewHolder.videoView.removeAllViews();
                        // A view that still has a parent is not added, because addView throws
                        // IllegalStateException for a child already attached elsewhere. In that
                        // case the container stays empty after removeAllViews.
                        if (adView.getParent() == null) {
                            //将adView添加到videoView
                            adViewHolder.videoView.addView(adView);
                            LogUtils.e("getImageMode:", data.getAd().getImageMode() + "");
                        }
                    }
                }
                break;
        }

    }

    /**
     * 绑定 app 下载状态监听
     */
    private void bindDownloadListener(TitleViewAdHolder adViewHolder, TTNativeExpressAd ad) {
        // Each bind creates a fresh listener. The map entry written below replaces the holder's
        // previous listener, so isValid turns false for older ones and their callbacks return at
        // once.
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // Set on the first active-download callback and never cleared, marking that this
            // listener has seen the download start.
            private boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
            }

            // True only while this listener is the one the map holds for the holder. The weak keys
            // let discarded holders drop out of the map without explicit removal.
            private boolean isValid() {
                return mTTAppDownloadListenerMap.get(adViewHolder) == this;
            }
        };
        // Registers the listener on the ad and records it as the holder's current one; the map
        // write is what makes isValid true.
        ad.setDownloadListener(downloadListener);
        mTTAppDownloadListenerMap.put(adViewHolder, downloadListener);
    }

    /**
     * 设置广告的不喜欢
     */
    private void bindDislike(TTNativeExpressAd ad, final int position) {
        // The context is cast to Activity, so the adapter must be built with an Activity context
        // whenever ads are in the list, or this cast throws ClassCastException.
        ad.setDislikeCallback(((Activity)context), new TTAdDislike.DislikeInteractionCallback() {
            // Choosing a dislike option removes the item at the position captured when the row was
            // bound, then redraws the whole list.
            @Override
            public void onSelected(int i, String s) {
                //移除列表中的广告
                list.remove(position);
                //刷新列表
                notifyDataSetChanged();
            }

            // Showing, cancelling or refusing the dislike dialog changes nothing.
            @Override
            public void onShow() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });


    }
    /**
     * Posts and ads are counted together because both live in the same list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An item with a non-null ad becomes an ad row. The null-list branch falls back to the base
     * default 0, which is the normal type.
     */
    @Override
    public int getItemViewType(int position) {
        if(list != null) {
            if (list.get(position).getAd() == null) {
                return ITEM_VIEW_TYPE_NORMAL;
            } else {
                return ITEM_VIEW_TYPE_AD;
            }
        }else{
            return super.getItemViewType(position);
        }
    }

    /**
     * 设置item点赞
     */
    public void setOnItemFavorClickListener(MusicFriend3Adapter.OnItemFavorClickListener listener) {
        // Only rows bound after this call get the favor click handler.
        this.mOnClickListener = listener;
    }

    /**
     * Called when a post's favor area is tapped, with that post's data bean.
     */
    public interface OnItemFavorClickListener {
        void onItemFavorClick(MusicFriendBean.DataBean data);
    }

    /**
     * Unlike the favor listener, this one is read at click time, so setting it also affects rows
     * already on screen.
     */
    public void setOnItemClickListener(MusicFriend3Adapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Called when a post row's ll_fg_find area is tapped, with that post's data bean.
     */
    public interface OnItemClickListener {
        void onItemClick(MusicFriendBean.DataBean data);
    }
}
