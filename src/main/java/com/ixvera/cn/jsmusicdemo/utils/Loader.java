/*
 * Thumbnail loader for the image picker view: Glide loads the picked path straight into the cell,
 * with no placeholder or transform.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yzs.imageshowpickerview.ImageLoaderInterface;

/**
 * 选图控件的缩略图加载
 */
public class Loader implements ImageLoaderInterface {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
