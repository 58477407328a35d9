/*
 * Opens screens and fragments that nothing in the app navigates to, each after logging in user "1"
 * and starting the app, and checks the backend paths they request and the texts they show. A
 * CallLog from OrphanJobsTest is started before each test and stopped after it, so called() can
 * match each request's decoded path and parameters. The helpers host, tick, text, rowWithText and
 * readAll come from the same class. Each wait advances the main looper by 20 ms per poll until the
 * expected text shows or the condition holds.
 */
package com.ixvera.cn.jsmusicdemo.jobs;

import static com.ixvera.cn.jsmusicdemo.jobs.OrphanJobsTest.host;
import static com.ixvera.cn.jsmusicdemo.jobs.OrphanJobsTest.readAll;
import static com.ixvera.cn.jsmusicdemo.jobs.OrphanJobsTest.rowWithText;
import static com.ixvera.cn.jsmusicdemo.jobs.OrphanJobsTest.text;
import static com.ixvera.cn.jsmusicdemo.jobs.OrphanJobsTest.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.ixvera.cn.jsmusicdemo.AppTestBase;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.BrowserActivity;
import com.ixvera.cn.jsmusicdemo.activity.MyInfo2Activity;
import com.ixvera.cn.jsmusicdemo.activity.RankActivity;
import com.ixvera.cn.jsmusicdemo.activity.TestActivity;
import com.ixvera.cn.jsmusicdemo.activity.demo.AdBannerActivity;
import com.ixvera.cn.jsmusicdemo.activity.makemusic.AccompanyMainActivity;
import com.ixvera.cn.jsmusicdemo.activity.makemusic.MakeMusicActivity;
import com.ixvera.cn.jsmusicdemo.activity.message.MessageHomeActivity;
import com.ixvera.cn.jsmusicdemo.activity.video.PlayVideoList2Activity;
import com.ixvera.cn.jsmusicdemo.activity.video.RecorderVideoActivity;
import com.ixvera.cn.jsmusicdemo.adapter.MusicFriendAdapter;
import com.ixvera.cn.jsmusicdemo.bean.MusicFriendBean;
import com.ixvera.cn.jsmusicdemo.fragment.AllCouponsFragment;
import com.ixvera.cn.jsmusicdemo.fragment.GetMonyFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFriendRecommendFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/**
 * The older duplicates of reachable jobs: nothing in the app leads to them. Each opens
 * by the intent its code expects, after the app has started, and loads what its code asks for;
 * the jobs themselves are tested where the reachable screens are.
 */
@Config(qualifiers = "w360dp-h780dp")
public class OrphanDuplicatesTest extends AppTestBase {

    /**
     * JUnit makes a new instance for each test, so this log holds only the requests of the running
     * test.
     */
    private final OrphanJobsTest.CallLog calls = new OrphanJobsTest.CallLog();

    @Before
    public void recordCalls() throws Exception {
        // This must run before the app sends anything, because start() is what points
        // http.proxyPort at the recorder.
        calls.start();
    }

    @After
    public void stopRecording() {
        // Puts http.proxyPort back to the backend port, so requests sent after the test do not
        // reach a stopped recorder.
        calls.stop();
    }

