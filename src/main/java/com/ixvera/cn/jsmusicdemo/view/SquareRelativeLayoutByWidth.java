/*
 * RelativeLayout whose height constraint is replaced by its width constraint, so an exactly sized
 * width produces a square container for its children.
 */
package com.ixvera.cn.jsmusicdemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayoutByWidth extends RelativeLayout {

    public SquareRelativeLayoutByWidth(Context context) {super(context);}

    public SquareRelativeLayoutByWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayoutByWidth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Using widthMeasureSpec for both axes: a 400px exact width gives a 400px height, and an
        // AT_MOST width limits height by the same value.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
