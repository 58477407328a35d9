/*
 * Shared Glide helpers for the app's image styles: rounded, circular, square-cornered, blurred or
 * one-corner-rounded pictures, and a view background tinted with a picture's average color. Most
 * styles apply CenterCrop first so the later shape or blur works on the bitmap cropped to the
 * view. The placeholder is also used as the error image wherever one is given.
 */
package com.ixvera.cn.jsmusicdemo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvera.cn.jsmusicdemo.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Glide 加载图片的几种常用样式
 */
public class Glides {

    private static Glides instance;

    /**
     * The single instance is created on first call; it holds no state.
     */
    public static Glides getInstance() {
        if (instance == null) {
            instance = new Glides();
        }
        return instance;
    }

    private static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 5 dp at density 3 is 15 + 0.5 = 15.5, truncated to 15
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 圆角图片, 默认占位图
     */
    public void loadFilletImg(Context context, String url, ImageView imageView) {
        loadFilletImg(context, url, imageView, R.mipmap.default_bigpic);
    }

    /**
     * 圆角图片
     */
    public void loadFilletImg(Context context, String url, ImageView imageView, int placeholder) {
        // CenterCrop runs before RoundedCorners, so the 5 dp corners are cut on the cropped image
        // and stay visible at the view's edges.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(dp2px(context, 5))));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 没有占位图
     */
    public void loadNodefaultImg(Context context, String url, ImageView imageView) {
        // Shows nothing while loading and nothing on failure.
        Glide.with(context).load(url).into(imageView);
    }

    public void loadNodefaultImg(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 圆形图片(头像)
     */
    public void loadCircleImg(Context context, String url, ImageView imageView, int errorRes) {
        // circleCrop crops to the largest centered circle, which suits avatars of any aspect
        // ratio.
        RequestOptions options = new RequestOptions()
                .placeholder(errorRes)
                .error(errorRes)
                .circleCrop();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 直角图片
     */
    public void loadRectangleImg(Context context, String url, ImageView imageView, int placeholder) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 高斯模糊背景
     */
    public void loadImgLure(Context context, String url, ImageView imageView) {
        // The blur radius is fixed at 25 here.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new BlurTransformation(25)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * sampling: 先缩小 sampling 倍再模糊, 效果等于原图上 radius * sampling 的模糊
     */
    public void loadImgLure(Context context, String url, ImageView imageView, int radius, int sampling, int placeholder) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new BlurTransformation(radius * sampling)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 只有一个角是圆角
     */
    public void loadCustomerCircle(Context context, String url, ImageView imageView, RoundedCornersTransformation.CornerType cornerType, int placeholder) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCornersTransformation(dp2px(context, 5), 0, cornerType)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 取图片的平均色作为 target 的背景色
     */
    public void getBitmapColor(String url, final View target) {
        // The bitmap is delivered through a SimpleTarget on the main thread, so the background is
        // set there.
        Glide.with(target.getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Scaling to one pixel with filtering blends the whole picture into a single
                // color.
                Bitmap pixel = Bitmap.createScaledBitmap(resource, 1, 1, true);
                // OR-ing in 0xff000000 forces full alpha so a transparent picture still gives an
                // opaque background.
                target.setBackgroundColor(pixel.getPixel(0, 0) | 0xff000000);
            }
        });
    }
}
