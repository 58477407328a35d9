/*
 * Draws a dark disc with the cover bitmap at its center, rotated by mDiscRotation, and a needle
 * line rotated about the top-center point by mNeedleRotation. An endless linear ValueAnimator
 * feeds the disc angle through onAnimationUpdate; start resumes or starts it and drops the needle,
 * while pause freezes it and lifts the needle. Every state change calls invalidate so onDraw
 * repaints.
 */
package com.ixvera.cn.jsmusicdemo.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 黑胶唱片：封面在唱片中间，播放时转动，唱针放下；暂停时停转，唱针抬起
 */
public class AlbumCoverView extends View implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Needle angles in degrees for canvas.rotate: 0 rests on the disc, and -25 turns it
     * counterclockwise off it.
     */
    private static final float NEEDLE_PLAY = 0;
    private static final float NEEDLE_PAUSE = -25;
    private final Paint mDiscPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNeedlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final ValueAnimator mRotationAnimator;
    private Bitmap mCoverBitmap;
    private float mDiscRotation = 0;
    private float mNeedleRotation = NEEDLE_PAUSE;
    private boolean isPlaying = false;

    public AlbumCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDiscPaint.setColor(0xFF111111);
        mNeedlePaint.setColor(0xFFCCCCCC);
        mNeedlePaint.setStrokeCap(Paint.Cap.ROUND);
        // One full turn every 20000 ms at constant speed, 18 degrees a second, repeating without
        // end.
        mRotationAnimator = ValueAnimator.ofFloat(0, 360);
        mRotationAnimator.setDuration(20000);
        mRotationAnimator.setInterpolator(new LinearInterpolator());
        mRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotationAnimator.addUpdateListener(this);
    }

    /**
     * 按当前播放状态摆放唱针
     */
    public void initNeedle(boolean isPlaying) {
        this.isPlaying = isPlaying;
        // Only places the needle; the disc does not spin until start.
        mNeedleRotation = isPlaying ? NEEDLE_PLAY : NEEDLE_PAUSE;
        invalidate();
    }

    public void setCoverBitmap(Bitmap bitmap) {
        mCoverBitmap = bitmap;
        // Resets the angle for a new cover; while the animator runs, its next update overwrites
        // it.
        mDiscRotation = 0;
        invalidate();
    }

    public void start() {
        // Already spinning means nothing to do. Otherwise a paused animator continues from its
        // angle, and a cancelled or never-started one begins again at 0.
        if (isPlaying && mRotationAnimator.isStarted() && !mRotationAnimator.isPaused()) {
            return;
        }
        isPlaying = true;
        mNeedleRotation = NEEDLE_PLAY;
        if (mRotationAnimator.isPaused()) {
            mRotationAnimator.resume();
        } else {
            mRotationAnimator.start();
        }
        invalidate();
    }

    public void pause() {
        isPlaying = false;
        mNeedleRotation = NEEDLE_PAUSE;
        // Pausing keeps the current fraction for a later resume.
        if (mRotationAnimator.isStarted()) {
            mRotationAnimator.pause();
        }
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mDiscRotation = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animator from repainting a detached view; isStarted becomes false, so
        // the next start begins at 0.
        mRotationAnimator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        // Radius is 40% of the shorter side and the center sits 5% of the height below the middle:
        // a 1000 x 1200 view gives radius 400 at (500, 660).
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        float cy = getHeight() / 2f + getHeight() * 0.05f;
        // 唱片和封面
        canvas.save();
        canvas.rotate(mDiscRotation, cx, cy);
        canvas.drawCircle(cx, cy, radius, mDiscPaint);
        // Drawing a recycled bitmap throws, so it is skipped.
        if (mCoverBitmap != null && !mCoverBitmap.isRecycled()) {
            // The whole bitmap is scaled into a square of 65% of the disc radius (260 for radius
            // 400), so non-square covers are stretched.
            float coverRadius = radius * 0.65f;
            RectF dst = new RectF(cx - coverRadius, cy - coverRadius, cx + coverRadius, cy + coverRadius);
            canvas.drawBitmap(mCoverBitmap, new Rect(0, 0, mCoverBitmap.getWidth(), mCoverBitmap.getHeight()), dst, mBitmapPaint);
        }
        canvas.restore();
        // 唱针，绕顶部中点转动
        mNeedlePaint.setStrokeWidth(radius * 0.06f);
        canvas.save();
        canvas.rotate(mNeedleRotation, cx, 0);
        // Runs from the top center to (cx + 0.35r, cy - 0.6r), (640, 420) in the example above,
        // with a stroke 6% of r wide.
        canvas.drawLine(cx, 0, cx + radius * 0.35f, cy - radius * 0.6f, mNeedlePaint);
        canvas.restore();
    }
}
