/*
 * Wraps the caller's adapter so the list gains a pull-to-refresh header at position 0, any added
 * header views, and a load-more footer at the end. Touch moves resize the header; releasing it
 * past mRefreshHeight calls onRefresh, and the header stays open until refreshComplete. When
 * scrolling stops with the footer position reached, onLoadMore is called once, and further
 * triggers are blocked until loadMoreComplete, setNoMore or refreshComplete clears isLoadingData.
 * The flags isRefreshing, isLoadingData and isNoMore are shared by the touch, scroll and
 * completion paths, and the wrapper shifts every position and change notice by headerCount.
 */
package com.ixvera.cn.jsmusicdemo.view.MyGridView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 加下拉刷新头、加载更多脚和额外的头部 View。
 * 调用者的 adapter 被包在里面，它收到的 position 不含这些头和脚。
 */
public class XRecyclerView extends RecyclerView {

    /**
     * View types from 10000 up belong to the wrapper: 10000 is the refresh header, 10001 the
     * footer, and 10002 plus an index each added header view. The caller's adapter must use types
     * below 10000, or its holders are taken for special ones.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER = 10002;//加上头部序号
    /**
     * Finger travel is halved before it resizes the header: a 60 px drag down adds 30 px.
     */
    private static final float DRAG_RATE = 2;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing = false;
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    private LoadingListener mLoadingListener;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final TextView mRefreshHeader;
    private final TextView mFootView;
    /**
     * Set once from 50 dp (150 px at density 3); it is the release threshold for refreshing, the
     * height the header holds while refreshing, and the footer height.
     */
    private final int mRefreshHeight;
    private WrapAdapter mWrapAdapter;
    private GridLayoutManager.SpanSizeLookup mFullSpanLookup;
    /**
     * -1 means no previous finger position, so the next event's raw Y becomes the start point.
     */
    private float mLastY = -1;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        mRefreshHeader = new TextView(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        // Height 0 keeps the refresh header invisible until a pull resizes it.
        mRefreshHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mFootView = new TextView(context);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRefreshHeight));
        // The footer stays hidden until a load starts or setNoMore(true) shows the no-more text.
        mFootView.setVisibility(GONE);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            mFootView.setVisibility(GONE);
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // Header views added after setAdapter shift every caller position, hence the full refresh;
        // before that the list just holds them for the wrapper.
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新结束：收起刷新头，可以重新加载更多
     */
    public void refreshComplete() {
        isRefreshing = false;
        setRefreshHeaderHeight(0);
        // Also clears the no-more state and hides the footer, so the list can load more again
        // after fresh first-page data.
        setNoMore(false);
    }

    /**
     * 加载更多结束
     */
    public void loadMoreComplete() {
        isLoadingData = false;
        // The footer stays up only to show the no-more text; otherwise the end of loading hides
        // it.
        mFootView.setVisibility(isNoMore ? VISIBLE : GONE);
    }

    /**
     * 没有更多数据时不再触发加载更多
     */
    public void setNoMore(boolean noMore) {
        // Clears isLoadingData too, so a load that ends in no-more needs no loadMoreComplete call.
        isLoadingData = false;
        isNoMore = noMore;
        // The text is set even when hiding; onScrollStateChanged puts the loading text back before
        // showing the footer again.
        mFootView.setText("没有更多了");
        mFootView.setVisibility(noMore ? VISIBLE : GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        // Called here and in setLayoutManager, so a GridLayoutManager gets the full-span lookup
        // whichever of the two is set first.
        setFullSpanLookup();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        setFullSpanLookup();
    }

    /**
     * 网格布局时头和脚占满一行
     */
    private void setFullSpanLookup() {
        if (!(getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
        // If the current lookup is already this list's own, wrapping it again would shift
        // positions by headerCount twice, so it is kept.
        if (inner == mFullSpanLookup) {
            return;
        }
        mFullSpanLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mWrapAdapter == null) {
                    return 1;
                }
                // Header and footer positions take the whole row; other positions go to the
                // caller's lookup in its own numbering. With one header view headerCount is 2, so
                // position 5 asks the inner lookup about 3.
                return mWrapAdapter.isSpecial(position) ? grid.getSpanCount()
                        : inner.getSpanSize(position - mWrapAdapter.headerCount());
            }
        };
        grid.setSpanSizeLookup(mFullSpanLookup);
    }

    private void setRefreshHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        lp.height = height;
        mRefreshHeader.setLayoutParams(lp);
        // During a refresh the label stays fixed; otherwise the release hint appears only once the
        // header is taller than mRefreshHeight, e.g. 151 px against 150.
        if (isRefreshing) {
            mRefreshHeader.setText("正在刷新...");
        } else {
            mRefreshHeader.setText(height > mRefreshHeight ? "释放立即刷新" : "下拉刷新");
        }
    }

    private boolean isOnTop() {
        // The refresh header is always position 0, so having a parent means the list has it laid
        // out, which is taken as being at the top.
        return mRefreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gives a start point when ACTION_DOWN did not arrive here.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down; mLastY is updated on every move, so each
                // delta covers only the latest step.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && !isRefreshing && isOnTop()) {
                    int height = mRefreshHeader.getLayoutParams().height;
                    // A downward pull grows the header, and once it is open any move resizes it,
                    // shrinking on upward moves but never below 0: from height 40 a delta of -100
                    // gives max(0, 40 - 50) = 0.
                    if (deltaY > 0 || height > 0) {
                        setRefreshHeaderHeight(Math.max(0, (int) (height + deltaY / DRAG_RATE)));
                        // While the header was already open, super is skipped so the list does not
                        // scroll under the drag.
                        if (height > 0) {
                            return false;
                        }
                    }
                }
                break;
            // Every other action, up and cancel among them, ends the gesture and clears the start
            // point.
            default:
                mLastY = -1;
                if (pullRefreshEnabled && !isRefreshing && isOnTop()) {
                    // Past the threshold a refresh starts: the header snaps to mRefreshHeight, and
                    // isRefreshing blocks further pulls and load-more until refreshComplete; a
                    // shorter pull collapses to 0.
                    if (mRefreshHeader.getLayoutParams().height > mRefreshHeight) {
                        isRefreshing = true;
                        setRefreshHeaderHeight(mRefreshHeight);
                        if (mLoadingListener != null) {
                            mLoadingListener.onRefresh();
                        }
                    } else {
                        setRefreshHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more is checked only when scrolling settles, with a listener set and no load,
        // refresh or no-more state in force.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled
                || isLoadingData || isNoMore || isRefreshing || mWrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisible;
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch.
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            lastVisible = 0;
            // Staggered layouts report one last position per span, and the largest counts.
            for (int p : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                lastVisible = Math.max(lastVisible, p);
            }
        } else {
            return;
        }
        // Positions here include header and footer: with no header views and 20 items getItemCount
        // is 22, and the footer at 21 must be reached. The count test keeps a list that fits on
        // screen from triggering.
        if (layoutManager.getChildCount() > 0 && lastVisible >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            // Set before calling the listener, so a later idle state cannot start a second load.
            isLoadingData = true;
            mFootView.setText("正在加载...");
            mFootView.setVisibility(VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    /**
     * onRefresh follows a release past the threshold and onLoadMore a stop at the end; the list
     * stays in that state until refreshComplete, loadMoreComplete or setNoMore is called.
     */
    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    /**
     * 位置顺序：刷新头、头部 View、调用者的条目、加载更多脚
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;
        private final AdapterDataObserver observer;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Change notices from the caller's adapter are re-sent shifted by headerCount; moves
            // and full changes become a full refresh.
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            };
        }

        int headerCount() {
            // One for the refresh header plus the added header views.
            return 1 + mHeaderViews.size();
        }

        boolean isSpecial(int position) {
            // True before the caller's items and after them, which is only the footer.
            return position < headerCount() || position >= headerCount() + adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            // Two header views and 20 items give 1 + 2 + 20 + 1 = 24.
            return headerCount() + adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headerCount()) {
                // Position 1 maps to 10002, which onCreateViewHolder turns back into header view
                // index 0.
                return TYPE_HEADER + position - 1;
            }
            if (position >= headerCount() + adapter.getItemCount()) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - headerCount());
        }

        @Override
        public long getItemId(int position) {
            // Special positions have no stable id; caller positions use the caller's ids.
            return isSpecial(position) ? NO_ID : adapter.getItemId(position - headerCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View special = null;
            if (viewType == TYPE_REFRESH_HEADER) {
                special = mRefreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                special = mFootView;
            } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
                special = mHeaderViews.get(viewType - TYPE_HEADER);
            }
            if (special == null) {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            // Each special view exists once and a View can have only one parent, so it is removed
            // from any earlier parent before a new holder wraps it.
            if (special.getParent() instanceof ViewGroup) {
                ((ViewGroup) special.getParent()).removeView(special);
            }
            // ViewHolder is abstract, hence the empty subclass.
            return new ViewHolder(special) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Special holders already hold their views, so nothing is bound; the caller gets its
            // own positions.
            if (!isSpecial(position)) {
                adapter.onBindViewHolder(holder, position - headerCount());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isSpecial(position)) {
                adapter.onBindViewHolder(holder, position - headerCount(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // The observer is registered only while the wrapper is attached and removed on detach,
            // so change notices are forwarded only in between.
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.unregisterAdapterDataObserver(observer);
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            // Special types become full-width rows in a staggered grid; only caller holders reach
            // the caller's adapter, here and in the detach and recycle callbacks below.
            if (holder.getItemViewType() >= TYPE_REFRESH_HEADER) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (holder.getItemViewType() < TYPE_REFRESH_HEADER) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            if (holder.getItemViewType() < TYPE_REFRESH_HEADER) {
                adapter.onViewRecycled(holder);
            }
        }
    }
}
