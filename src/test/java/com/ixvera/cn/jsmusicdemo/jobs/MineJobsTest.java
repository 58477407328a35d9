/*
 * Checks the "我的" tab and the screens it opens against the stub server. Most tests log in as a
 * stub user id, open the tab, tap an entry, start the activity the tap asked for, and wait for
 * rows or toasts. They then check the counts kept in SPHelper and shown on the tab, and what
 * AudioPlayer queues and plays. Download tests seed DownFileStore with paused rows, resume them
 * from the download screen, and check the files on disk and the status in down_file_store. One
 * test serves a song from a local socket that stops halfway, so the progress stays put.
 */
package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.BoughtMusicActivity;
import com.ixvera.cn.jsmusicdemo.activity.CouponsActivity;
import com.ixvera.cn.jsmusicdemo.activity.GeDanMusicListActivity;
import com.ixvera.cn.jsmusicdemo.activity.HistoryPlayActivity;
import com.ixvera.cn.jsmusicdemo.activity.LocalMusicActivity;
import com.ixvera.cn.jsmusicdemo.activity.LoginActivity;
import com.ixvera.cn.jsmusicdemo.activity.LoveSongActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.MusicDownActivity;
import com.ixvera.cn.jsmusicdemo.activity.Play2Activity;
import com.ixvera.cn.jsmusicdemo.bean.DownloadDBEntity;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.dao.DownFileStore;
import com.ixvera.cn.jsmusicdemo.dao.MyOpenHelper;
import com.ixvera.cn.jsmusicdemo.dao.RecentStore;
import com.ixvera.cn.jsmusicdemo.executor.DownloadStatus;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.utils.FileUtils;
import com.ixvera.cn.jsmusicdemo.service.DownMusicService;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;

import org.junit.Test;

import stubserver.Store;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The "我的" tab and the personal collections (liked, recent, local, downloads, bought, coupons). */
public class MineJobsTest extends MineJobsBase {

    /**
     * Reads the download status straight from the database row keyed by the download id. It
     * returns -99 when no row has that id, and the cursor is closed even if reading fails.
     */
    private static int status(String downloadId) {
        Cursor c = MyOpenHelper.getInstance().getReadableDatabase().rawQuery(
                "SELECT downstatus FROM down_file_store WHERE id = ?", new String[]{downloadId});
        try {
            return c.moveToFirst() ? c.getInt(0) : -99;
        } finally {
            c.close();
        }
    }

    @Test
    public void mineOverviewShowsListsAdsAndStoresTheInviteCode() {
        logIn("1");
        // Seeded before the tab opens. The tab's liked count is expected to read this 2.
        SPHelper.getInstance().putString("song_num_like", "2");
        MainActivity main = openMine();
        View mine = mineView(main);
        // Both song-list sections load asynchronously, so the texts are polled until both titles
        // appear.
        waitFor("both song lists", () -> texts(mine).contains("通勤路上") && texts(mine).contains("我喜欢的歌"));
        List<String> shown = texts(mine);
        assertTrue(shown.toString(), shown.contains("林小乐"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("本地音乐", "下载管理", "我喜欢", "最近播放", "已购音乐", "优惠券")));
        assertTrue(shown.toString(), shown.contains("我创建的歌单(1)"));
        assertTrue(shown.toString(), shown.contains("我收藏的歌单(1)"));
        assertEquals("2", ((TextView) mine.findViewById(R.id.tv_Iike_count)).getText().toString());
        waitFor("the ad grid", () -> texts(mine).contains("歌单"));
        // The invite code comes back from the server and ends up in preferences, not on screen, so
        // the test waits on SPHelper.
        waitFor("the invite code", () -> "100001".equals(SPHelper.getInstance().getString("invite_code")));

        // The ad of type 1 opens its song list.
        click(row(mine.findViewById(R.id.rv_myinfo_ad), "歌单"));
        // The intent started by the ad tap carries the ad's list id as gedanId, 1 for this stub
        // ad.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(GeDanMusicListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("gedanId"));
    }

