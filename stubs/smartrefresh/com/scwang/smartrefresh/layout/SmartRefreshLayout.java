// Stand-in for SmartRefreshLayout: hosts its content child; pull down calls the refresh listener, pulling up or scrolling to the end calls the load-more listener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float triggerDistance;
    private final float maxDistance;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private Boolean enableLoadmore; // null: on as soon as a load-more listener is set
    private boolean refreshing;
    private boolean loading;

    private View footer;
    private float downY;
    private float offset; // > 0 pulled down, < 0 pulled up
    private boolean dragging;
    private boolean atEnd;

    private RecyclerView watchedList;
    private final RecyclerView.OnScrollListener scrollWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            onContentScrolled();
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        triggerDistance = 60 * density;
        maxDistance = 150 * density;
    }

    // ---- RefreshLayout ----

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.refreshListener = listener;
        this.loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The content snaps straight back with no animation, whereas the library animates its
        // refresh header closed.
        refreshing = false;
        settle();
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        settle();
        return this;
    }

    /** Reloads through the refresh listener; does nothing while refresh is switched off. */
    public boolean autoRefresh() {
        if (!enableRefresh) {
            return false;
        }
        // The listener is called on a later main-thread pass with no pull shown, whereas the
        // library first animates its refresh header open.
        handler.post(() -> startRefresh());
        return true;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        this.enableRefresh = enable;
        return this;
    }

    public RefreshLayout setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        // The footer object itself is cast to View, so a footer that is not a View throws
        // ClassCastException here. The library's RefreshFooter instead hands over its view through
        // getView().
        this.footer = (View) footer;
        this.footer.setVisibility(GONE);
        addView(this.footer);
        return this;
    }

    // ---- the work ----

    private boolean loadmoreOn() {
        return enableLoadmore != null ? enableLoadmore : loadmoreListener != null;
    }

    private void startRefresh() {
        if (refreshListener != null) {
            refreshing = true;
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        if (loading || refreshing || !loadmoreOn() || loadmoreListener == null) {
            return;
        }
        loading = true;
        if (footer != null) {
            footer.setVisibility(VISIBLE);
        }
        loadmoreListener.onLoadmore(this);
    }

    private void settle() {
        offset = 0;
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
        if (footer != null && !loading) {
            footer.setVisibility(GONE);
        }
    }

    /** The list has just been scrolled to its end: load more. */
    private void onContentScrolled() {
        View target = scrollTarget();
        boolean end = target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1);
        if (end && !atEnd) {
            startLoadmore();
        }
        atEnd = end;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != footer) {
                return child;
            }
        }
        return null;
    }

    /** The scrolling view inside the content (the content itself when it scrolls). */
    private View scrollTarget() {
        View content = content();
        ArrayDeque<View> queue = new ArrayDeque<>();
        if (content != null) {
            queue.add(content);
        }
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView
                    || v instanceof NestedScrollView || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    queue.add(g.getChildAt(i));
                }
            }
        }
        return content;
    }

    /** A list in the content loads more as soon as it is scrolled to its end. */
    private void watchList() {
        View target = scrollTarget();
        if (target instanceof RecyclerView && target != watchedList) {
            if (watchedList != null) {
                watchedList.removeOnScrollListener(scrollWatcher);
            }
            watchedList = (RecyclerView) target;
            watchedList.addOnScrollListener(scrollWatcher);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        watchList();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchList();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View target = scrollTarget();
                if (target == null) {
                    break;
                }
                if (dy > touchSlop && enableRefresh && !target.canScrollVertically(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && loadmoreOn() && !target.canScrollVertically(1)) {
                    dragging = true;
                }
                if (dragging) {
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float pull = (ev.getY() - downY) * DRAG_RATE;
                if (pull > 0 && !enableRefresh || pull < 0 && !loadmoreOn()) {
                    pull = 0;
                }
                offset = Math.max(-maxDistance, Math.min(maxDistance, pull));
                View content = content();
                if (content != null) {
                    // No header exists in this stub: a pull only shifts the content by offset,
                    // leaving an empty gap where the library draws its refresh header.
                    content.setTranslationY(offset);
                }
                if (footer != null) {
                    footer.setVisibility(offset < 0 || loading ? VISIBLE : GONE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float released = offset;
                settle();
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (released >= triggerDistance) {
                        startRefresh();
                    } else if (released <= -triggerDistance) {
                        startLoadmore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    // ---- layout: every child but the footer fills the layout; the footer sits at the bottom ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0;
        int maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child == footer) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxW += getPaddingLeft() + getPaddingRight();
        maxH += getPaddingTop() + getPaddingBottom();
        int width = resolveSize(Math.max(maxW, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(maxH, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (footer != null && footer.getVisibility() != GONE) {
            footer.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == footer) {
                int bottom = b - t - getPaddingBottom();
                child.layout(getPaddingLeft(), bottom - child.getMeasuredHeight(),
                        getPaddingLeft() + child.getMeasuredWidth(), bottom);
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
