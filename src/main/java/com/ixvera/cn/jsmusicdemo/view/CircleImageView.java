/*
 * Reuses the circleimageview library view under this package; with only the attribute-set
 * constructor, it is made from layouts.
 */
package com.ixvera.cn.jsmusicdemo.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像/封面
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
