/*
 * ImageView that measures its height with the constraint given for its width, so under an exact
 * width the view is square whatever the drawable's proportions.
 */
package com.ixvera.cn.jsmusicdemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageViewByWidth extends ImageView {

    public SquareImageViewByWidth(Context context) {super(context);}

    public SquareImageViewByWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageViewByWidth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored; e.g. an EXACTLY 200px width spec makes both sides 200px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
