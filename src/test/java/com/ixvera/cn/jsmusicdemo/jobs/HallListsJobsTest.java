/*
 * Robolectric tests of the hall's list screens: charts, recommendations, categorised song lists,
 * first releases, new albums, the album store, records and the album page. Many tests first build
 * an unrelated two-song queue with queueBefore. They then press a play-all or shuffle button and
 * use assertQueue to check that the queue was replaced rather than added to. Downloads are checked
 * with waitForSongFiles, which compares the music folder's file names exactly and each file's
 * length against the stub server's wav files. Store edits made before startApp show on first load;
 * later edits need a reload, here triggered by an EventBus event.
 */
package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.Store.o;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AlbumActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.NewMusicPlateActivity;
import com.ixvera.cn.jsmusicdemo.activity.RankingDetailActivity;
import com.ixvera.cn.jsmusicdemo.activity.RecommendActivity;
import com.ixvera.cn.jsmusicdemo.bean.PhotoEvent;
import com.ixvera.cn.jsmusicdemo.enums.PlayModeEnum;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.utils.FileUtils;
import com.ixvera.cn.jsmusicdemo.storage.preference.Preferences;
import com.ixvera.cn.jsmusicdemo.utils.OtherUtils;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The music hall's lists: charts and their rules, recommendations, categorised song
 * lists, first releases, new albums, the album store with its records, and an album's page.
 */
public class HallListsJobsTest extends HallTestBase {

    @Test
    public void chartPlaysASongThenShufflesTheWholeChartInPlaceOfTheQueue() {
        MainActivity main = (MainActivity) startApp();
        openHall(main);
        // The old queue is built before the chart opens, so the shuffle below can be checked for
        // replacing it.
        queueBefore();

        click(find(main, R.id.ll_ranking_list));
        Activity charts = startNext();
        shown(find(charts, R.id.rv_rank), "1.1万"); // the hot chart's 10930 plays
        // 原创榜 is tapped in the chart list to open that chart's own screen.
        tap(find(charts, R.id.rv_rank), "原创榜");
        Activity chart = startNext();
        assertTrue(shows(chart, "原创榜"));
        tap(find(chart, R.id.XrecycleView), "山间来信");
        // Tapping 山间来信 plays song 3 on its own before the whole chart is shuffled.
        waitFor("the tapped song", () -> playing(3));

        click(find(chart, R.id.ll_play_random));
        // Shuffle starts from the chart's first song, 5. The queue becomes exactly the chart's
        // four songs, and the old 98 and 99 are gone.
        waitFor("the chart's first song", () -> playing(5));
        assertQueue(5, 3, 1, 2);
        assertEquals(PlayModeEnum.SHUFFLE.value(), Preferences.getPlayMode());
    }

