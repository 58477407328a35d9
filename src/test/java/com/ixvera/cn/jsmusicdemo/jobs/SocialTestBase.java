package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.cn.jsmusicdemo.AppTestBase;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.CommentActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.bean.CommentBean;
import com.ixvera.cn.jsmusicdemo.bean.CommentSection;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFriendMainFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFriendRecommend2Fragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** What the music-circle job tests share: finding the screens of the circle, their lists and rows, and the host's frames. */
public abstract class SocialTestBase extends AppTestBase {

    /** The comment list as it holds it: comments, and their replies indented. */
    protected static List<String> comments(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : quick(list).getData()) {
            CommentSection s = (CommentSection) o;
            out.add(s.isHeader ? new Gson().fromJson(s.header, CommentBean.DataBean.class).getContent() : "  " + s.t.getContent());
        }
        return out;
    }

    /** The row of the list's item at the index (-1: the header above the items), scrolled onto the screen. */
    protected static View row(RecyclerView list, int index) {
        int position = index + (quick(list).getData().size() < list.getAdapter().getItemCount() ? 1 : 0);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + index, holder);
        return holder.itemView;
    }

    /** The circle tab of the app's start, once the category pagers it shows have their categories, as a user sees them before a tap. */
    protected static MusicFriendMainFragment circle(MainActivity main) {
        MusicFriendMainFragment circle = fragment(main.getSupportFragmentManager(), MusicFriendMainFragment.class);
        waitFor("the circle's categories", () -> {
            for (Fragment f : circle.getChildFragmentManager().getFragments()) {
                if (f instanceof MusicFriendRecommend2Fragment && f.getView() != null
                        && ((ViewPager) f.getView().findViewById(R.id.vp_pager)).getAdapter() == null) {
                    return false;
                }
            }
            return true;
        });
        return circle;
    }

    /** Opens a post from the 发现 feed of its first category, as a tap on it does. */
    protected CommentActivity openPost(String postId) {
        JsonObject row = server.store().get("posts", postId);
        MainActivity main = (MainActivity) startApp();
        MusicFriendMainFragment circle = circle(main);
        click(tab(circle.getView(), 2));
        frames(main);
        MusicFriendRecommend2Fragment discover = fragment(circle.getChildFragmentManager(), MusicFriendRecommend2Fragment.class);
        ViewPager categories = discover.getView().findViewById(R.id.vp_pager);
        waitFor("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() > 0);
        String cate = Store.s(row, "cate_ids").split(",")[0];
        int index = 0;
        List<JsonObject> cates = server.store().rows("post_cates");
        for (int i = 0; i < cates.size(); i++) {
            if (Store.s(cates.get(i), "id").equals(cate)) {
                index = i;
            }
        }
        click(tab(discover.getView(), index));
        frames(main);
        String title = Store.s(row, "title");
        RecyclerView feed = shown(discover.getChildFragmentManager()).getView().findViewById(R.id.XrecycleView);
        waitFor("the post in its category", () -> titlesShown(feed).contains(title));
        for (View r : rows(feed, R.id.itemfind_tv_title)) {
            if (((TextView) r.findViewById(R.id.itemfind_tv_title)).getText().toString().equals(title)) {
                click(r.findViewById(R.id.ll_fg_find));
            }
        }
        CommentActivity post = startNext();
        return post;
    }

    /** The page of a pager that the user sees. */
    protected static Fragment shown(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f.getView() != null && f.getUserVisibleHint()) {
                return f;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The post titles in the rows of a 发现 feed. */
    protected static List<String> titlesShown(RecyclerView feed) {
        List<String> out = new ArrayList<>();
        for (View r : rows(feed, R.id.itemfind_tv_title)) {
            out.add(((TextView) r.findViewById(R.id.itemfind_tv_title)).getText().toString());
        }
        return out;
    }

    /** The texts of the TextViews below a view that are not hidden, on the screen or scrolled off it. */
    protected static List<String> allTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(allTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected static RecyclerView list(FragmentManager fm, Class<? extends Fragment> type, int id) {
        return fragment(fm, type).getView().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected static BaseQuickAdapter<Object, ?> quick(RecyclerView list) {
        return (BaseQuickAdapter<Object, ?>) list.getAdapter();
    }

    protected static View tab(View root, int index) {
        SmartTabLayout tabs = root.findViewById(R.id.st_tab);
        return tabs.getTabAt(index);
    }

    /** The rows on the screen that hold a view with the id. */
    protected static List<View> rows(RecyclerView list, int id) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }
}
