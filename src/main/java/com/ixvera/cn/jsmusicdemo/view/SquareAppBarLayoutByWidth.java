/*
 * AppBarLayout that measures its height with the same constraint as its width, so an exact width
 * yields a square bar.
 */
package com.ixvera.cn.jsmusicdemo.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

public class SquareAppBarLayoutByWidth extends AppBarLayout {

    public SquareAppBarLayoutByWidth(Context context) {super(context);}

    public SquareAppBarLayoutByWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice means an EXACTLY 300px width spec gives a 300px height too.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