    @Test
    public void chartDownloadsEverySongAndShowsItsRulesPage() {
        server.store().get("songs", "5").addProperty("play_num", 5399); // the original chart's plays come to 9999
        MainActivity main = (MainActivity) startApp();
        openHall(main);
        click(find(main, R.id.ll_ranking_list));
        Activity charts = startNext();
        // Totals below ten thousand are shown as plain numbers: 9999, not 1.0万.
        shown(find(charts, R.id.rv_rank), "9999");
        tap(find(charts, R.id.rv_rank), "新歌榜");
        Activity chart = startNext();
        shown(find(chart, R.id.XrecycleView), "Neon Rain");

        click(find(chart, R.id.ll_down_all));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Download-all saves every chart song as "singer-title.mp3", eight files in all.
        waitForSongFiles("陈默-微光.mp3", "陈默-夜航.mp3", "苏晴-山间来信.mp3", "苏晴-晚风.mp3", "北岸乐队-逆风而行.mp3", "北岸乐队-少年.mp3",
                "Luna Park-Midnight Drive.mp3", "Luna Park-Neon Rain.mp3");

        click(find(chart, R.id.ll_detail));
        Activity rules = startNext();
        assertTrue(shows(rules, "榜单规则"));
        WebView web = find(rules, R.id.webview);
        waitFor("the rules page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The rules page loads a URL ending in the phb3 page, checked only at its end since the
        // base address comes first.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/index.php/Info/phb3.html"));
    }

    @Test
    public void recommendationsPlayOneSongOrAllInPlaceOfTheQueue() {
        MainActivity main = (MainActivity) startApp();
        openHall(main);
        queueBefore();

        click(find(main, R.id.ll_recommend));
        Activity recommend = startNext();
        assertTrue(shows(recommend, "个性推荐"));
        RecyclerView rows = find(recommend, R.id.rv_recommend);
        tap(rows, "Neon Rain");
        // Tapping one row plays only that song, id 8.
        waitFor("the tapped song", () -> playing(8));

        click(find(recommend, R.id.tv_bo_fang));
        // Play-all starts with the first recommendation, id 1, and puts all eight songs in place
        // of the old queue.
        waitFor("the first recommendation", () -> playing(1));
        assertQueue(1, 2, 3, 4, 5, 6, 7, 8);
    }

    @Test
    public void withNoSongsTheRecommendationsAndChartsSayNoData() {
        // The songs table is emptied, so both the recommendations and the chart get an empty
        // answer.
        server.store().rows("songs").clear();
        start(new Intent(app(), RecommendActivity.class));
        waitFor("the answer", () -> "无数据!".equals(ShadowToast.getTextOfLatestToast()));

        // The toast is reset so the second wait cannot be satisfied by the first screen's toast.
        ShadowToast.reset();
        // The chart is started directly with postion_rules 1. Its title 热歌榜 shows even though no
        // songs come back.
        Activity chart = start(new Intent(app(), RankingDetailActivity.class).putExtra("postion_rules", 1));
        waitFor("the answer", () -> "无数据!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(chart, "热歌榜"));
    }

    @Test
    public void songListsByCategoryAndOrderLeadToTheSongList() {
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        // The 歌单推荐 arrow is only checked through its started Intent. The screen that is actually
        // used comes from the 分类歌单 entry.
        click(near(hall, "歌单推荐", R.id.fl_right_arow));
        assertEquals(NewMusicPlateActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        click(find(main, R.id.ll_classify_list));
        Activity plate = startNext();
        assertTrue(shows(plate, "分类歌单"));
        RecyclerView types = find(plate, R.id.recycle_plate_title);
        RecyclerView lists = find(plate, R.id.recycle_plate_body);
        shown(lists, "我喜欢的歌");

        tap(types, "流行");
        // The 流行 category removes 深夜电台 but keeps 通勤路上.
        waitFor("the 流行 lists", () -> row(lists, "深夜电台") == null);
        assertNotNull(row(lists, "通勤路上"));

        // each order keeps the tab's category, and each undoes the other
        click(find(plate, R.id.tv_select_new));
        // The two lists' adapter positions are compared: newest-first puts 我喜欢的歌 first,
        // most-played-first puts 通勤路上 first.
        waitFor("newest first", () -> position(lists, "我喜欢的歌") < position(lists, "通勤路上"));
        assertNull(row(lists, "深夜电台"));
        click(find(plate, R.id.tv_select_hot));
        waitFor("most played first", () -> position(lists, "通勤路上") < position(lists, "我喜欢的歌"));
        assertNull(row(lists, "深夜电台"));
        click(find(plate, R.id.tv_select_new));
        waitFor("newest first again", () -> position(lists, "我喜欢的歌") < position(lists, "通勤路上"));

        tap(lists, "我喜欢的歌");
        Activity songs = startNext();
        assertEquals("GeDanMusicListActivity", songs.getClass().getSimpleName());
        // The song list opens with its own id, "4".
        assertEquals("4", songs.getIntent().getStringExtra("gedanId"));
        waitFor("the song list's songs", () -> shows(songs, "我喜欢的歌"));
    }

    @Test
    public void firstReleasesPlayShuffleInPlaceOfTheQueueAndDownloadAll() {
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        queueBefore();
        // The first-release entry sits in the same header part as the 歌单推荐 title, so it is found
        // from that text.
        click(near(hall, "歌单推荐", R.id.rl_header_title_main2));
        Activity releases = startNext();
        assertTrue(shows(releases, "新歌首发"));
        RecyclerView rows = find(releases, R.id.XrecycleView);
        // 逆风而行 is not a first release, so it must not be listed.
        assertEquals(null, row(rows, "逆风而行"));
        tap(rows, "晚风");
        waitFor("the tapped song", () -> playing(4));

        click(find(releases, R.id.ll_random));
        // Shuffle starts with the newest release, id 1, and puts the four releases in place of the
        // old queue.
        waitFor("the newest release", () -> playing(1));
        assertQueue(1, 2, 3, 4);
        assertEquals(PlayModeEnum.SHUFFLE.value(), Preferences.getPlayMode());

        click(find(releases, R.id.ll_down_all));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitForSongFiles("苏晴-晚风.mp3", "苏晴-山间来信.mp3", "陈默-夜航.mp3", "陈默-微光.mp3");
    }

    @Test
    public void newAlbumsOpenTheAlbumPage() {
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        click(near(hall, "新碟上架", R.id.fl_right_arow));
        Activity albums = startNext();
        assertTrue(shows(albums, "新碟上架"));
        RecyclerView grid = find(albums, R.id.xrc_music_dis);
        shown(grid, "城市微光");
        // The grid holds only first-release albums, two of them.
        assertEquals("first releases only", 2, grid.getAdapter().getItemCount());

        tap(grid, "山间来信");
        Activity album = startNext();
        assertEquals("2", album.getIntent().getStringExtra("gedanId"));
        // The album header loads asynchronously, so its singer line is awaited before the title is
        // checked.
        waitFor("the album's header", () -> shows(album, "歌手:苏晴"));
        assertTrue(shows(album, "山间来信"));
    }

    @Test
    public void albumStoreGridsOpenTheirAlbums() {
        // Two purchases of album 3 make it the week's best seller. The album added next belongs to
        // user 4 with singer_id "0", which puts it in the users' grid.
        server.store().add("purchases", o("user_id", "4", "album_id", "3"));
        server.store().add("purchases", o("user_id", "1", "album_id", "3"));
        JsonObject own = server.store().add("albums", o("name", "我的专辑", "image", "/Public/Uploads/cover/8.png", "singer_id", "0",
                "user_id", "4", "play_num", 0, "price", "0", "shoufa", "0"));
        MainActivity main = (MainActivity) startApp();
        openHall(main);
        View footer = find(main, R.id.rv_item_record); // the album-store carousel's "更多"
        // The walk goes up from the carousel to the first ancestor that holds its 更多 button.
        while (footer.findViewById(R.id.ll_right) == null) {
            footer = (View) footer.getParent();
        }
        click(footer.findViewById(R.id.ll_right));
        Activity store = startNext();
        assertTrue(shows(store, "专辑商城"));
        RecyclerView fresh = find(store, R.id.rv_new_songs), hot = find(store, R.id.rv_hot_week), person = find(store, R.id.rv_person);
        // The hot and person grids are read right after the fresh grid fills, because one store
        // answer fills all three.
        waitFor("the store", () -> fresh.getAdapter().getItemCount() == 3);
        assertEquals(3, hot.getAdapter().getItemCount());
        assertEquals(1, person.getAdapter().getItemCount());

        click(tile(fresh, 0));
        assertEquals("1", shadowOf(app()).getNextStartedActivity().getStringExtra("gedanId"));
        click(tile(hot, 0));
        // The best seller, album 3, leads the hot grid.
        assertEquals("best seller first", "3", shadowOf(app()).getNextStartedActivity().getStringExtra("gedanId"));
        click(tile(person, 0));
        Activity album = startNext();
        // The user album's id is the one the store gave when it was added.
        assertEquals(own.get("id").getAsString(), album.getIntent().getStringExtra("gedanId"));
        waitFor("the user's album", () -> shows(album, "我的专辑"));
    }

    @Test
    public void recordsAskForALoginThenListSongsThatOpenTheirAlbums() {
        MainActivity main = (MainActivity) startApp();
        openHall(main);
        click(find(main, R.id.ll_charge));
        Activity store = startNext();
        click(find(store, R.id.tv_chang_xiao));
        // The 畅销 tab starts no activity.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        click(find(store, R.id.tv_chang_pian));
        Activity records = startNext();
        // Logged out, the records screen shows the toast, and after 300 ms it still lists no
        // songs.
        assertEquals("请先登陆！", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertEquals(null, row(find(records, R.id.rv_chang_pian), "微光"));

        // After logging in as user 1, the 全部 entry opens the records screen again, this time with
        // songs.
        logIn("1");
        click(find(store, R.id.tv_all));
        Activity logged = startNext();
        RecyclerView rows = find(logged, R.id.rv_chang_pian);
        tap(rows, "山间来信");
        Activity album = startNext();
        // A record row opens the song's album, album 2 for 山间来信.
        assertEquals("the song's album", "2", album.getIntent().getStringExtra("gedanId"));
        waitFor("the album", () -> shows(album, "歌手:苏晴"));
    }

    @Test
    public void albumPageShowsItsHeaderSongsAndIntroAndPlaysAllInPlaceOfTheQueue() {
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        queueBefore();
        click(near(hall, "城市微光", R.id.rl_main));
        Activity album = startNext();

        waitFor("the header", () -> shows(album, "歌手:陈默"));
        assertTrue(shows(album, "城市微光"));
        assertTrue(shows(album, "播放量:3200"));
        // The release date is formatted from the album's stored seconds by the same OtherUtils
        // call, so the test does not depend on the time zone.
        assertEquals("发行时间:" + OtherUtils.getDateFromSeconds(server.store().get("albums", "1").get("time").getAsString()),
                ((TextView) find(album, R.id.tv_folder_content)).getText().toString());
        RecyclerView songs = find(album, R.id.rv_album_song);
        shown(songs, "微光");
        assertEquals(2, songs.getAdapter().getItemCount());
        assertTrue("独家 on the exclusive song only", sole(songs, "微光") && !sole(songs, "夜航"));
        tap(songs, "夜航");
        // Tapping 夜航 plays song 2 before play-all replaces the queue with the album's songs 1 and
        // 2.
        waitFor("the tapped song", () -> playing(2));

        click(find(album, R.id.llayout_play));
        waitFor("the album's first song", () -> playing(1));
        assertQueue(1, 2);

        ((ViewPager) find(album, R.id.vp_album)).setCurrentItem(1);
        TextView company = find(album, R.id.album_company);
        waitFor("the intro", () -> "微光唱片".equals(company.getText().toString()));
        assertEquals("城市微光", ((TextView) find(album, R.id.album_name)).getText().toString());
        assertEquals("国语", ((TextView) find(album, R.id.album_language)).getText().toString());
        assertEquals("录音室专辑", ((TextView) find(album, R.id.album_type)).getText().toString());
        assertEquals(server.store().get("albums", "1").get("describe").getAsString(), ((TextView) find(album, R.id.describe)).getText().toString());

        // The singer name opens the singer page with singerId "1".
        click(find(album, R.id.tv_geshou_name));
        Intent singer = shadowOf(app()).getNextStartedActivity();
        assertEquals("1", singer.getStringExtra("singerId"));
    }

    @Test
    public void albumDownloadAllSavesItsSongs() {
        // The album is started directly with its id and name extras, skipping the hall.
        Activity album = start(new Intent(app(), AlbumActivity.class).putExtra("gedanId", "2").putExtra("albumName", "山间来信"));
        waitFor("the header", () -> shows(album, "歌手:苏晴"));
        click(find(album, R.id.llayout_download));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitForSongFiles("苏晴-山间来信.mp3", "苏晴-晚风.mp3");
    }

    @Test
    public void anAlbumReloadsOnItsReloadEvent() {
        Activity album = start(new Intent(app(), AlbumActivity.class).putExtra("gedanId", "2").putExtra("albumName", "山间来信"));
        waitFor("the header", () -> shows(album, "歌手:苏晴"));
        server.store().get("albums", "2").addProperty("name", "山间来信（重录）");
        // Posting this PhotoEvent on the default EventBus makes the open album fetch again, which
        // picks up the store rename.
        EventBus.getDefault().post(new PhotoEvent("532"));
        waitFor("the reloaded album", () -> shows(album, "山间来信（重录）"));
    }

    @Test
    public void anAlbumNoLongerThereListsNoSongsAndItsPlayKeepsTheQueue() throws Exception {
        // No album has id 99, so the song list stays empty.
        Activity album = start(new Intent(app(), AlbumActivity.class).putExtra("gedanId", "99").putExtra("albumName", "山间来信"));
        answered();
        assertEquals(0, ((RecyclerView) find(album, R.id.rv_album_song)).getAdapter().getItemCount());
        queueBefore();
        click(find(album, R.id.llayout_play));
        // Play-all with no songs leaves the old queue of 98 and 99 as it was.
        assertQueue(98, 99);
    }

    // ---- helpers ----

    /** Plays songs from the hall's new songs, so that a queue is there before a play-all. */
    private static void queueFromHall(RecyclerView hall, String... songs) {
        // Each tap waits until that exact title plays before the next, so the songs are played in
        // the order given.
        for (String song : songs) {
            tap(hall, song);
            waitFor(song + " to play", () -> AudioPlayer.get().isPlaying() && song.equals(AudioPlayer.get().getPlayMusic().getTitle()));
        }
        drainStarted();
    }

    /** A queue that was there before: two songs of none of the lists, the second one playing. */
    private static void queueBefore() {
        // Each old song has an id no list uses and a served wav path, so it can really play.
        for (long id : new long[]{98, 99}) {
            Music music = new Music();
            music.setType(1);
            music.setSongId(id);
            music.setTitle("旧歌" + id);
            music.setArtist("旧");
            music.setPath("http://api.example/Public/Uploads/music/1.wav");
            music.setDuration(4000);
            AudioPlayer.get().add(music);
        }
        // Index 1 is the second song added, id 99, when the queue was empty beforehand.
        AudioPlayer.get().play(1);
        waitFor("the old queue to play", () -> playing(99));
        drainStarted();
    }

    /** Waits until the music folder holds exactly these files, each as long as the song the server serves. */
    private void waitForSongFiles(String... names) {
        File dir = new File(FileUtils.getMusicDir());
        Set<Long> sizes = new HashSet<>();
        // A song's file must match the length of one of these two served wavs, so a partly written
        // file is not accepted.
        for (String wav : new String[]{"1.wav", "2.wav"}) {
            sizes.add(new File("stubs/server/data/server/www/Public/Uploads/music/" + wav).length());
        }
        waitForDownloads("the songs " + Arrays.toString(names), () -> {
            String[] files = dir.list();
            // The list is null if the folder is missing. Set equality makes any extra or missing
            // file keep the wait going.
            if (files == null || !new HashSet<>(Arrays.asList(files)).equals(new HashSet<>(Arrays.asList(names)))) {
                return false;
            }
            for (String name : names) {
                if (!sizes.contains(new File(dir, name).length())) {
                    return false;
                }
            }
            return true;
        });
    }

    private static boolean playing(long songId) {
        // The check is true only while something plays and that song has the given id.
        return AudioPlayer.get().isPlaying() && AudioPlayer.get().getPlayMusic().getSongId() == songId;
    }

    private static List<Long> queue() {
        // The ids are returned in queue order.
        List<Long> ids = new ArrayList<>();
        for (Music m : AudioPlayer.get().getMusicList()) {
            ids.add(m.getSongId());
        }
        return ids;
    }

    /** The play queue holds exactly these songs (in any order) and nothing of what was there before. */
    private static void assertQueue(long... songIds) {
        Set<Long> expected = new HashSet<>();
        for (long id : songIds) {
            expected.add(id);
        }
        // The size check catches duplicates: [1, 1, 2] has the same set as {1, 2} but the wrong
        // size. The message holds the queue as it was when the wait began.
        waitFor("the queue " + expected + ", is " + queue(), () -> queue().size() == songIds.length && new HashSet<>(queue()).equals(expected));
    }

    /** The view with an id in the part of a list (header or footer) that shows a text. */
    private static View near(RecyclerView list, String text, int id) {
        // The walk goes up from the text view to the first ancestor that holds a view with the id,
        // and returns that view.
        View part = shown(list, text);
        while (part.findViewById(id) == null) {
            part = (View) part.getParent();
        }
        return part.findViewById(id);
    }

    /** The adapter position of the row of a list that shows a text. */
    private static int position(RecyclerView list, String text) {
        View view = shown(list, text);
        // The walk climbs to the list's direct child, whose adapter position is returned, or
        // NO_POSITION if it is not bound.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return list.getChildAdapterPosition(view);
    }

    /** The tile at an adapter position of a grid, laid out. */
    private static View tile(RecyclerView grid, int position) {
        // Layout alone may not have bound the tile, so the wait lasts until a view holder exists
        // at that position.
        waitFor("tile " + position, () -> layOut(grid) && grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
