// Stand-in for LrcView: parses LRC lyrics, shows them centred on the current line, highlights it as time goes by; a drag can pick a line to play from.
package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends View {
    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");

    private final List<Long> times = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both colours, and the 15sp text size set in the constructor, are fixed in this stub; the
     * library's LrcView reads its colours, text size and other styling from XML attributes, which
     * this stub only passes to View.
     */
    private final int normalColor = Color.GRAY;
    private final int currentColor = Color.WHITE;
    private final float lineHeight;
    private final int touchSlop;
    private String label = "";
    private int current;
    private float dragOffset; // extra scroll while the user drags, in px
    private float downY;
    private boolean dragging;
    private boolean draggable = true;
    private OnPlayClickListener onPlayClickListener;

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        lineHeight = paint.getFontSpacing() * 1.6f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * This stub reads and parses the file synchronously on the caller's thread, unlike the
     * library, which loads the file in a background task and redraws once parsing finishes.
     */
    public void loadLrc(File lrcFile) {
        String text = null;
        try (DataInputStream in = new DataInputStream(new FileInputStream(lrcFile))) {
            byte[] data = new byte[(int) lrcFile.length()];
            in.readFully(data);
            text = new String(data, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
            // an unreadable file shows the label, like a file without lyrics
        }
        loadLrc(text);
    }

    /** Parses "[mm:ss.xx]text" lines (several time tags on one line allowed); null or empty gives no lines. */
    public void loadLrc(String lrcText) {
        times.clear();
        texts.clear();
        current = 0;
        dragOffset = 0;
        if (lrcText != null) {
            List<long[]> order = new ArrayList<>(); // {time, index into parsed}
            List<String> parsed = new ArrayList<>();
            for (String line : lrcText.split("\\r?\\n")) {
                Matcher m = TIME.matcher(line);
                int end = 0;
                List<Long> lineTimes = new ArrayList<>();
                while (m.find() && m.start() == end) {
                    long ms = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
                    if (m.group(3) != null) {
                        String frac = m.group(3);
                        ms += frac.length() == 3 ? Long.parseLong(frac) : Long.parseLong(frac) * (frac.length() == 1 ? 100 : 10);
                    }
                    lineTimes.add(ms);
                    end = m.end();
                }
                if (lineTimes.isEmpty()) {
                    continue;
                }
                parsed.add(line.substring(end).trim());
                for (Long t : lineTimes) {
                    order.add(new long[]{t, parsed.size() - 1});
                }
            }
            Collections.sort(order, (a, b) -> Long.compare(a[0], b[0]));
            for (long[] entry : order) {
                times.add(entry[0]);
                texts.add(parsed.get((int) entry[1]));
            }
        }
        invalidate();
    }

    /** Shown while there are no lines. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** The play position moved to timeMs: the line sung at that time becomes the current one. */
    public void onDrag(long timeMs) {
        int line = lineAt(timeMs);
        if (line != current) {
            current = line;
            invalidate();
        }
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    public void setDraggable(boolean draggable, OnPlayClickListener onPlayClickListener) {
        this.draggable = draggable;
        this.onPlayClickListener = onPlayClickListener;
    }

    private int lineAt(long timeMs) {
        int line = 0;
        for (int i = 0; i < times.size(); i++) {
            if (times.get(i) <= timeMs) {
                line = i;
            } else {
                break;
            }
        }
        return line;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2f;
        if (texts.isEmpty()) {
            paint.setColor(currentColor);
            canvas.drawText(label == null ? "" : label, cx, cy, paint);
            return;
        }
        float top = cy - current * lineHeight - dragOffset;
        int picked = dragging ? pickedLine() : current;
        for (int i = 0; i < texts.size(); i++) {
            float y = top + i * lineHeight;
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            paint.setColor(i == picked ? currentColor : normalColor);
            canvas.drawText(texts.get(i), cx, y, paint);
        }
    }

    /** The line nearest the middle while dragging. */
    private int pickedLine() {
        int line = Math.round(current + dragOffset / lineHeight);
        return Math.max(0, Math.min(texts.size() - 1, line));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable || texts.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel); // no click after a drag
                    cancel.recycle();
                }
                if (dragging) {
                    dragOffset = downY - event.getY();
                    invalidate();
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    int line = pickedLine();
                    dragging = false;
                    dragOffset = 0;
                    // Releasing a drag fires onPlayClick at once in this stub; the library instead
                    // shows a timeline and a play button after a drag and calls onPlayClick only
                    // when that button is tapped.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && onPlayClickListener != null
                            && onPlayClickListener.onPlayClick(times.get(line))) {
                        current = line;
                    }
                    invalidate();
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnPlayClickListener {
        boolean onPlayClick(long time);
    }
}
