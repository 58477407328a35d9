// Stand-in for marqueen's MarqueeFactory: makes one item view per datum for a MarqueeView.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    final List<T> views = new ArrayList<>();
    final List<E> datas = new ArrayList<>();
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context mContext) {
    }

    public abstract T generateMarqueeItemView(E data);

    /** Makes the item views and refreshes the MarqueeView it is attached to. */
    public void setData(List<E> datas) {
        this.views.clear();
        this.datas.clear();
        if (datas != null) {
            for (E data : datas) {
                this.datas.add(data);
                this.views.add(generateMarqueeItemView(data));
            }
        }
        if (marqueeView != null) {
            marqueeView.refresh();
        }
    }

    void attach(MarqueeView<T, E> view) {
        this.marqueeView = view;
    }
}
