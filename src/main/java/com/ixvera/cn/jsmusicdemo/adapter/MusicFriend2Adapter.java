/*
 * Feeds a RecyclerView with friend-circle posts, mixing ordinary rows with rows that carry a
 * TTNativeExpressAd. getItemViewType picks the row kind from whether an item has an ad.
 * onCreateViewHolder then inflates the matching layout and holder, and onBindViewHolder fills it
 * from the shared list. Callers replace or extend that list through setItems, addNewData and
 * clearItems, and they receive taps through the favor and item listeners. Ad rows also register
 * dislike and download callbacks, and the dislike callback removes its row from the list itself.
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

public class MusicFriend2Adapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final String TAG = "MusicFriendAdapter";
	private static final int ITEM_VIEW_TYPE_NORMAL = 0;
	private static final int ITEM_VIEW_TYPE_AD = 1;
	private List<MusicFriendBean.DataBean> list;
	private Context context;
	TitleViewHolder holder;
	private RequestOptions imageOptions=null;
	private OnItemFavorClickListener mOnClickListener;
	private OnItemClickListener mOnItemClickListener;
	private FriendGridAdapter photoAdapter;
	List<MusicFriendBean.DataBean.ImageBean> photoList;
	//广告相关
	private Map<TitleViewAdHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();
	public MusicFriend2Adapter(Context context) {
		this.context = context;
		list = new ArrayList<MusicFriendBean.DataBean>();
		photoList=new ArrayList<>();
		// Shared Glide options for avatars: the image is cropped to fill, touxiang shows while
		// loading and app_logo shows on error.
		imageOptions = new RequestOptions().centerCrop().
				error(R.mipmap.app_logo).placeholder(R.mipmap
				.touxiang).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC
		);
	}
	  /* *
	   * 获取数据
	   */
	  public List<MusicFriendBean.DataBean> getList() {
	  				  return list;
	  			  }
	/**
	 * 设置数据
	 */
	public void setItems(List<MusicFriendBean.DataBean> list) {
		// The constructor already creates list, so normally the else branch runs: the adapter
		// keeps its own list and copies the items into it instead of keeping the caller's list. A
		// null argument makes addAll throw. None of these data methods notifies the RecyclerView,
		// so callers must call notifyDataSetChanged afterwards.
		if (this.list == null) {
			this.list = list;

		} else {
			this.list.clear();
			this.list.addAll(list);
		}
	}

	/**
	 * 清除数据
	 */
	public void clearItems() {
		list.clear();
	}

	/**
	 * 添加数据
	 */
	public void addNewData(List<MusicFriendBean.DataBean> list) {
		this.list.addAll(list);
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		View itemView = null;
		// Only the two types that getItemViewType produces are handled; any other type returns
		// null.
		switch (type) {
			case ITEM_VIEW_TYPE_NORMAL:
				itemView = LayoutInflater.from(context).inflate(
						R.layout.item_musicfriend2, parent, false);
				return new TitleViewHolder(itemView,context);
			case ITEM_VIEW_TYPE_AD:
				itemView = LayoutInflater.from(context).inflate(
						R.layout.item_musicfriend_ad, parent, false);
				return new TitleViewAdHolder(itemView,context);
		}
		return null;

	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
		int type = getItemViewType(position);
		final MusicFriendBean.DataBean data = list.get(position);
		switch (type) {
			case ITEM_VIEW_TYPE_NORMAL:
				TitleViewHolder holder2 = (TitleViewHolder) holder;
				// Rows are recycled, so the else branch clears any pending Glide load into
				// iv_content before setting the default image; otherwise a late load from a
				// previous row could still appear here. Only the post's first image is shown.
				if (data.getImage() != null && data.getImage().size() > 0) {
					Glides.getInstance().loadFilletImg(context, data.getImage().get(0).getImage(), holder2.iv_content, R.drawable.default_bigpic);
				} else {
					Glide.with(context).clear(holder2.iv_content);
					holder2.iv_content.setImageResource(R.drawable.default_bigpic);
				}
				holder2.itemfind_tv_title.setText(StringUtils.isBlank(data.getTitle()) ? "" : data.getTitle());
				if (data.getFace() != null && !data.getFace().isEmpty()) {
					Glide.with(context).load(data.getFace() + "").apply(imageOptions).into(holder2.iv_head);
				} else {
					Glide.with(context).clear(holder2.iv_head);
					holder2.iv_head.setImageResource(R.mipmap.touxiang);
				}
				holder2.itemfind_tv_name.setText(StringUtils.isBlank(data.getNickname()) ? "" : data.getNickname());
				// A blank zan counts as 0, and non-numeric text makes parseInt throw
				// NumberFormatException. Counts below 10000 are shown as they are; for example,
				// 9999 shows as 9999.
				int zan = Integer.parseInt(StringUtils.isBlank(data.getZan()) ? "0" : data.getZan());
				if (zan < 10000) {
					holder2.tv_friemd_up.setText("" + zan);
				} else {
					//保留一位小数
					DecimalFormat df = new DecimalFormat("0.0");
					// Counts of 10000 or more are shown in units of 万 with one decimal place:
					// 12345 becomes 1.2345, which is formatted as 1.2万.
					String up = df.format(zan / 10000f);
					holder2.tv_friemd_up.setText(up + "万");
				}
				if (data.getIs_favor() == 1) {
					holder2.iv_is_favor.setBackgroundResource(R.mipmap.icon_friendcicle_up);
				} else {
					holder2.iv_is_favor.setBackgroundResource(R.mipmap.icon_friendcicle_down);
				}
				// The favor listener is checked when the row is bound, so a listener set later
				// only reaches rows bound after that. The row click listener below is checked at
				// click time instead.
				if (mOnClickListener != null) {
					holder2.ll_favor.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mOnClickListener.onItemFavorClick(data);
						}
					});
				}
				holder2.ll_fg_find.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mOnItemClickListener != null) {
							mOnItemClickListener.onItemClick(data);
						}
					}
				});
				break;
			case ITEM_VIEW_TYPE_AD:
				final TitleViewAdHolder holder3 = (TitleViewAdHolder) holder;
				if (holder3.videoView == null || data.getAd()==null) {
					return;
				}
				bindDislike(data.getAd(),position);
				//设置下载监听
				bindDownloadListener(holder3, data.getAd());
				//获取广告view
				View adView = data.getAd().getExpressAdView();
				if (adView != null) {
					// Clearing the container first empties a recycled row. If the ad view was
					// already in this container, the removal detaches it, so the parent check
					// below passes and it is added again. If the ad view sits in another parent,
					// it is not moved and this container stays empty.
					holder3.videoView.removeAllViews();
					//广告view尚未被添加到其他父布局时才添加
					if (adView.getParent() == null ) {
						holder3.videoView.addView(adView);
						LogUtils.e("getImageMode:",data.getAd().getImageMode()+"");
					}
				}
				break;
		}

	}

	private void bindDownloadListener(TitleViewAdHolder adViewHolder, TTNativeExpressAd mTTAppDownloadListener) {
		// Each bind creates a new listener and records it for this holder in
		// mTTAppDownloadListenerMap. isValid compares the listener against that entry, so
		// listeners from earlier binds of the same holder ignore their callbacks. Because the map
		// has weak keys, an entry is dropped once its holder is no longer referenced.
		TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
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
				// The flag flips once per listener, so only the first active-progress callback
				// passes this check.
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

			/**
			 * 判断该监听器是否仍是此ViewHolder当前绑定的监听器
			 */
			private boolean isValid() {
				return mTTAppDownloadListenerMap.get(adViewHolder) == this;
			}
		};

		mTTAppDownloadListener.setDownloadListener(downloadListener);
		mTTAppDownloadListenerMap.put(adViewHolder, downloadListener);

	}

	private void bindDislike(TTNativeExpressAd ad, final int position) {
		// The cast requires the adapter to be built with an Activity context; any other Context
		// throws ClassCastException here.
		ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
			@Override
			public void onShow() {

			}

			@Override
			public void onSelected(int index, String value) {
				// Choosing a dislike reason removes the item at the position captured at bind time
				// and then redraws the whole list.
				list.remove(position);
				notifyDataSetChanged();
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onRefuse() {

			}
		});
	}
	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public int getItemViewType(int position) {
		// An item with an ad becomes an ad row and any other item becomes a normal row. The null
		// branch falls back to the default type 0, which is also the normal type.
		if (list != null) {
			//有广告数据，返回ad_item
			MusicFriendBean.DataBean item=list.get(position);
			if (item.getAd() == null) {
				return ITEM_VIEW_TYPE_NORMAL;
			} else {
				return ITEM_VIEW_TYPE_AD;
			}
		} else {
			return super.getItemViewType(position);
		}
	}
	class TitleViewHolder extends RecyclerView.ViewHolder {
		CircleImageView iv_head;
		ImageView iv_content;
		TextView itemfind_tv_title;
		TextView itemfind_tv_name;
		TextView tv_friemd_up;
		LinearLayout ll_fg_find;
		ImageView iv_is_favor;
		LinearLayout ll_favor;

		public TitleViewHolder(View view,Context context) {
			super(view);
			// Fills the eight view fields through MusicFriend2Adapter$TitleViewHolder$$ViewBinder,
			// so the row layout must contain all of that binder's ids.
			ButterKnife.bind(this, view);

		}
	}

	class TitleViewAdHolder extends RecyclerView.ViewHolder {
		FrameLayout videoView;


		public TitleViewAdHolder(View view,Context context) {
			super(view);
			// Sets videoView through the matching ad-holder binder.
			ButterKnife.bind(this, view);

		}
	}
	/* 点赞*/
	public interface OnItemFavorClickListener {
		void onItemFavorClick(MusicFriendBean.DataBean item);
	}
	public void setOnItemFavorClickListener(OnItemFavorClickListener listener) {
		this.mOnClickListener = listener;
	}
	/* 点击事件*/
	public interface OnItemClickListener {
		void onItemClick(MusicFriendBean.DataBean item);
	}
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}
}
