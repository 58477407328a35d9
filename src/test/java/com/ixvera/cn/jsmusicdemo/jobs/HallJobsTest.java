/*
 * Robolectric tests that drive the music hall through MainActivity. Each test starts the app,
 * opens the hall list, then clicks, taps or types, and checks several things: the Intents started,
 * the state of the AudioPlayer singleton, toasts, and the rows in the stub server's Store. Store
 * edits made after a screen has loaded only show once something reloads, such as a pull-to-refresh
 * or a follow request. Assertions on server-backed views therefore go through waitFor. The private
 * helpers at the end find views by the text they show and chain navigation: openSearch and
 * openSingers each start from the hall, and openSinger builds on openSingers.
 */
package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.bean.VideoBean;
import com.ixvera.cn.jsmusicdemo.enums.PlayModeEnum;
import com.ixvera.cn.jsmusicdemo.fragment.MusicHomeFragment;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.utils.FileUtils;
import com.ixvera.cn.jsmusicdemo.storage.preference.Preferences;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/**
 * The music hall: its home page, playing a creation from it, search, singers by
 * type/region/sex, a singer's page and the user leaderboard.
 */
public class HallJobsTest extends HallTestBase {

    @Test
    public void hallHomeShowsEverySectionAndPullToRefreshReloadsIt() {
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        // Each title covers one hall section: creations, song lists, new songs, new albums, videos
        // and social posts. Every title must be found somewhere in the hall list.
        for (String shown : new String[]{"创作专区", "山间来信（翻唱）", "周一鸣", "歌单推荐", "通勤路上", "深夜电台", "周末民谣",
                "我喜欢的歌", "微光", "夜航", "山间来信", "新碟上架", "城市微光", "逆风而行", "精彩视频", "吉他弹唱", "音乐社交", "第一次翻唱"}) {
            assertNotNull(shown, shown(hall, shown));
        }
        // 晚风 is a song in the store, shown on 苏晴's page later on, but the new-songs section lists
        // only three songs, so it must be missing here.
        assertNull("three new songs only", row(hall, "晚风"));
        // These counts come from each section's adapter, so they count every item, including tiles
        // that are not laid out.
        assertEquals("two creations", 2, section(hall, "创作专区").getAdapter().getItemCount());
        assertEquals("two videos", 2, section(hall, "精彩视频").getAdapter().getItemCount());
        assertEquals("four posts", 4, section(hall, "音乐社交").getAdapter().getItemCount());
        // The banner layout holds its ViewPager as its first child; the three pages are counted on
        // the pager's adapter.
        ViewPager banner = (ViewPager) ((ViewGroup) hall.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        ViewGroup marquee = hall.findViewById(R.id.mv_ad);
        assertEquals(2, marquee.getChildCount());
        RecyclerView store = hall.findViewById(R.id.rv_item_record);
        assertEquals("three albums on sale", 3, store.getAdapter().getItemCount());

        // banner page 1 is an album, marquee item 1 a song list
        drainStarted();
        // The first banner page opens AlbumActivity for song list 1, while the first marquee entry
        // opens GeDanMusicListActivity for song list 2.
        click(banner.getChildAt(0));
        Intent album = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.AlbumActivity", album.getComponent().getClassName());
        assertEquals("1", album.getStringExtra("gedanId"));
        click(marquee.getChildAt(0));
        Intent list = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.GeDanMusicListActivity", list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("gedanId"));

        // a new song and a renamed song list reach the screen with a pull
        Store data = server.store();
        // The new song only reaches the hall after a reload, so finding it below proves the pull
        // really fetched again.
        data.add("songs", Store.o("name", "初雪", "singer_id", "2", "album_id", "2", "cover", "/Public/Uploads/cover/2.png",
                "url", "/Public/Uploads/music/1.wav", "geci", "3.lrc", "duration", "4", "play_num", 0));
        // Song list 1 is renamed in place, so after the refresh the old title 通勤路上 must be gone,
        // not shown next to the new one.
        data.get("gedans", "1").addProperty("name", "下班路上");
        // The pull goes to the hall list's parent, which takes the drag gesture.
        pull((View) hall.getParent());
        // Both changes must show, because one fetch serves the new song and the renamed list.
        waitFor("the refreshed hall", () -> row(hall, "初雪") != null && row(hall, "下班路上") != null);
        assertNull(row(hall, "通勤路上"));
    }

    @Test
    public void sectionTilesAndArrowsLeadToTheirScreens() {
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        drainStarted();
        // The video tile passes its whole list bean as the Serializable extra "item", so the name
        // is read back from the bean.
        tap(section(hall, "精彩视频"), "吉他弹唱");
        Intent video = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.video.PlayVideoListActivity", video.getComponent().getClassName());
        assertEquals("吉他弹唱", ((VideoBean.DataBean.ListBean) video.getSerializableExtra("item")).getName());

        RecyclerView posts = section(hall, "音乐社交");
        // Post rows only exist as children after layout, so the test waits for at least one before
        // reading a row's views.
        waitFor("the posts", () -> layOut(hall) && posts.getChildCount() > 0);
        // A post not liked shows the circle's unliked heart.
        assertEquals(R.mipmap.icon_friendcicle_down, shadowOf(posts.getChildAt(0).findViewById(R.id.iv_is_favor).getBackground()).getCreatedFromResId());
        // Tapping a post's body opens CommentActivity with the post's id, "4" for the first post.
        click(posts.getChildAt(0).findViewById(R.id.ll_fg_find));
        Intent post = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.CommentActivity", post.getComponent().getClassName());
        assertEquals("4", post.getStringExtra("id"));

        // 创作专区's arrow turns to the 原创 sub-tab, 音乐社交's to the music circle tab
        click(arrow(hall, "创作专区"));
        // The 创作专区 arrow switches the inner pager vp_pager of MusicHomeFragment to page 1.
        assertEquals(1, ((ViewPager) musicHome(main).findViewById(R.id.vp_pager)).getCurrentItem());
        click(arrow(hall, "音乐社交"));
        // The 音乐社交 arrow instead switches the activity-level pager vp_dowm to page 1.
        assertEquals(1, ((ViewPager) find(main, R.id.vp_dowm)).getCurrentItem());
    }

    @Test
    public void creationTapPlaysTheRecordingWithLyricsBuiltFromItsLines() {
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        drainStarted();
        tap(hall, "山间来信（翻唱）");
        // Playback starts asynchronously, so the music is only read once the player reports
        // playing.
        waitFor("the creation to play", () -> AudioPlayer.get().isPlaying());

        Music music = AudioPlayer.get().getPlayMusic();
        assertEquals(1, music.getSongId());
        assertEquals("山间来信（翻唱）", music.getTitle());
        assertEquals("周一鸣", music.getArtist());
        // The path is the server's upload path joined to the base address, so only its end is
        // compared.
        assertTrue(music.getPath(), music.getPath().endsWith("/Public/Uploads/music/2.wav"));
        // The creation's lyrics come as plain lines and are rebuilt with timestamps. Line n gets
        // [00:00.0n], starting at 00, and every line ends with a newline: four lines give 00 to
        // 03.
        assertEquals("[00:00.00]山间的风\n[00:00.01]吹来一封信\n[00:00.02]信里写着\n[00:00.03]你还好吗\n", music.getGeci());
        // The play bar shows "artist - title".
        assertTrue(texts(find(main, R.id.fl_play_menu)).contains("周一鸣 - 山间来信（翻唱）"));
    }

    @Test
    public void searchShowsHotTagsAndResultsAsYouTypeAndEachResultLeadsOn() {
        Activity search = openSearch();
        TagFlowLayout tags = find(search, R.id.id_tfl);
        waitFor("the hot tags", () -> tags.getChildCount() == 4);
        // The hot tags come from the server in this order: 微光, 山间来信, 北岸乐队, 夜航.
        assertEquals(Arrays.asList("微光", "山间来信", "北岸乐队", "夜航"), texts(tags));

        RecyclerView results = find(search, R.id.rv_search);
        EditText box = find(search, R.id.et_search_content);
        box.append("陈");
        // One typed character is enough to search. The results list the singer row first, then his
        // two songs, as read by titles across the three name views.
        waitFor("singer results", () -> titles(results).equals(Arrays.asList("陈默", "微光", "夜航")));
        // Rows for exclusive songs still show no 独家 tag in search results.
        assertNull("search rows show no 独家 tag", row(results, "独家"));
        box.setText("城市");
        waitFor("album results", () -> titles(results).equals(Arrays.asList("城市微光")));

        // a hot tag searches its word
        click(tags.getChildAt(0));
        // The tag 微光 matches both the song 微光 and the album 城市微光, song first.
        waitFor("the tag's results", () -> titles(results).equals(Arrays.asList("微光", "城市微光")));

        drainStarted();
        // An album result opens AlbumActivity for album 1; a song result plays it and also opens
        // Play2Activity.
        tap(results, "城市微光");
        Intent album = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.AlbumActivity", album.getComponent().getClassName());
        assertEquals("1", album.getStringExtra("gedanId"));

        tap(results, "微光");
        waitFor("the song", () -> AudioPlayer.get().isPlaying());
        assertEquals(1, AudioPlayer.get().getPlayMusic().getSongId());
        assertEquals("微光", AudioPlayer.get().getPlayMusic().getTitle());
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.Play2Activity", shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        box.setText("北岸");
        waitFor("the band", () -> row(results, "北岸乐队") != null);
        // A singer result opens the singer page with singerId "3".
        tap(results, "北岸乐队");
        Intent singer = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.NewSingerMusicDetailActivity", singer.getComponent().getClassName());
        assertEquals("3", singer.getStringExtra("singerId"));
    }

    @Test
    public void adRowOpensItsAlbumAndClosesAndANothingFoundSearchEmptiesTheList() throws Exception {
        Activity search = openSearch();
        View ad = find(search, R.id.rl_ad);
        answered(); // the ad row shows from the start, its ad once answered
        assertEquals(View.VISIBLE, ad.getVisibility());
        drainStarted();
        // Tapping the ad image opens album 1, and the close button then hides the whole row with
        // GONE, not INVISIBLE.
        click(find(search, R.id.iv_ad));
        Intent album = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.AlbumActivity", album.getComponent().getClassName());
        assertEquals("1", album.getStringExtra("gedanId"));
        click(find(search, R.id.rl_close_ad));
        assertEquals(View.GONE, ad.getVisibility());

        RecyclerView results = find(search, R.id.rv_search);
        EditText box = find(search, R.id.et_search_content);
        box.setText("夜");
        waitFor("results", () -> row(results, "夜航") != null);
        // Whitespace-only text sends no request, so after 300 ms the earlier 夜航 results must still
        // be there.
        box.setText("   ");
        settle(300);
        assertNotNull("blank text sends no search", row(results, "夜航"));
        box.setText("不存在的歌");
        // A search with no hits both shows the toast and empties the adapter.
        waitFor("the empty answer", () -> "无搜索内容！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void singersFilterByTypeRegionAndSexAndARowOpensTheSinger() {
        Activity singers = openSingers();
        RecyclerView rows = find(singers, R.id.rv_sing_music);
        // Rank numbers are zero-padded to two digits.
        assertEquals(Arrays.asList("01", "02", "03", "04"), column(rows, R.id.tv_sort));
        assertEquals(Arrays.asList("陈默", "苏晴", "北岸乐队", "Luna Park"), column(rows, R.id.tv_singer_name));

        // The three tab rows act as type, region and sex filters and combine. 流行 alone gives 陈默
        // and Luna Park; adding 欧美 gives Luna Park; switching to 华语 gives 陈默; 全部 keeps 华语 and
        // gives three singers; 组合 narrows them to 北岸乐队.
        select(find(singers, R.id.tb_1), "流行");
        waitFor("pop singers", () -> column(rows, R.id.tv_singer_name).equals(Arrays.asList("陈默", "Luna Park")));
        select(find(singers, R.id.tb_2), "欧美");
        waitFor("western pop", () -> column(rows, R.id.tv_singer_name).equals(Arrays.asList("Luna Park")));
        // each choice waits for its own answer, as answers to quick taps may cross
        select(find(singers, R.id.tb_2), "华语");
        waitFor("Chinese pop", () -> column(rows, R.id.tv_singer_name).equals(Arrays.asList("陈默")));
        select(find(singers, R.id.tb_1), "全部");
        waitFor("Chinese singers", () -> column(rows, R.id.tv_singer_name).equals(Arrays.asList("陈默", "苏晴", "北岸乐队")));
        select(find(singers, R.id.tb_3), "组合");
        waitFor("Chinese bands", () -> column(rows, R.id.tv_singer_name).equals(Arrays.asList("北岸乐队")));

        drainStarted();
        tap(rows, "北岸乐队");
        Intent singer = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.NewSingerMusicDetailActivity", singer.getComponent().getClassName());
        assertEquals("3", singer.getStringExtra("singerId"));
        // The Intent carries both the id and the name, so the singer page can show its title
        // before loading.
        assertEquals("北岸乐队", singer.getStringExtra("singerName"));
    }

    @Test
    public void singerPageShowsSongsAlbumsFansAndBioAndFollowsOnceLoggedIn() {
        // User 3 is logged in before the page opens, so the follow button acts rather than
        // redirecting.
        logIn("3");
        Activity page = openSinger("陈默");
        TextView fans = find(page, R.id.music_fanscount);
        TextView follow = find(page, R.id.music_guanzhu);
        // The header starts at one fan, with the button showing 关注.
        waitFor("the header", () -> "粉丝:1".equals(fans.getText().toString()));
        assertEquals("关注", follow.getText().toString());
        RecyclerView songs = find(page, R.id.XrecycleView);
        waitFor("the songs", () -> row(songs, "夜航") != null && row(songs, "微光") != null);
        // The 独家 mark appears on 微光's row only, not on 夜航's.
        assertTrue("独家 on the exclusive song only", sole(songs, "微光") && !sole(songs, "夜航"));
        RecyclerView albums = find(page, R.id.rv_album);
        waitFor("the albums", () -> row(albums, "城市微光") != null);
        drainStarted();
        tap(albums, "城市微光");
        Intent album = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.AlbumActivity", album.getComponent().getClassName());
        assertEquals("1", album.getStringExtra("gedanId"));

        click(follow);
        // A follow raises the count to 2, relabels the button 已关注 and writes a singer like from
        // user 3 for singer 1. The second click undoes all three.
        waitFor("the follow", () -> "粉丝:2".equals(fans.getText().toString()));
        assertEquals("已关注", follow.getText().toString());
        assertTrue(server.store().liked("singer", "3", "1"));
        click(follow);
        waitFor("the unfollow", () -> "粉丝:1".equals(fans.getText().toString()));
        assertEquals("关注", follow.getText().toString());
        assertFalse(server.store().liked("singer", "3", "1"));

        drainStarted();
        click(find(page, R.id.tv_pepole_detail));
        // The 简介 link opens a page whose text holds the singer's full bio.
        Activity bio = startNext();
        assertTrue(texts(bio.getWindow().getDecorView()).toString(),
                texts(bio.getWindow().getDecorView()).toString().contains("陈默，流行歌手、词曲作者，代表作《微光》《夜航》。"));
    }

    @Test
    public void followLoggedOutAsksToLogInAndChangesNothing() {
        Activity page = openSinger("陈默");
        TextView fans = find(page, R.id.music_fanscount);
        waitFor("the header", () -> "粉丝:1".equals(fans.getText().toString()));
        drainStarted();
        // Logged out, the button starts LoginActivity. After 300 ms the label is still 关注 and
        // singer 1 still has one like in the store.
        click(find(page, R.id.music_guanzhu));
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.LoginActivity", shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        settle(300);
        assertEquals("关注", ((TextView) find(page, R.id.music_guanzhu)).getText().toString());
        assertEquals(1, server.store().likes("singer", "1"));
    }

    @Test
    public void fansFrom10000OnShowInTenThousands() {
        // Adding 10000 fan likes to singer 2 pushes the count past ten thousand. The header then
        // shows it in units of 万 with one decimal, 1.0万.
        for (int i = 0; i < 10000; i++) {
            server.store().rows("likes").add(Store.o("kind", "singer", "user_id", "fan" + i, "target_id", "2"));
        }
        Activity page = openSinger("苏晴");
        TextView fans = find(page, R.id.music_fanscount);
        waitFor("the header", () -> "粉丝:1.0万".equals(fans.getText().toString()));
    }

    @Test
    public void shufflePlaysTheSingersSongsAndDownloadAllSavesThem() {
        Activity page = openSinger("苏晴");
        RecyclerView songs = find(page, R.id.XrecycleView);
        waitFor("the songs", () -> row(songs, "晚风") != null);

        // Tapping a song plays that exact song before shuffle is tried.
        tap(songs, "晚风");
        waitFor("the tapped song", () -> AudioPlayer.get().isPlaying() && "晚风".equals(AudioPlayer.get().getPlayMusic().getTitle()));

        click(find(page, R.id.ll_random));
        // Shuffle replaces the queue with the singer's two songs rather than adding to it, and
        // also saves SHUFFLE as the play mode in Preferences.
        waitFor("the shuffle", () -> AudioPlayer.get().isPlaying() && AudioPlayer.get().getMusicList().size() == 2);
        assertEquals(PlayModeEnum.SHUFFLE.value(), Preferences.getPlayMode());
        List<String> queue = new ArrayList<>();
        for (Music m : AudioPlayer.get().getMusicList()) {
            queue.add(m.getTitle());
        }
        // Only membership is checked, since shuffle fixes no order.
        assertTrue(queue.toString(), queue.containsAll(Arrays.asList("山间来信", "晚风")));

        click(find(page, R.id.ll_down));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Download-all asks first; the positive button starts saving every song of the singer.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Expected files are named by FileUtils.getMp3FileName from artist and title, in the music
        // folder. Both must be non-empty before the wait ends.
        File a = new File(FileUtils.getMusicDir(), FileUtils.getMp3FileName("苏晴", "山间来信"));
        File b = new File(FileUtils.getMusicDir(), FileUtils.getMp3FileName("苏晴", "晚风"));
        waitForDownloads("both songs on the device", () -> a.length() > 0 && b.length() > 0);
    }

    @Test
    public void userLeaderboardRanksUsersByFollowersAndARowOpensTheUser() {
        Activity singers = openSingers();
        drainStarted();
        click(find(singers, R.id.tv_user_list));
        Activity board = startNext();
        RecyclerView rows = find(board, R.id.recycleView);
        // The board is ready once all four users are in.
        waitFor("the users", () -> rows.getAdapter().getItemCount() == 4);
        assertTrue(shows(board, "用户榜"));
        // Users are ranked by followers, highest first, with two-digit rank numbers.
        assertEquals(Arrays.asList("01", "02", "03", "04"), column(rows, R.id.tv_sort));
        assertEquals(Arrays.asList("周一鸣", "音乐馆官方", "林小乐", "夏天的风"), column(rows, R.id.tv_singer_name));

        tap(rows, "周一鸣");
        Intent user = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.MyInfoActivity", user.getComponent().getClassName());
        // A user row opens MyInfoActivity with that user's id, "2" for 周一鸣.
        assertEquals("2", user.getStringExtra("userId"));
    }

    // ---- helpers ----

    /** The hall header's search box. */
    private static Activity openSearch() {
        // The search entry sits in MusicHomeFragment's header, not in the hall list, so it is
        // found through musicHome.
        MainActivity main = (MainActivity) startApp();
        openHall(main);
        drainStarted();
        click(musicHome(main).findViewById(R.id.ll_music_search));
        return startNext();
    }

    /** The hall's 歌手 entry, once the singers and the filter tabs are in. */
    private static Activity openSingers() {
        // The list counts as loaded once there are four type tabs, four singer rows and 陈默's row
        // laid out. Only then are filter taps safe.
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        drainStarted();
        click(hall.findViewById(R.id.ll_music_people));
        Activity singers = startNext();
        RecyclerView rows = find(singers, R.id.rv_sing_music);
        TabLayout types = find(singers, R.id.tb_1);
        waitFor("the singers", () -> types.getTabCount() == 4 && rows.getAdapter().getItemCount() == 4 && row(rows, "陈默") != null);
        // the first tab of each filter row loads the list again; let those answers land too
        settle(500);
        return singers;
    }

    /** A singer's page, from the singer list. */
    private static Activity openSinger(String name) {
        // The given name is tapped in the fully loaded singer list, and the started singer page is
        // returned.
        Activity singers = openSingers();
        drainStarted();
        tap(find(singers, R.id.rv_sing_music), name);
        return startNext();
    }

    /** The horizontal list of a hall section, by its title. */
    private static RecyclerView section(RecyclerView hall, String title) {
        // The walk goes up from the title view until an ancestor contains a horizontal list. The
        // first such ancestor is the section that owns the title.
        View tile = shown(hall, title);
        while (tile.findViewById(R.id.rv_item_hot) == null) {
            tile = (View) tile.getParent();
        }
        return tile.findViewById(R.id.rv_item_hot);
    }

    /** The 更多 arrow of a hall section, by its title. */
    private static View arrow(RecyclerView hall, String title) {
        // This is the same upward walk as section, stopping at the first ancestor that holds a 更多
        // arrow.
        View tile = shown(hall, title);
        while (tile.findViewById(R.id.fl_right_arow) == null) {
            tile = (View) tile.getParent();
        }
        return tile.findViewById(R.id.fl_right_arow);
    }

    /** The texts of the views with an id in the rows of a list, all rows laid out. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // The row call is made only for its effect, and its result is dropped. The loop then reads
        // only the rows currently attached as children.
        row(list, "");
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every attached row must have a TextView with this id, or the cast or the read fails.
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The name each search result shows: a singer's, a song's or an album's. */
    private static List<String> titles(RecyclerView results) {
        List<String> out = new ArrayList<>();
        row(results, "");
        for (int i = 0; i < results.getChildCount(); i++) {
            // Singer, song and album rows each use a different name view. All three ids are tried
            // on every row, and each one found adds a name.
            for (int id : new int[]{R.id.music_name, R.id.tv_title, R.id.tv_album_name}) {
                TextView name = results.getChildAt(i).findViewById(id);
                if (name != null) {
                    out.add(name.getText().toString());
                }
            }
        }
        return out;
    }

    private static View musicHome(MainActivity main) {
        // The returned view is the root of the MusicHomeFragment found in the activity's fragment
        // manager.
        return fragment(main.getSupportFragmentManager(), MusicHomeFragment.class).getView();
    }

    /**
     * The tab is matched by its displayed text. After selecting it, the main looper is idled so
     * the tab listener's request goes out before the caller waits. If no tab matches, an
     * AssertionError is thrown.
     */
    private static void select(TabLayout tabs, String text) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (text.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tab " + text);
    }

    /** A finger pulling the list down by 300 px and letting go. */
    private static void pull(View layout) {
        touch(layout, layout.getWidth() / 2f, 100, 150, 600);
        // Idling runs the work the gesture posted on the main thread before the caller starts
        // waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
