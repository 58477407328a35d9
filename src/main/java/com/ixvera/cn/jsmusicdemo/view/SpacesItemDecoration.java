package com.ixvera.cn.jsmusicdemo.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/************ item间隔装饰 ****************/
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    protected int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge gets space, in pixels, so the last item also has a gap of the same
        // size below it.
        outRect.bottom = space;
    }
}
