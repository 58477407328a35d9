package com.ixvera.cn.jsmusicdemo.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until MyApplication is in the build
public class SquareViewsTest {

    @Test
    public void squareViewsTakeTheirHeightFromTheirWidth() {
        View[] views = {
                new SquareImageViewByWidth(RuntimeEnvironment.getApplication()),
                new SquareFrameLayoutByWidth(RuntimeEnvironment.getApplication()),
                new SquareRelativeLayoutByWidth(RuntimeEnvironment.getApplication()),
        };
        for (View view : views) {
            view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
            assertEquals(view.getClass().getSimpleName(), 120, view.getMeasuredHeight());
        }
    }
}
