// Stand-in for SmartRefreshLayout's BallPulseFooter: three pulsing dots shown while more is loading.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends View implements RefreshFooter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SpinnerStyle spinnerStyle = SpinnerStyle.Scale;

    public BallPulseFooter(Context context) {
        super(context);
        paint.setColor(Color.GRAY);
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        this.spinnerStyle = style;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (60 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getHeight() / 6f, 6 * getResources().getDisplayMetrics().density);
        float gap = radius * 3;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // each dot swells in turn, a third of a period after the one before it
            double phase = ((now + i * 250) % 750) / 750.0 * 2 * Math.PI;
            float scale = spinnerStyle == SpinnerStyle.Scale ? (float) (0.6 + 0.4 * Math.sin(phase)) : 1f;
            canvas.drawCircle(cx + (i - 1) * gap, cy, radius * scale, paint);
        }
        // Unlike the library's footer, which animates only while it is loading, this stub keeps
        // pulsing and redrawing every 50 ms the whole time it is visible.
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(50);
        }
    }
}