    @Test
    public void olderHallMineMessageAndMoneyScreensOpenAndLoad() {
        logIn("1");
        startApp();

        // No screen holds MusicFragment, so host() adds it to a bare AppCompatActivity and idles
        // the main looper once.
        AppCompatActivity home = host(new MusicFragment());
        // Each poll advances the clock 20 ms, so posted callbacks and response handlers run before
        // shows() looks again.
        waitFor("the old music hall", () -> { tick(); return shows(home, "通勤路上"); });
        assertTrue(called("/index.php/Info/yinyueguan") && called("/index.php/Info/banner"));

        RankActivity rank = start(new Intent(app(), RankActivity.class));
        waitFor("the charts", () -> { tick(); return rank.findViewById(R.id.tv_rank_1) != null; });
        // The first chart row starts with "1." and two spaces, which shows the list was bound from
        // the phbList answer.
        assertTrue(text(rank, R.id.tv_rank_1).startsWith("1.  "));
        assertTrue(called("/index.php/Info/phbList"));
        assertEquals("排行榜", text(rank, R.id.tv_title));

        MyInfo2Activity profile = start(new Intent(app(), MyInfo2Activity.class));
        waitFor("my profile", () -> { tick(); return shows(profile, "林小乐") && shows(profile, "MusicappID:100001"); });
        assertTrue(called("/index.php/Info/info"));
        ((ViewPager) find(profile, R.id.vp_pager)).setCurrentItem(3);
        waitFor("the 视频 tab (MyInfoFragment)", () -> { tick(); return withText(find(profile, R.id.vp_pager), "暂无数据") != null; });

        MessageHomeActivity messages = start(new Intent(app(), MessageHomeActivity.class));
        // The expected text is the descript field of notice "1" in the store, not a literal, so
        // the check follows the store's data.
        String notice = Store.s(server.store().get("notices", "1"), "descript");
        // Any shown text that ends with the notice matches, so other text before it in the same
        // view does not fail the check.
        waitFor("the message home", () -> { tick(); return texts(messages.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith(notice)); });

        AppCompatActivity money = host(new GetMonyFragment());
        // The balance to look for is user "1"'s money field in the store.
        String balance = Store.s(server.store().get("users", "1"), "money");
        waitFor("the earnings page", () -> { tick(); return shows(money, balance); });
        assertTrue(called("/index.php/new/get_money_page") && called("/index.php/Info/signinPage"));

        // The count is taken before the coupons fragment is made; an equal count after settle(300)
        // means the fragment sent no request.
        int before = calls.size();
        AppCompatActivity coupons = host(new AllCouponsFragment());
        settle(300);
        assertEquals(before, calls.size());
        // Arrays.asList() is the empty list: nothing inside rv_coupons shows any text.
        assertEquals(Arrays.asList(), texts(coupons.findViewById(R.id.rv_coupons)));
    }

