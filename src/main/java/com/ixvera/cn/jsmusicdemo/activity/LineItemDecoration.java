/*
 * Draws a divider under each visible list item as a filled rectangle spanning the list's width
 * inside its padding.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvera.cn.jsmusicdemo.view.SpacesItemDecoration;

/**
 * 列表条目之间的分割线，高度单位 dp
 */
public class LineItemDecoration extends SpacesItemDecoration {
    private final Paint paint = new Paint();

    public LineItemDecoration(Context context, int height) {
        // dp to px, truncated and kept at least 1: height 1 at density 0.75 gives 0.75, cast to 0,
        // raised to 1; at density 3 it gives 3.
        super(Math.max(1, (int) (height * context.getResources().getDisplayMetrics().density)));
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(left, top, right, top + space, paint);
        }
    }
}
