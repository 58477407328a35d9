// Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview): a wheel showing the current item between its neighbours; dragging or tapping above/below changes the value.
package cn.carbswang.android.numberpickerview.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class NumberPickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private final int touchSlop;
    private String[] displayed;
    private int minValue;
    private int maxValue;
    private int value;
    private OnValueChangeListener listener;
    private float downY;
    private int downValue;
    private boolean dragged;

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size and both colors are fixed here, and the view reads no custom XML attributes,
        // unlike the library, which takes its text sizes, colors and number of shown rows from its
        // own attributes.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        rowHeight = paint.getTextSize() * 2.5f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** New items; the range becomes 0 .. length-1 and the first is shown. */
    public void refreshByNewDisplayedValues(String[] values) {
        displayed = values;
        minValue = 0;
        maxValue = values.length - 1;
        value = 0;
        invalidate();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        value = Math.max(value, minValue);
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        value = Math.min(value, maxValue);
        invalidate();
    }

    /** Does not tell the listener, like a value set by code. */
    public void setValue(int value) {
        this.value = clamp(value);
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public String getContentByCurrValue() {
        return displayed[value - minValue];
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private void change(int newValue) {
        newValue = clamp(newValue);
        if (newValue == value) {
            return;
        }
        int oldValue = value;
        value = newValue;
        invalidate();
        if (listener != null) {
            listener.onValueChange(this, oldValue, newValue);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (displayed == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        float baseline = (paint.descent() + paint.ascent()) / 2f;
        for (int row = -1; row <= 1; row++) {
            int v = value + row;
            if (v < minValue || v > maxValue || v - minValue >= displayed.length) {
                continue;
            }
            paint.setColor(row == 0 ? 0xFF333333 : 0xFFBBBBBB);
            canvas.drawText(displayed[v - minValue], getWidth() / 2f, centerY + row * rowHeight - baseline, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downValue = value;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    // The value jumps one whole row each time the drag passes a row height, and
                    // there is no fling or settling animation, unlike the library's smoothly
                    // scrolling wheel.
                    change(downValue + Math.round((downY - event.getY()) / rowHeight));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    if (event.getY() < getHeight() / 3f) {
                        change(value - 1);
                    } else if (event.getY() > getHeight() * 2 / 3f) {
                        change(value + 1);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