    @Test
    public void olderCircleAndMakingScreensOpenAndLoad() throws Exception {
        logIn("1");
        Activity main = startApp();

        waitFor("the hot videos", () -> { tick(); return withText(main.getWindow().getDecorView(), "《微光》现场") != null; });
        click(rowWithText(main.getWindow().getDecorView(), "《微光》现场"));
        // The intent started by the row click keeps its extras, and only its component is switched
        // to PlayVideoList2Activity.
        Intent video = shadowOf(app()).getNextStartedActivity();
        video.setComponent(new ComponentName(app(), PlayVideoList2Activity.class));
        PlayVideoList2Activity videos = start(video);
        waitFor("the video", () -> { tick(); return shows(videos, "《微光》现场"); });

        Bundle cates = new Bundle();
        // MusicFriendRecommendFragment reads its categories kind from the "type" argument.
        cates.putInt("type", 1);
        MusicFriendRecommendFragment recommend = new MusicFriendRecommendFragment();
        recommend.setArguments(cates);
        AppCompatActivity circle = host(recommend);
        // The expected category is the name of the first post_cates row, read through data(...).
        String firstCate = Store.s(data(d -> d.rows("post_cates").get(0)), "name");
        waitFor("the circle categories", () -> { tick(); return shows(circle, firstCate); });

        // The posts are fetched directly through the proxy and parsed with Gson into the bean the
        // adapter takes, so the adapter can be tested without its screen.
        List<MusicFriendBean.DataBean> items = new Gson().fromJson(
                get("/index.php/Info/friendsCir?uid=1&num=1&pageLen=20"), MusicFriendBean.class).getData();
        int index = 0;
        // Skips posts user "1" already likes, so the click below adds a like.
        while (liked(items.get(index).getId())) {
            index++;
        }
        String post = items.get(index).getId();
        MusicFriendAdapter posts = new MusicFriendAdapter(main);
        posts.setItems(items);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) posts;
        RecyclerView.ViewHolder row = adapter.createViewHolder((ViewGroup) main.getWindow().getDecorView(), 0);
        adapter.bindViewHolder(row, index);
        click(row.itemView.findViewById(R.id.ll_like));
        waitFor("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(liked(post));
        click(row.itemView.findViewById(R.id.ll_share));
        waitFor("the share count", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The share request must carry the id of the post that was chosen.
        assertTrue(called("/index.php/Info/addFenxiang", "id=" + post));

        MakeMusicActivity make = start(new Intent(app(), MakeMusicActivity.class));
        click(find(make, R.id.ll_mv));
        // The MV entry only shows a toast, while the record entry starts AccompanyMainActivity.
        assertEquals("功能正在完善", ShadowToast.getTextOfLatestToast());
        click(find(make, R.id.ll_record));
        assertEquals(AccompanyMainActivity.class.getName(), shadowOf(make).getNextStartedActivity().getComponent().getClassName());

        // BrowserActivity takes the picture URL from the "imgs" extra; Store.url builds the full
        // address of the cover path.
        Intent image = new Intent(app(), BrowserActivity.class).putExtra("imgs", Store.url("/Public/Uploads/cover/1.png"));
        BrowserActivity browser = start(image);
        // On this screen R.id.pager is an ImageView, and its drawable is set once the picture
        // loads.
        waitFor("the picture", () -> { tick(); return ((ImageView) find(browser, R.id.pager)).getDrawable() != null; });

        AdBannerActivity ad = start(new Intent(app(), AdBannerActivity.class));
        assertEquals(1, ((ViewGroup) find(ad, R.id.banner_container)).getChildCount());

        // These last two only need to open: TestActivity shows its quality text and
        // RecorderVideoActivity has a window.
        assertTrue(shows(start(new Intent(app(), TestActivity.class)), "音质"));
        assertNotNull(start(new Intent(app(), RecorderVideoActivity.class)).getWindow().getDecorView());
    }

    @Test
    public void olderHallAndCircleLeftBeforeTheirAnswersDropThem() throws Exception {
        logIn("1");
        startApp();
        // Both bare hosts are already through setup, so a fragment can be added to each with
        // commitNow.
        ActivityController<AppCompatActivity> hall = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ActivityController<AppCompatActivity> circle = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Bundle cates = new Bundle();
        cates.putInt("type", 1);
        MusicFriendRecommendFragment recommend = new MusicFriendRecommendFragment();
        recommend.setArguments(cates);
        // The fragments are added and both hosts destroyed inside one data(...) call; answered()
        // then lets the answers arrive after the fragments are gone.
        data(store -> {
            hall.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MusicFragment()).commitNow();
            circle.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, recommend).commitNow();
            hall.pause().stop().destroy();
            return circle.pause().stop().destroy();
        });
        answered();
        // Both requests were sent even though their screens were destroyed.
        assertTrue(called("/index.php/Info/yinyueguan") && called("/index.php/Info/getMusicZoneCate"));
    }

    private boolean called(String path, String... params) {
        // Each parameter must match a whole name=value part of a logged request.
        return calls.called(path, params);
    }

    private boolean liked(String post) {
        // Reads the store's like record of kind "post" for user "1".
        return server.store().liked("post", "1", post);
    }

    /** What the backend answers to a GET of the path, asked through the proxy as the app asks. */
    private static String get(String path) throws IOException {
        // openStream is given no proxy argument, so the request uses the http.proxyPort that
        // CallLog set and is logged like the app's own requests.
        return new String(readAll(new URL("http://api.example" + path).openStream()), StandardCharsets.UTF_8);
    }
}