    @Test
    public void aVerifiedUserSeesTheVerification() {
        logIn("2");
        MainActivity main = openMine();
        TextView auth = mineView(main).findViewById(R.id.tv_auth_info);
        waitFor("the verification", () -> "原创音乐人".equals(auth.getText().toString()));
    }

    @Test
    public void loggedOutTheTabOffersLoginAndLoadsNoLists() {
        MainActivity main = openMine();
        View mine = mineView(main);
        // Gives any list load time to arrive. Logged out, both counters must still read (0)
        // afterwards.
        settle(500);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.bt_login).getVisibility());
        assertTrue(texts(mine).containsAll(Arrays.asList("我创建的歌单(0)", "我收藏的歌单(0)")));
        click(mine.findViewById(R.id.music_Ilike));
        // Without a login, the liked entry sends the user to LoginActivity instead of the list.
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likedSongsListAndPlay() {
        logIn("1");
        MainActivity main = openMine();
        click(mineView(main).findViewById(R.id.music_Ilike));
        LoveSongActivity love = startNext();
        waitFor("the liked songs", () -> shows(love, "山间来信"));
        // Opening the liked list stores its size and updates the counter on the tab, 2 songs for
        // user 1.
        assertEquals("2", SPHelper.getInstance().getString("song_num_like"));
        assertEquals("2", ((TextView) mineView(main).findViewById(R.id.tv_Iike_count)).getText().toString());
        click(row(love.getWindow().getDecorView(), "微光"));
        waitFor("the song to play", () -> AudioPlayer.get().isPlaying());
        assertEquals("微光", AudioPlayer.get().getPlayMusic().getTitle());
    }

    @Test
    public void noLikedSongsSaysSo() {
        logIn("3");
        MainActivity main = openMine();
        click(mineView(main).findViewById(R.id.music_Ilike));
        startNext();
        // User 3 has no liked songs on the stub server, so the screen answers only with the "无数据"
        // toast.
        waitFor("the answer", () -> "无数据".equals(toast()));
    }

    @Test
    public void recentlyPlayedListsTheQueuePlaysRemovesAndClears() {
        MainActivity main = openMine();
        // Two songs are queued in the player and one recent entry is stored. The history screen
        // shows both queued songs, and the tab's history counter reads 2.
        AudioPlayer.get().add(song(1, "微光", "陈默", 1));
        AudioPlayer.get().add(song(3, "山间来信", "苏晴", 1));
        MusicInfo info = new MusicInfo();
        info.musicName = "微光";
        RecentStore.getInstance().addSongId(1, info);
        click(mineView(main).findViewById(R.id.music_historyplay));
        HistoryPlayActivity history = startNext();
        View screen = history.getWindow().getDecorView();
        assertTrue(texts(screen).containsAll(Arrays.asList("微光", "陈默", "山间来信", "苏晴")));
        assertEquals("2", ((TextView) mineView(main).findViewById(R.id.tv_history_count)).getText().toString());

        ListView list = find(history, R.id.lv);
        // Position 1 is the second queued song, 山间来信, which must become the playing song.
        list.performItemClick(row(screen, "山间来信"), 1, 1);
        waitFor("the tapped song to play", () -> AudioPlayer.get().isPlaying());
        assertEquals("山间来信", AudioPlayer.get().getPlayMusic().getTitle());

        click(row(screen, "微光").findViewById(R.id.iv_more));
        // The first item of the row's menu removes that song from the queue. settle lets the list
        // redraw before the row is checked.
        chooseItem(0);
        settle(100);
        assertEquals(Arrays.asList("山间来信"), queueTitles());
        assertFalse(texts(screen).contains("微光"));

        // Clearing empties both the recent store and the player queue, and the list shows neither
        // song afterwards.
        click(find(history, R.id.ll_history_clear));
        assertEquals(0, RecentStore.getInstance().queryRecentIds(null).getCount());
        settle(100);
        assertTrue(queueTitles().isEmpty());
        assertFalse(texts(screen).contains("山间来信"));
    }

    @Test
    public void aTitleEndingInAHyphenIsListed() {
        MainActivity main = openMine();
        // A title ending in "-" must not stop the row from being listed with its artist.
        AudioPlayer.get().add(song(9, "Night Drive-", "Luna Park", 2));
        click(mineView(main).findViewById(R.id.music_historyplay));
        HistoryPlayActivity history = startNext();
        assertTrue(shows(history, "Luna Park"));
    }

    @Test
    public void removingThePlayingFirstSongPlaysTheNextOne() {
        MainActivity main = openMine();
        AudioPlayer.get().add(song(1, "微光", "陈默", 1));
        AudioPlayer.get().add(song(3, "山间来信", "苏晴", 1));
        AudioPlayer.get().add(song(4, "晚风", "林小乐", 1));
        click(mineView(main).findViewById(R.id.music_historyplay));
        HistoryPlayActivity history = startNext();
        View screen = history.getWindow().getDecorView();
        ((ListView) find(history, R.id.lv)).performItemClick(row(screen, "微光"), 0, 0);
        waitFor("the tapped song to play", () -> AudioPlayer.get().isPlaying());
        click(row(screen, "微光").findViewById(R.id.iv_more));
        chooseItem(0);
        waitFor("the next song to play", () -> "山间来信".equals(AudioPlayer.get().getPlayMusic().getTitle()));
    }

    @Test
    public void localMusicListsTheSongFilesAndPlaysOne() throws Exception {
        // A real stub wav is copied into the music directory under an "artist-title" name. The
        // local screen lists it by file name with 陈默 shown as the artist.
        File file = new File(FileUtils.getMusicDir(), "陈默-微光.wav");
        Files.copy(new File("stubs/server/data/server/www/Public/Uploads/music/1.wav").toPath(), file.toPath());
        MainActivity main = openMine();
        click(mineView(main).findViewById(R.id.music_bendi));
        LocalMusicActivity local = startNext();
        View screen = local.getWindow().getDecorView();
        waitFor("the local song", () -> texts(screen).contains("陈默-微光.wav"));
        assertTrue(texts(screen).contains("陈默"));
        // The one file counts both as a local song and as a download on the tab.
        assertEquals("1", ((TextView) mineView(main).findViewById(R.id.tv_bendi_count)).getText().toString());
        assertEquals("1", ((TextView) mineView(main).findViewById(R.id.tv_down_count)).getText().toString());

        click(row(screen, "陈默-微光.wav"));
        waitFor("the local song to play", () -> AudioPlayer.get().isPlaying());
        assertEquals(file.getPath(), AudioPlayer.get().getPlayMusic().getPath());
        // Tapping a local song plays it from its file path and opens Play2Activity.
        assertEquals(Play2Activity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The download screen opens on its local side, and tv_right_title switches it to the
     * unfinished downloads, where paused rows appear.
     */
    private MusicDownActivity openDownloads() {
        MainActivity main = openMine();
        click(mineView(main).findViewById(R.id.music_down));
        MusicDownActivity down = startNext();
        click(find(down, R.id.tv_right_title));
        frames(down);
        return down;
    }

    /**
     * The row id is the file name FileUtils builds from artist and title, e.g. "陈默-夜航.mp3", and
     * that id is what status() looks up. The entry is stored as paused.
     */
    private static void pausedDownload(String artist, String title, String url) {
        DownFileStore.getInstance().insert(new DownloadDBEntity(FileUtils.getMp3FileName(artist, title), -1, 0, title),
                url, DownloadStatus.DOWNLOAD_STATUS_PAUSE);
    }

    @Test
    public void resumingAPausedDownloadMovesTheSongToTheLocalTab() {
        pausedDownload("陈默", "夜航", Store.url("/Public/Uploads/music/2.wav"));
        MusicDownActivity down = openDownloads();
        View screen = down.getWindow().getDecorView();
        waitFor("the paused download", () -> texts(screen).contains("夜航"));
        assertTrue(texts(screen).contains("已经暂停，点击继续下载"));

        // Tapping the paused label resumes the download. The service it starts only runs once
        // runStartedServices is called.
        click(withText(screen, "已经暂停，点击继续下载"));
        runStartedServices();
        File file = new File(FileUtils.getMusicDir(), "陈默-夜航.mp3");
        // A finished download leaves the unfinished list. The file then holds all 32044 bytes the
        // stub serves for 2.wav, and its row reads completed.
        waitFor("the download to finish", () -> !texts(screen).contains("夜航"));
        assertEquals(32044, file.length());
        assertEquals(DownloadStatus.DOWNLOAD_STATUS_COMPLETED, status("陈默-夜航.mp3"));
        // The local side must now list the finished file.
        click(find(down, R.id.tv_left_title));
        frames(down);
        waitFor("the song in the local tab", () -> texts(screen).contains("陈默-夜航.mp3"));
    }

    @Test
    public void downloadAllStartsEveryPausedSong() {
        pausedDownload("陈默", "夜航", Store.url("/Public/Uploads/music/2.wav"));
        pausedDownload("苏晴", "晚风", Store.url("/Public/Uploads/music/2.wav"));
        MusicDownActivity down = openDownloads();
        View screen = down.getWindow().getDecorView();
        waitFor("the paused downloads", () -> texts(screen).contains("晚风") && texts(screen).contains("夜航"));

        // "Download all" resumes every paused row, so both must finish and leave the unfinished
        // list.
        click(find(down, R.id.tv_down_all));
        runStartedServices();
        waitFor("both downloads to finish", () -> DownFileStore.getInstance().getDownLoadingAllList().isEmpty());
        waitFor("the emptied list", () -> !texts(screen).contains("晚风") && !texts(screen).contains("夜航"));
        assertTrue(new File(FileUtils.getMusicDir(), "苏晴-晚风.mp3").length() > 0);
        assertTrue(new File(FileUtils.getMusicDir(), "陈默-夜航.mp3").length() > 0);
    }

    @Test
    public void aDownloadInProgressShowsItsProgressAndPausesOnATap() throws Exception {
        // A slow host: it sends the first half of the song and then keeps the line open.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // The stub host claims 2097152 bytes (2.0M) but sends only 1048576 and then holds the
            // connection for 20 seconds, so the download stays in progress while the test looks at
            // it.
            Thread host = new Thread(() -> {
                try (Socket s = slow.accept()) {
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2097152\r\n\r\n".getBytes());
                    s.getOutputStream().write(new byte[1048576]);
                    s.getOutputStream().flush();
                    Thread.sleep(20000);
                } catch (Exception e) {
                    // the app hung up
                }
            });
            host.start();
            // Points the paused row at the slow host on the port the system picked.
            pausedDownload("陈默", "夜航", "http://127.0.0.1:" + slow.getLocalPort() + "/song.mp3");
            MusicDownActivity down = openDownloads();
            View screen = down.getWindow().getDecorView();
            waitFor("the paused download", () -> texts(screen).contains("已经暂停，点击继续下载"));
            click(withText(screen, "已经暂停，点击继续下载"));
            runStartedServices();
            // Progress: downloaded/total in MB, from the service's broadcasts.
            waitFor("the progress", () -> texts(screen).contains("0.0M/2.0M"));
            assertEquals(DownloadStatus.DOWNLOAD_STATUS_DOWNLOADING, status("陈默-夜航.mp3"));

            // Tapping the progress row pauses the download. Its row must read paused again, and no
            // task may be left waiting in DownMusicService.
            click(withText(screen, "0.0M/2.0M"));
            runStartedServices();
            waitFor("the paused row", () -> texts(screen).contains("已经暂停，点击继续下载"));
            assertEquals(DownloadStatus.DOWNLOAD_STATUS_PAUSE, status("陈默-夜航.mp3"));
            assertTrue(DownMusicService.getPrepareTaskList().isEmpty());
            // Interrupting wakes the host from its sleep so its thread ends; the try block then
            // closes the server socket.
            host.interrupt();
        }
    }

    @Test
    public void boughtSongsLoadAndPlayAllReplacesTheQueueAlbumsAndRecordsShow() {
        logIn("1");
        MainActivity main = openMine();
        // Three songs are queued first, so the later size check shows that "play all" replaces the
        // queue instead of adding to it.
        AudioPlayer.get().add(song(7, "Midnight Drive", "Luna", 1));
        AudioPlayer.get().add(song(8, "Neon Rain", "Luna", 2));
        AudioPlayer.get().add(song(5, "逆风而行", "北岸乐队", 1));
        click(mineView(main).findViewById(R.id.music_buy));
        BoughtMusicActivity bought = startNext();
        View screen = bought.getWindow().getDecorView();
        RecyclerView songs = find(bought, R.id.rv_bought_music);
        waitFor("the bought songs", () -> songs.getAdapter().getItemCount() > 2);
        List<String> names = new ArrayList<>();
        // The expected order is the stub's songs sorted by "weigh", highest first. The first name
        // must be on screen and must be the song that "play all" starts.
        for (JsonObject row : Store.sortDesc(server.store().rows("songs"), "weigh")) {
            names.add(Store.s(row, "name"));
        }
        assertTrue(texts(screen).contains(names.get(0)));
        for (int i = 0; i < songs.getChildCount(); i++) { // 独家 on the exclusive 微光 only
            List<String> row = texts(songs.getChildAt(i));
            assertEquals(row.toString(), row.contains("微光"), row.contains("独家"));
        }
        // The bought count equals the number of stub songs and is both stored and shown on the
        // tab.
        assertEquals("" + names.size(), SPHelper.getInstance().getString("song_num_buy"));
        assertEquals("" + names.size(), ((TextView) mineView(main).findViewById(R.id.tv_buy_count)).getText().toString());

        click(find(bought, R.id.tv_play_all));
        waitFor("the first bought song to play", () -> AudioPlayer.get().isPlaying() && queueTitles().size() == names.size());
        assertEquals(names.get(0), AudioPlayer.get().getPlayMusic().getTitle());
        assertTrue(queueTitles().containsAll(names));

        TabLayout tabs = find(bought, R.id.tb_bought_music);
        // Tab 1 lists bought albums and tab 2 the purchase records, and each loads when selected,
        // so the test waits after each switch.
        tabs.getTabAt(1).select();
        frames(bought);
        waitFor("the bought album", () -> texts(screen).contains("山间来信"));
        tabs.getTabAt(2).select();
        frames(bought);
        waitFor("the records", () -> texts(screen).contains("收费"));
    }

    @Test
    public void couponsUnusedUsedAndExpired() {
        logIn("1");
        MainActivity main = openMine();
        click(mineView(main).findViewById(R.id.music_coupon));
        CouponsActivity coupons = startNext();
        View screen = coupons.getWindow().getDecorView();
        // User 1 has one unused coupon worth 5, one used worth 10 and one expired worth 3, and
        // each value appears only on its own tab.
        waitFor("the unused coupon", () -> texts(screen).contains("5"));
        assertEquals("1", SPHelper.getInstance().getString("coupon_num"));
        assertEquals("1", ((TextView) mineView(main).findViewById(R.id.tv_coupon_count)).getText().toString());
        TabLayout tabs = find(coupons, R.id.tb_layout_coupons);
        tabs.getTabAt(1).select();
        frames(coupons);
        waitFor("the used coupon", () -> texts(screen).contains("10"));
        tabs.getTabAt(2).select();
        frames(coupons);
        waitFor("the expired coupon", () -> texts(screen).contains("3"));
        assertFalse(texts(screen).contains("5"));
    }

    @Test
    public void couponsAreTheLoggedInUsersOwn() {
        // Adds an unused 8 coupon for user 3. Logged in as user 3, only that coupon may show,
        // never user 1's 5, and the stored coupon count is 1.
        server.store().add("coupons", Store.o("user_id", "3", "money", "8", "days", 30, "used", "0"));
        logIn("3");
        MainActivity main = openMine();
        click(mineView(main).findViewById(R.id.music_coupon));
        CouponsActivity coupons = startNext();
        View screen = coupons.getWindow().getDecorView();
        waitFor("the user's coupon", () -> texts(screen).contains("8"));
        assertFalse(texts(screen).contains("5"));
        assertEquals("1", SPHelper.getInstance().getString("coupon_num"));
    }
}
