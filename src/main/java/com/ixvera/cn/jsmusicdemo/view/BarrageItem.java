/*
 * Public-field holder for one text's color, size, speed, vertical position, TextView and measured
 * width.
 */
package com.ixvera.cn.jsmusicdemo.view;

import android.widget.TextView;

public class BarrageItem {
    public int textColor;
    public int moveSpeed;
    public int verticalPos;
    public int textSize;
    public String text;
    public TextView textView;
    public int textMeasuredWidth;
}
