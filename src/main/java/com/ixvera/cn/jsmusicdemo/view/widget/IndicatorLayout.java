/*
 * Fills a centered horizontal row with plain dot views and colors them with fresh oval drawables,
 * white for the current index and translucent white for the rest.
 */
package com.ixvera.cn.jsmusicdemo.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 页面指示器：一排小圆点，当前页的圆点为白色
 */
public class IndicatorLayout extends LinearLayout {
    private static final int COLOR_CURRENT = 0xFFFFFFFF;
    private static final int COLOR_NORMAL = 0x66FFFFFF;

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * 创建 count 个圆点，选中第一个
     */
    public void create(int count) {
        removeAllViews();
        // Dots are 6 dp with half that as margin on each side, so neighbors are 6 dp apart: 12 px
        // dots 12 px apart at density 2.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            addView(dot, lp);
        }
        // With count 0 there are no children, so nothing is colored.
        setCurrent(0);
    }

    public void setCurrent(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // An index outside 0 to count - 1 leaves every dot dim.
            dot.setColor(i == position ? COLOR_CURRENT : COLOR_NORMAL);
            getChildAt(i).setBackground(dot);
        }
    }
}
