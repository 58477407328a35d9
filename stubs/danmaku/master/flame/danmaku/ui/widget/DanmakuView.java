// Stand-in for DanmakuFlameMaster's DanmakuView: comments scroll right to left over the view, on its own play clock.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Draws on the main thread, gives every comment the same fixed 4000 ms crossing time and ignores
 * the DanmakuContext, whereas the library renders from its own drawing thread and takes speed and
 * other display settings from that context.
 */
public class DanmakuView extends View {
    private static final long DURATION = 4000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final Set<BaseDanmaku> shown = new HashSet<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private DrawHandler.Callback callback;
    private boolean prepared;
    private boolean paused;
    private long startedAt;
    private long pausedAt;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        setLayerType(enable ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the parser's comments, starts the clock and reports prepared() on the main thread. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        danmakus.clear();
        shown.clear();
        for (BaseDanmaku d : parser.getDanmakus()) {
            danmakus.add(d);
        }
        // The play clock starts here with no start() call, which the library's view needs after
        // prepared before any comment plays.
        handler.post(() -> {
            startedAt = SystemClock.uptimeMillis();
            paused = false;
            prepared = true;
            if (callback != null) {
                callback.prepared();
            }
            invalidate();
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        if (!paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public void resume() {
        if (paused) {
            startedAt += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            invalidate();
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        danmakus.clear();
        shown.clear();
        invalidate();
    }

    /** Play time in ms since prepared, not counting pauses. */
    public long getCurrentTime() {
        if (!prepared) {
            return 0;
        }
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - startedAt;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        danmakus.add(danmaku);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!prepared) {
            return;
        }
        long now = getCurrentTime();
        if (callback != null) {
            callback.updateTimer(timer);
        }
        boolean moving = false;
        int row = 0;
        for (BaseDanmaku d : danmakus) {
            long age = now - d.getTime();
            if (age < 0 || age > DURATION || d.text == null) {
                continue;
            }
            paint.setTextSize(d.textSize > 0 ? d.textSize : 36);
            String text = d.text.toString();
            float textWidth = paint.measureText(text) + 2 * d.padding;
            float lineHeight = paint.getFontSpacing() + 2 * d.padding;
            float y = (row * lineHeight) % Math.max(lineHeight, getHeight() - lineHeight);
            float x = getWidth() - (getWidth() + textWidth) * age / DURATION;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(d.textColor);
            canvas.drawText(text, x + d.padding, y + d.padding - paint.ascent(), paint);
            if (d.borderColor != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(d.borderColor);
                canvas.drawRect(x, y, x + textWidth, y + lineHeight, paint);
            }
            if (shown.add(d) && callback != null) {
                callback.danmakuShown(d);
            }
            row++;
            moving = true;
        }
        if (moving && !paused) {
            postInvalidateOnAnimation();
        }
    }
}
