// Stand-in for Android-PickerView's OptionsPickerView: a bottom panel holding the app's custom layout and, once a list is set, one wheel of its items.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private final boolean isDialog;
    /** Dimmed cover over the whole screen; a tap on it (outside the panel) dismisses. */
    private final FrameLayout root;
    private final View customView;
    /**
     * A platform NumberPicker stands in for the library's own wheel view, and there is only one of
     * it.
     */
    private final NumberPicker wheel;
    private List<T> items;
    private Dialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener, int layoutRes,
                             CustomListener customListener, boolean isDialog) {
        this.context = context;
        this.selectListener = selectListener;
        this.isDialog = isDialog;

        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        customView = LayoutInflater.from(context).inflate(layoutRes, panel, false);
        panel.addView(customView);

        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setVisibility(View.GONE);
        panel.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (customListener != null) {
            customListener.customLayout(customView);
        }
    }

    /** Fills the wheel with the items' texts, the first one picked; an empty list hides it. */
    public void setPicker(List<T> list) {
        items = list;
        wheel.setDisplayedValues(null);
        if (list == null || list.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[list.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = list.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
        wheel.setVisibility(View.VISIBLE);
    }

    /** Tells the select listener the wheel's index (nothing when there is no list to pick from). */
    public void returnData() {
        if (selectListener != null && items != null && !items.isEmpty()) {
            // The second and third indexes are always 0, since this stub has one wheel, whereas
            // the library can link up to three wheels through its other setPicker forms.
            selectListener.onOptionsSelect(wheel.getValue(), 0, 0, customView);
        }
    }

    public void show() {
        if (isDialog) {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.setContentView(root);
            }
            dialog.show();
        } else if (root.getParent() == null) {
            ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            content.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Safe when not shown. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
