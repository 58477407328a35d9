// Stand-in for SlidingMenu: takes over an activity's content and slides it aside to show a menu behind it from the left.
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout behind;
    private final FrameLayout above;
    private final int touchSlop;
    private final int marginWidth;
    private View content;
    private View menu;
    private CanvasTransformer transformer;
    private Drawable shadow;
    private int shadowWidth;
    private float fadeDegree;
    private boolean fadeEnabled = true;
    private boolean slidingEnabled = true;
    private int behindWidth = -1;  // set by setBehindWidthRes
    private int behindOffset = -1; // set by setBehindOffsetRes: width of the content left showing
    private float percentOpen;
    private ValueAnimator animator;
    private float downX;
    private float downPercent;
    private boolean dragging;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        marginWidth = (int) (48 * getResources().getDisplayMetrics().density);
        behind = new FrameLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                if (transformer != null) {
                    transformer.transformCanvas(canvas, percentOpen);
                }
                super.dispatchDraw(canvas);
                if (fadeEnabled && fadeDegree > 0) {
                    canvas.drawColor(Color.argb((int) (255 * fadeDegree * (1 - percentOpen)), 0, 0, 0));
                }
            }
        };
        behind.setVisibility(INVISIBLE);
        above = new FrameLayout(context);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Only LEFT is used. */
    public void setMode(int mode) {
    }

    /** Only TOUCHMODE_MARGIN is used: a drag that opens the menu starts at the left edge. */
    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadow = getContext().getDrawable(resId);
        invalidate();
    }

    public void setBehindWidthRes(int resId) {
        behindWidth = getResources().getDimensionPixelSize(resId);
        behindOffset = -1;
        requestLayout();
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        behindWidth = -1;
        requestLayout();
    }

    public void setFadeDegree(float degree) {
        this.fadeDegree = degree;
    }

    public void setFadeEnabled(boolean enabled) {
        this.fadeEnabled = enabled;
    }

    public void setSlidingEnabled(boolean enabled) {
        this.slidingEnabled = enabled;
    }

    public void setBehindCanvasTransformer(CanvasTransformer transformer) {
        this.transformer = transformer;
    }

    /** Moves the activity's content into the sliding part and puts this menu in its place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // The slideStyle argument is ignored, and every child of the content frame is moved as
        // with SLIDING_CONTENT. The library, given SLIDING_WINDOW, instead moves the window's
        // decor content, including the title or action bar.
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        int count = contentParent.getChildCount();
        while (contentParent.getChildCount() > 0) {
            View child = contentParent.getChildAt(0);
            contentParent.removeViewAt(0);
            above.addView(child);
        }
        content = count == 1 ? above.getChildAt(0) : above;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        contentParent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int res) {
        behind.removeAllViews();
        menu = LayoutInflater.from(getContext()).inflate(res, behind, false);
        behind.addView(menu);
    }

    public View getContent() {
        return content;
    }

    public View getMenu() {
        return menu;
    }

    /** Opens the menu, also when sliding by hand is off. */
    public void showMenu() {
        animateTo(1f);
    }

    private int menuWidth() {
        if (behindWidth >= 0) {
            return Math.min(behindWidth, getWidth());
        }
        if (behindOffset >= 0) {
            return Math.max(0, getWidth() - behindOffset);
        }
        return getWidth();
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(percentOpen, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> setPercentOpen((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void setPercentOpen(float percent) {
        percentOpen = Math.max(0f, Math.min(1f, percent));
        above.setTranslationX(menuWidth() * percentOpen);
        behind.setVisibility(percentOpen > 0 ? VISIBLE : INVISIBLE);
        behind.invalidate();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int menuWidth = behindWidth >= 0 ? Math.min(behindWidth, width)
                : behindOffset >= 0 ? Math.max(0, width - behindOffset) : width;
        behind.getLayoutParams().width = menuWidth;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        above.setTranslationX(menuWidth() * percentOpen);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadow != null && percentOpen > 0 && shadowWidth > 0) {
            int left = (int) above.getX();
            shadow.setBounds(left - shadowWidth, 0, left, getHeight());
            shadow.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downPercent = percentOpen;
                dragging = false;
                // while open, a touch on the content that is still showing closes the menu
                return percentOpen == 1f && ev.getX() >= above.getX();
            case MotionEvent.ACTION_MOVE:
                if (slidingEnabled && !dragging && Math.abs(ev.getX() - downX) > touchSlop
                        && (percentOpen > 0 || downX <= marginWidth)) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int width = Math.max(1, menuWidth());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (slidingEnabled && !dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setPercentOpen(downPercent + (ev.getX() - downX) / width);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    animateTo(percentOpen > 0.5f ? 1f : 0f);
                } else if (percentOpen > 0) {
                    animateTo(0f);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    public interface CanvasTransformer {
        void transformCanvas(Canvas canvas, float percentOpen);
    }
}
