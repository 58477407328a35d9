package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.AppTestBase;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.GeDanMusicListActivity;
import com.ixvera.cn.jsmusicdemo.activity.LocalMusicActivity;
import com.ixvera.cn.jsmusicdemo.activity.MusicDownActivity;
import com.ixvera.cn.jsmusicdemo.activity.Play2Activity;
import com.ixvera.cn.jsmusicdemo.bean.DownloadDBEntity;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.dao.DownFileStore;
import com.ixvera.cn.jsmusicdemo.dao.MyOpenHelper;
import com.ixvera.cn.jsmusicdemo.dao.RecentStore;
import com.ixvera.cn.jsmusicdemo.executor.DownloadStatus;
import com.ixvera.cn.jsmusicdemo.my.utils.FileUtils;
import com.ixvera.cn.jsmusicdemo.service.DownMusicService;
import com.ixvera.cn.jsmusicdemo.activity.HistoryPlayActivity;
import com.ixvera.cn.jsmusicdemo.activity.LoveSongActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.fragment.MineFragment;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;

import org.junit.Before;
import org.junit.Test;

import stubserver.Store;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

/** Jobs J14–J29: the "我的" tab, personal collections and song lists (a tall screen, so lists show whole). */
@Config(qualifiers = "w360dp-h3000dp")
public class MineJobsTest extends AppTestBase {

    @Before
    public void freshProcess() throws Exception {
        // Singletons and files outlive a test in this JVM: start each test as a new install would.
        for (Class<?> c : new Class<?>[]{MyOpenHelper.class, RecentStore.class, DownFileStore.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        DownMusicService.getPrepareTaskList().clear();
        AudioPlayer.get().deleteAll();
        for (File f : new File(FileUtils.getMusicDir()).listFiles()) {
            f.delete();
        }
    }

    private static Music song(long id, String title, String artist, int file) {
        Music m = new Music();
        m.setSongId(id);
        m.setType(1);
        m.setTitle(title);
        m.setArtist(artist);
        m.setPath(Store.url("/Public/Uploads/music/" + file + ".wav"));
        m.setDuration(4000);
        return m;
    }

    /** Hands the service intents that the app started to DownMusicService, as the host does. */
    private ServiceController<DownMusicService> downService;

    private void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (intent.getAction() == null || !intent.getAction().startsWith("com.ixvera.cn.jsmusicdemo.")) {
                continue;
            }
            if (downService == null) {
                downService = Robolectric.buildService(DownMusicService.class, intent).create();
            }
            downService.withIntent(intent).startCommand(0, 1);
        }
    }

