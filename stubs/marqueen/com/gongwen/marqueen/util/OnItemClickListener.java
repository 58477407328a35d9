// Stand-in for marqueen's OnItemClickListener: reports the clicked item's view, datum and index.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
