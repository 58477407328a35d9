package com.ixvera.cn.jsmusicdemo.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.AppTestBase;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;

/** What the tests that start in the music hall share: opening it and finding and tapping rows of its lists. */
public abstract class HallTestBase extends AppTestBase {

    /** T0 "首页", sub-tab "音乐馆", once its new songs are in. */
    protected static RecyclerView openHall(MainActivity main) {
        click(find(main, R.id.ll_music));
        RecyclerView list = find(main, R.id.list_content2);
        waitFor("the music hall", () -> row(list, "微光") != null);
        return list;
    }

    /** Forgets the activities the app started so far. */
    protected static void drainStarted() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Taps the row (or tile) of a list that shows a text. */
    protected static void tap(RecyclerView list, String text) {
        View view = shown(list, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The view showing a text inside a list, once the list shows it. */
    protected static View shown(RecyclerView list, String text) {
        waitFor("a row showing " + text, () -> row(list, text) != null);
        return row(list, text);
    }

    /** The view showing a text inside a list, with the whole list laid out as if scrolled through. */
    protected static View row(RecyclerView list, String text) {
        return layOut(list) ? withVisibleText(list, text) : null;
    }

    /** Whether the row of a list that shows a song shows the tag 独家 (exclusive) too. */
    protected static boolean sole(RecyclerView list, String song) {
        View row = shown(list, song);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return withVisibleText(row, "独家") != null;
    }

    protected static boolean layOut(RecyclerView list) {
        if (list.getAdapter() == null || list.getWidth() == 0) {
            return false;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        return true;
    }

    /**
     * The visible TextView below a view that shows exactly the text. Unlike AppTestBase.withText it
     * does not ask the window: a section list taken from the hall may be detached while the hall binds
     * a later answer, and its rows still count.
     */
    protected static View withVisibleText(View view, String text) {
        return first(view, v -> v instanceof TextView && v.getVisibility() == View.VISIBLE && text.equals(((TextView) v).getText().toString()));
    }
}
