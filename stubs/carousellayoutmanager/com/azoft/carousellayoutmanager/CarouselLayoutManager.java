// Stand-in for CarouselLayoutManager: a horizontal row of equal items scrolled so that one sits in the centre, the others around it.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Ignores the orientation it is given and scrolls only horizontally, whereas the library's manager
 * also lays out and scrolls a vertical carousel when built with VERTICAL.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;

    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = 2;
    private int itemWidth;
    private int itemHeight;
    private int scrollOffset; // 0 = item 0 in the centre; itemWidth per item

    /** Only HORIZONTAL is used. */
    public CarouselLayoutManager(int orientation) {
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    /** How many items are laid out on each side of the centre one. */
    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        itemWidth = Math.max(1, getDecoratedMeasuredWidth(first));
        itemHeight = getDecoratedMeasuredHeight(first);
        recycler.recycleView(first);
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset(state.getItemCount())));
        fill(recycler, state.getItemCount());
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(scrollOffset + dx, maxOffset(state.getItemCount())));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler, state.getItemCount());
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        scrollOffset = position * itemWidth;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        recyclerView.smoothScrollBy(position * itemWidth - scrollOffset, 0);
    }

    /** Adapter position of the item nearest the centre. */
    int getCenterItemPosition() {
        return itemWidth == 0 ? 0 : Math.round(scrollOffset / (float) itemWidth);
    }

    /** Distance to scroll so that the nearest item sits exactly in the centre. */
    int getOffsetToCenter() {
        return getCenterItemPosition() * itemWidth - scrollOffset;
    }

    private int maxOffset(int count) {
        return (count - 1) * itemWidth;
    }

    private void fill(RecyclerView.Recycler recycler, int count) {
        detachAndScrapAttachedViews(recycler);
        float center = scrollOffset / (float) itemWidth;
        int from = Math.max(0, (int) Math.floor(center) - maxVisibleItems);
        int to = Math.min(count - 1, (int) Math.ceil(center) + maxVisibleItems);
        int space = getHeight() - getPaddingTop() - getPaddingBottom();
        int top = getPaddingTop() + Math.max(0, (space - itemHeight) / 2);
        int centreLeft = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - itemWidth) / 2;
        for (int i = from; i <= to; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int left = centreLeft + i * itemWidth - scrollOffset;
            layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + itemHeight);
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(child, i - center);
            }
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    /** Changes a child after layout, by how far (in items) it is from the centre. */
    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff);
    }
}