    /** Starts the app and opens the "我的" tab (T3) as the user does. */
    private MainActivity openMine() {
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.ll_mine));
        frames(main);
        return main;
    }

    /** Lets animations finish: advances the clock and draws a frame (a pager scrolls only on drawn frames). */
    private static void frames(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View mineView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no MineFragment");
    }

    /** The row (a list's direct child) that shows the text. */
    private static View row(View root, String text) {
        View label = label(root, text);
        if (label == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        View v = label;
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View label(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = label(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps an item of the list dialog on the screen. */
    private static void chooseItem(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((android.support.v7.app.AlertDialog) dialog).getListView();
        items.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int status(String downloadId) {
        Cursor c = MyOpenHelper.getInstance().getReadableDatabase().rawQuery(
                "SELECT downstatus FROM down_file_store WHERE id = ?", new String[]{downloadId});
        try {
            return c.moveToFirst() ? c.getInt(0) : -99;
        } finally {
            c.close();
        }
    }

    private static List<String> queueTitles() {
        List<String> out = new ArrayList<>();
        for (Music m : AudioPlayer.get().getMusicList()) {
            out.add(m.getTitle());
        }
        return out;
    }

    @Test
    public void J14_mineOverviewShowsListsAdsAndStoresTheInviteCode() {
        logIn("1");
        SPHelper.getInstance().putString("song_num_like", "2");
        MainActivity main = openMine();
        View mine = mineView(main);
        waitFor("both song lists", () -> texts(mine).contains("通勤路上") && texts(mine).contains("我喜欢的歌"));
        List<String> shown = texts(mine);
        System.out.println("J14 " + shown);
        assertTrue(shown.toString(), shown.contains("林小乐"));
        assertTrue(shown.toString(), shown.contains("我创建的歌单(1)"));
        assertTrue(shown.toString(), shown.contains("我收藏的歌单(1)"));
        assertEquals("2", ((TextView) mine.findViewById(R.id.tv_Iike_count)).getText().toString());
        waitFor("the ad grid", () -> texts(mine).contains("歌单"));
        waitFor("the invite code", () -> "100001".equals(SPHelper.getInstance().getString("invite_code")));

        // The ad of type 1 opens its song list.
        click(row(mine.findViewById(R.id.rv_myinfo_ad), "歌单"));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(GeDanMusicListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("gedanId"));
    }

    @Test
    public void J15_likedSongsListAndPlay() {
        logIn("1");
        MainActivity main = openMine();
        click(mineView(main).findViewById(R.id.music_Ilike));
        LoveSongActivity love = startNext();
        waitFor("the liked songs", () -> shows(love, "山间来信"));
        System.out.println("J15 " + texts(love.getWindow().getDecorView()));
        assertEquals("2", SPHelper.getInstance().getString("song_num_like"));
        click(row(love.getWindow().getDecorView(), "微光"));
        waitFor("the song to play", () -> AudioPlayer.get().isPlaying());
        assertEquals("微光", AudioPlayer.get().getPlayMusic().getTitle());
    }

    @Test
    public void J16_recentlyPlayedListsTheQueuePlaysRemovesAndClears() {
        MainActivity main = openMine();
        AudioPlayer.get().add(song(1, "微光", "陈默", 1));
        AudioPlayer.get().add(song(3, "山间来信", "苏晴", 1));
        MusicInfo info = new MusicInfo();
        info.musicName = "微光";
        RecentStore.getInstance().addSongId(1, info);
        click(mineView(main).findViewById(R.id.music_historyplay));
        HistoryPlayActivity history = startNext();
        View screen = history.getWindow().getDecorView();
        System.out.println("J16 " + texts(screen));
        assertTrue(texts(screen).containsAll(Arrays.asList("微光", "陈默", "山间来信", "苏晴")));

        ListView list = find(history, R.id.lv);
        list.performItemClick(row(screen, "山间来信"), 1, 1);
        waitFor("the tapped song to play", () -> AudioPlayer.get().isPlaying());
        assertEquals("山间来信", AudioPlayer.get().getPlayMusic().getTitle());

        click(row(screen, "微光").findViewById(R.id.iv_more));
        chooseItem(0);
        settle(100);
        assertEquals(Arrays.asList("山间来信"), queueTitles());
        assertFalse(texts(screen).contains("微光"));

        click(find(history, R.id.ll_history_clear));
        assertEquals(0, RecentStore.getInstance().queryRecentIds(null).getCount());
    }

    @Test
    public void J17_localMusicListsTheSongFilesAndPlaysOne() throws Exception {
        File file = new File(FileUtils.getMusicDir(), "陈默-微光.wav");
        Files.copy(new File("stubs/server/data/server/www/Public/Uploads/music/1.wav").toPath(), file.toPath());
        MainActivity main = openMine();
        click(mineView(main).findViewById(R.id.music_bendi));
        LocalMusicActivity local = startNext();
        View screen = local.getWindow().getDecorView();
        waitFor("the local song", () -> texts(screen).contains("陈默-微光.wav"));
        assertTrue(texts(screen).contains("陈默"));

        click(row(screen, "陈默-微光.wav"));
        waitFor("the local song to play", () -> AudioPlayer.get().isPlaying());
        assertEquals(file.getPath(), AudioPlayer.get().getPlayMusic().getPath());
        assertEquals(Play2Activity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    private MusicDownActivity openDownloads() {
        MainActivity main = openMine();
        click(mineView(main).findViewById(R.id.music_down));
        MusicDownActivity down = startNext();
        click(find(down, R.id.tv_right_title));
        frames(down);
        return down;
    }

    private static void pausedDownload(String artist, String title, String url) {
        DownFileStore.getInstance().insert(new DownloadDBEntity(FileUtils.getMp3FileName(artist, title), -1, 0, title),
                url, DownloadStatus.DOWNLOAD_STATUS_PAUSE);
    }

    @Test
    public void J18_resumingAPausedDownloadMovesTheSongToTheLocalTab() {
        pausedDownload("陈默", "夜航", Store.url("/Public/Uploads/music/2.wav"));
        MusicDownActivity down = openDownloads();
        View screen = down.getWindow().getDecorView();
        waitFor("the paused download", () -> texts(screen).contains("夜航"));
        assertTrue(texts(screen).contains("已经暂停，点击继续下载"));

        click(label(screen, "已经暂停，点击继续下载"));
        runStartedServices();
        File file = new File(FileUtils.getMusicDir(), "陈默-夜航.mp3");
        waitFor("the download to finish", () -> !texts(screen).contains("夜航"));
        assertEquals(32044, file.length());
        assertEquals(DownloadStatus.DOWNLOAD_STATUS_COMPLETED, status("陈默-夜航.mp3"));
        click(find(down, R.id.tv_left_title));
        frames(down);
        waitFor("the song in the local tab", () -> texts(screen).contains("陈默-夜航.mp3"));
    }

    @Test
    public void J18_downloadAllStartsEveryPausedSong() {
        pausedDownload("陈默", "夜航", Store.url("/Public/Uploads/music/2.wav"));
        pausedDownload("苏晴", "晚风", Store.url("/Public/Uploads/music/2.wav"));
        MusicDownActivity down = openDownloads();
        View screen = down.getWindow().getDecorView();
        waitFor("the paused downloads", () -> texts(screen).contains("晚风") && texts(screen).contains("夜航"));

        click(find(down, R.id.tv_down_all));
        runStartedServices();
        waitFor("both downloads to finish", () -> DownFileStore.getInstance().getDownLoadingAllList().isEmpty());
        waitFor("the emptied list", () -> !texts(screen).contains("晚风") && !texts(screen).contains("夜航"));
        assertTrue(new File(FileUtils.getMusicDir(), "苏晴-晚风.mp3").length() > 0);
        assertTrue(new File(FileUtils.getMusicDir(), "陈默-夜航.mp3").length() > 0);
    }

    @Test
    public void J18_aDownloadInProgressShowsItsProgressAndPausesOnATap() throws Exception {
        // A slow host: it sends the first half of the song and then keeps the line open.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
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
            pausedDownload("陈默", "夜航", "http://127.0.0.1:" + slow.getLocalPort() + "/song.mp3");
            MusicDownActivity down = openDownloads();
            View screen = down.getWindow().getDecorView();
            waitFor("the paused download", () -> texts(screen).contains("已经暂停，点击继续下载"));
            click(label(screen, "已经暂停，点击继续下载"));
            runStartedServices();
            // Progress: downloaded/total in MB, from the service's broadcasts.
            waitFor("the progress", () -> texts(screen).contains("0.0M/2.0M"));
            assertEquals(DownloadStatus.DOWNLOAD_STATUS_DOWNLOADING, status("陈默-夜航.mp3"));

            click(label(screen, "0.0M/2.0M"));
            runStartedServices();
            waitFor("the paused row", () -> texts(screen).contains("已经暂停，点击继续下载"));
            assertEquals(DownloadStatus.DOWNLOAD_STATUS_PAUSE, status("陈默-夜航.mp3"));
            assertTrue(DownMusicService.getPrepareTaskList().isEmpty());
            host.interrupt();
        }
    }
}
