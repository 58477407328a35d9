/*
 * Robolectric tests that drive the app by tapping its screens, then check the shared AudioPlayer
 * singleton, the MediaPlayer behind it (reached by reflection and inspected through its shadow),
 * toasts, files written under FileUtils' directories and rows in the stub server's store. Each
 * test opens a screen, acts through click, tap or the songMenu and chooseItem pair, then advances
 * the main looper with pass or the base class's wait helpers before asserting.
 * ShadowDialog.getLatestDialog and getNextStartedActivity return only the latest dialog or the
 * next start. Each dialog or started activity must therefore be read before another one replaces
 * it.
 */
package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.MusicDownActivity;
import com.ixvera.cn.jsmusicdemo.activity.Play2Activity;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.utils.FileUtils;
import com.ixvera.cn.jsmusicdemo.storage.db.DBManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Playback and song actions: the play bar, now playing and the queue; a song's
 * menu (info, hide, share, download); the sleep timer and clearing the cache.
 */
public class PlayJobsTest extends HallTestBase {

    @Test
    public void newSongTapPlaysItWithItsLyricAndOpensNowPlaying() throws Exception {
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        tap(hall, "微光");
        // The assertions below need the player to be playing, so the test waits for that instead
        // of reading the state straight after the tap.
        waitFor("the song to play", () -> AudioPlayer.get().isPlaying());

        Music music = AudioPlayer.get().getPlayMusic();
        assertEquals(1, music.getSongId());
        assertEquals("微光", music.getTitle());
        assertEquals("城市微光", music.getAlbum());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
        // The same path must also be the exact data source handed to MediaPlayer; it is wrapped
        // with DataSource.toDataSource so it compares equal to what the shadow recorded.
        assertTrue(music.getPath(), music.getPath().endsWith("/Public/Uploads/music/1.wav"));
        assertEquals(DataSource.toDataSource(music.getPath()), shadowOf(player()).getDataSource());
        // One tap must leave exactly one row in the local music table; a duplicate insert for the
        // same song would fail here.
        assertEquals(1, DBManager.get().getMusicDao().loadAll().size());
        // The lyric file name is built from artist and title by FileUtils, and its content must
        // equal the server's copy byte for byte as UTF-8.
        File lrc = new File(FileUtils.getLrcDir() + FileUtils.getLrcFileName(music.getArtist(), music.getTitle()));
        assertEquals(serverFile("/Public/Uploads/geci/1.lrc"), new String(Files.readAllBytes(lrc.toPath()), StandardCharsets.UTF_8));
        // The play bar shows "artist - title"; texts collects every string under the bar.
        assertTrue(texts(find(main, R.id.fl_play_menu)).contains("陈默 - " + music.getTitle()));

        // The tap also launched the now-playing screen, which shows the song's length as 00:04.
        Activity play = startNext();
        assertTrue(play instanceof Play2Activity);
        List<String> shown = texts(play.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(music.getTitle()) && shown.contains("陈默") && shown.contains("00:04"));
    }

    @Test
    public void aSongTappedAsTheAppClosesStillPlays() throws Exception {
        // The launcher intent is passed so MainActivity starts the way the home screen would start
        // it; setup runs create, start and resume.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class,
                app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup();
        RecyclerView hall = openHall(app.get());
        // The tap and the teardown of the activity both run inside the data block, and answered is
        // only called after it. The wait then checks that song 1 plays even though its screen is
        // already destroyed.
        data(store -> {
            tap(hall, "微光");
            return app.pause().stop().destroy();
        });
        answered();
        waitFor("the song", () -> AudioPlayer.get().isPlaying() && AudioPlayer.get().getPlayMusic().getSongId() == 1);
    }

    @Test
    public void aClosedScreensPlayBarNoLongerFollowsThePlayer() {
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        // The downloads screen has its own play bar; its text is captured before that screen is
        // destroyed.
        ActivityController<MusicDownActivity> downloads = Robolectric.buildActivity(MusicDownActivity.class).setup();
        TextView bar = downloads.get().findViewById(R.id.tv_songname);
        String before = bar.getText().toString();
        downloads.pause().stop().destroy();
        tap(hall, "微光");
        waitFor("the song", () -> AudioPlayer.get().isPlaying());
        assertTrue(texts(find(main, R.id.fl_play_menu)).contains("陈默 - 微光"));
        // The destroyed screen's bar keeps its old text while the main bar updates, so only living
        // screens follow the player.
        assertEquals(before, bar.getText().toString());
    }

    @Test
    public void playBarPausesResumesSkipsAndOpensNowPlaying() {
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        tap(hall, "微光");
        waitFor("the first song", () -> AudioPlayer.get().isPlaying());
        tap(hall, "夜航");
        waitFor("the second song", () -> AudioPlayer.get().isPlaying() && AudioPlayer.get().getPlayMusic().getSongId() == 2);
        // Two taps on different songs leave both songs in the queue.
        assertEquals(2, AudioPlayer.get().getMusicList().size());

        // The play button's selected state mirrors playing: clicking it pauses and deselects, and
        // clicking again resumes and selects.
        View play = find(main, R.id.fl_play_menu).findViewById(R.id.ll_play);
        click(play);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player()).getState());
        assertFalse(play.isSelected());
        click(play);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
        assertTrue(play.isSelected());

        click(find(main, R.id.fl_play_menu).findViewById(R.id.ll_nextsong));
        waitFor("the next song", () -> AudioPlayer.get().isPlaying());
        // The queue holds songs 1 and 2 and song 2 is current, so next wraps from the last index
        // back to index 0, which is song 1.
        assertEquals("past the end the queue starts over", 1, AudioPlayer.get().getPlayMusic().getSongId());

        // The bar's cover goes to the music hall's header 3 s later, and that cover opens now playing too.
        pass(Duration.ofSeconds(3));
        ImageView cover = find(main, R.id.iv_music_image);
        assertNotNull(((BitmapDrawable) cover.getDrawable()).getBitmap());
        // Earlier starts are drained so each getNextStartedActivity below sees only the intent
        // launched by the click just before it.
        drainStarted();
        click(find(main, R.id.fl_play_menu));
        assertEquals(Play2Activity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        click(cover);
        assertEquals(Play2Activity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nowPlayingFollowsTheSongAndItsPlayModeDecidesWhatComesNext() {
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        tap(hall, "微光");
        waitFor("the first song", () -> AudioPlayer.get().isPlaying());
        tap(hall, "夜航");
        waitFor("the second song", () -> AudioPlayer.get().isPlaying() && AudioPlayer.get().getPlayMusic().getSongId() == 2);
        drainStarted();
        click(find(main, R.id.fl_play_menu));
        Activity now = startNext();

        // The song is 4000 ms long, which also sets the seek bar's max. After 2100 ms with updates
        // every 300 ms, the last update lands at 1800 or 2100, inside the range checked below.
        pass(Duration.ofMillis(2100));
        SeekBar progress = find(now, R.id.sb_progress);
        assertEquals(4000, progress.getMax());
        assertTrue("progress " + progress.getProgress(), progress.getProgress() >= 1800 && progress.getProgress() < 2400); // the bar is told every 300 ms
        assertTrue(shows(now, "00:04"));

        // 列表循环 → 随机播放 → 单曲循环
        click(find(now, R.id.iv_mode));
        // The first click moves away from list repeat; each click shows the new mode as a toast.
        assertEquals("随机播放", ShadowToast.getTextOfLatestToast());
        click(find(now, R.id.iv_mode));
        assertEquals("单曲循环", ShadowToast.getTextOfLatestToast());
        // Song 2 started at least 2.1 s earlier, so 2 more seconds pass its 4 s end; in single
        // repeat the next song is song 2 again.
        pass(Duration.ofSeconds(2));
        assertEquals("single repeat plays the same song again", 2, AudioPlayer.get().getPlayMusic().getSongId());
        assertTrue(AudioPlayer.get().isPlaying());
        click(find(now, R.id.iv_mode));
        assertEquals("列表循环", ShadowToast.getTextOfLatestToast());
        // Back in list repeat, 4 s runs past the end of song 2's replay; song 2 is last in the
        // queue, so play wraps to song 1.
        pass(Duration.ofSeconds(4));
        assertEquals("list repeat goes on past the end to the first", 1, AudioPlayer.get().getPlayMusic().getSongId());

        // Previous from song 1, the first in the queue, wraps back to song 2.
        click(find(now, R.id.iv_prev));
        waitFor("the previous song", () -> AudioPlayer.get().isPlaying());
        assertEquals(2, AudioPlayer.get().getPlayMusic().getSongId());
        click(find(now, R.id.iv_play));
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player()).getState());
        assertFalse(find(now, R.id.iv_play).isSelected());
    }

    @Test
    public void songListPlaysASongOrTheWholeListAndItsBarShowsIt() {
        Activity list = openSongList("通勤路上");
        RecyclerView rows = find(list, R.id.xrecycleView);
        tap(rows, "逆风而行");
        waitFor("the song", () -> AudioPlayer.get().isPlaying() && AudioPlayer.get().getPlayMusic().getSongId() == 5);
        // row returns null when no row shows the given text.
        assertEquals("song list rows show no 独家 tag", null, row(rows, "独家"));
        assertTrue(texts(find(list, R.id.fl_play_menu)).contains("北岸乐队 - 逆风而行"));

        // Play all replaces the queue with the list's songs and starts from the first one, song 1.
        click(find(list, R.id.iv_play_all));
        assertEquals("播放全部", ShadowToast.getTextOfLatestToast());
        waitFor("the first song of the list", () -> AudioPlayer.get().isPlaying() && AudioPlayer.get().getPlayMusic().getSongId() == 1);
        // The queue is compared as a set because its order is not asserted; the size check
        // afterwards catches duplicates that the set would hide.
        Set<Long> queue = new HashSet<>();
        for (Music m : AudioPlayer.get().getMusicList()) {
            queue.add(m.getSongId());
        }
        assertEquals(new HashSet<>(Arrays.asList(1L, 5L, 3L, 7L)), queue);
        assertEquals(4, AudioPlayer.get().getMusicList().size());
        assertTrue(texts(find(list, R.id.fl_play_menu)).contains("陈默 - 微光"));
    }

    @Test
    public void songListMenuShowsTheSongInfoAndHidesARowOnlyHere() {
        Activity list = openSongList("通勤路上");
        RecyclerView rows = find(list, R.id.xrecycleView);

        songMenu(rows, "微光", "歌曲信息");
        Dialog info = ShadowDialog.getLatestDialog();
        // The info dialog's strings are joined and searched for the singer line.
        assertTrue(texts(info.getWindow().getDecorView()).toString(), texts(info.getWindow().getDecorView()).toString().contains("歌手：陈默"));
        info.dismiss();

        // Hiding a row with 删除 must change only this screen, so the server's song-list table keeps
        // the same row count.
        int before = server.store().rows("gedan_songs").size();
        songMenu(rows, "微光", "删除");
        assertEquals(null, row(rows, "微光"));
        assertNotNull(row(rows, "山间来信"));
        assertEquals(before, server.store().rows("gedan_songs").size());
    }

    @Test
    public void albumSongInfoLeadsToTheSingerAndTheAlbum() {
        Activity album = openAlbum("城市微光");
        RecyclerView rows = find(album, R.id.rv_album_song);

        songMenu(rows, "夜航", "歌曲信息");
        // Each info entry starts a screen and passes its id as a String extra: singerId for the
        // singer, gedanId for the album.
        chooseItem("艺术家:陈默");
        Intent singer = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.NewSingerMusicDetailActivity", singer.getComponent().getClassName());
        assertEquals("1", singer.getStringExtra("singerId"));

        songMenu(rows, "夜航", "歌曲信息");
        chooseItem("专辑:城市微光");
        Intent again = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.AlbumActivity", again.getComponent().getClassName());
        assertEquals("1", again.getStringExtra("gedanId"));
    }

    @Test
    public void sharingASongEarnsTheDailyRewardOnce() {
        // Logs in as user 3, whose money and shares are read back from the store.
        logIn("3");
        Activity list = openSongList("通勤路上");
        RecyclerView rows = find(list, R.id.xrecycleView);

        songMenu(rows, "微光", "分享");
        waitFor("the reward", () -> rewardShown() != null);
        // The dialog's amount and the user's stored money both show the single reward of 0.05.
        assertEquals("0.05", rewardShown());
        assertEquals("0.05", server.store().get("users", "3").get("money").getAsString());

        songMenu(rows, "山间来信", "分享");
        // The second share is still recorded, making two rows for user 3, but the money stays at
        // 0.05, so the reward is paid once. settle leaves time for the toast.
        waitFor("the second share", () -> server.store().where("shares", r -> "3".equals(r.get("user_id").getAsString())).size() == 2);
        settle(300);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.05", server.store().get("users", "3").get("money").getAsString());
    }

    @Test
    public void sharingFromAnAlbumPageRecordsTheShare() {
        logIn("3");
        Activity album = openAlbum("城市微光");
        RecyclerView rows = find(album, R.id.rv_album_song);

        songMenu(rows, "夜航", "分享");
        waitFor("the reward", () -> rewardShown() != null);
        // The first share row of user 3 carries song id 2, the id of the tapped album song.
        assertEquals("2", server.store().where("shares", r -> "3".equals(r.get("user_id").getAsString())).get(0).get("song_id").getAsString());
    }

    @Test
    public void sharingLoggedOutEarnsNothingAndAsksToLogIn() {
        Activity list = openSongList("通勤路上");
        // Counted before sharing, so the assert below proves a logged-out share adds no row.
        int shares = server.store().rows("shares").size();

        songMenu(find(list, R.id.xrecycleView), "微光", "分享");
        waitFor("the answer", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shares, server.store().rows("shares").size());
        assertEquals(null, rewardShown());
    }

    @Test
    public void aDownloadedSongShowsInTheDownloadsPausesResumesAndSavesItsFileLyricAndCoverOnce() throws Exception {
        // The song's host sends half of it and keeps the line open; asked again, it sends it all.
        byte[] song = Files.readAllBytes(new File("stubs/server/data/server/www/Public/Uploads/music/1.wav").toPath());
        // Port 0 takes any free port; the socket listens on loopback only, with a backlog of two
        // for the two requests.
        try (ServerSocket host = new ServerSocket(0, 2, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                // The first connection stays open while the second is accepted, because the second
                // try sits inside the first one. The first download therefore stalls at half
                // instead of failing.
                try (Socket first = host.accept()) {
                    answer(first, song, song.length / 2);
                    try (Socket second = host.accept()) {
                        answer(second, song, song.length);
                    }
                } catch (IOException e) {
                    // the test is over
                }
            }).start();
            // Song 3's URL now points at the local socket, so its download hits the half-then-full
            // host.
            server.store().get("songs", "3").addProperty("url", "http://127.0.0.1:" + host.getLocalPort() + "/3.wav");
            MainActivity main = (MainActivity) startApp();
            tapTile(openHall(main), "通勤路上", R.id.ll_main);
            RecyclerView rows = find(startNext(), R.id.xrecycleView);

            songMenu(rows, "山间来信", "下载");
            runStartedServices();
            File mp3 = new File(FileUtils.getMusicDir(), FileUtils.getMp3FileName("苏晴", "山间来信"));
            // The first answer sent exactly half the bytes, so the file stops growing at
            // song.length / 2.
            waitFor("half of the song", () -> mp3.length() == song.length / 2);
            click(find(main, R.id.ll_mine));
            frames(main);
            click(mineView(main).findViewById(R.id.music_down));
            MusicDownActivity down = startNext();
            click(find(down, R.id.tv_right_title));
            frames(down);
            // Before the row is tapped, the download must not already show as paused.
            assertNotEquals("已经暂停，点击继续下载", downloadTips(down, "山间来信").getText().toString());

            // Tapping the tips line pauses the download; the started services are run so the pause
            // takes effect.
            click(downloadTips(down, "山间来信"));
            runStartedServices();
            waitFor("the paused row", () -> "已经暂停，点击继续下载".equals(downloadTips(down, "山间来信").getText().toString()));
            // The second tap resumes the download, which makes a new request that the host answers
            // in full. The finished song then leaves the downloading list.
            click(downloadTips(down, "山间来信"));
            waitForDownloads("the whole song", () -> !shows(down, "山间来信"));
            // For a song of 2N bytes, the file ends at 2N and not 3N, so the resumed download does
            // not append the full resend to the first half.
            assertEquals(song.length, mp3.length());
            click(find(down, R.id.tv_left_title));
            frames(down);
            waitFor("the song in 本地音乐", () -> shows(down, "苏晴-山间来信.mp3"));

            File lrc = new File(FileUtils.getLrcDir(), FileUtils.getLrcFileName("苏晴", "山间来信"));
            File cover = new File(FileUtils.getAlbumDir(), FileUtils.getAlbumFileName("苏晴", "山间来信"));
            waitFor("the lyric and cover", () -> lrc.length() > 0 && cover.length() > 0);
            assertEquals(serverFile("/Public/Uploads/geci/3.lrc"), new String(Files.readAllBytes(lrc.toPath()), StandardCharsets.UTF_8));
            // Asking again for a song already on disk is refused with a toast instead of a new
            // download.
            songMenu(rows, "山间来信", "下载");
            assertEquals("已经下载到本地", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void downloadAllSavesEverySongOfTheList() {
        Activity list = openSongList("深夜电台");
        click(find(list, R.id.ll_xia_zai));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Download all asks for confirmation first; the positive button starts it.
        click(((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE));
        File dir = new File(FileUtils.getMusicDir());
        String[] songs = {"陈默-夜航.mp3", "Luna Park-Neon Rain.mp3", "苏晴-晚风.mp3"};
        waitForDownloads("every song of the list", () -> {
            for (String song : songs) {
                // Every song of this list is compared with 2.wav's length, so each is expected to
                // arrive with that file's bytes.
                if (new File(dir, song).length() != new File("stubs/server/data/server/www/Public/Uploads/music/2.wav").length()) {
                    return false;
                }
            }
            return true;
        });
        // Exactly three files: the three songs and nothing else left in the music folder.
        assertEquals(3, dir.list().length);
    }

    @Test
    public void aFailedDownloadLeavesNoFileSoItCanBeTriedAgain() {
        // Song 3 now points at a file the server does not have, so its audio download fails while
        // the lyric still succeeds.
        server.store().get("songs", "3").addProperty("url", "/Public/Uploads/music/gone.wav");
        Activity list = openSongList("通勤路上");
        RecyclerView rows = find(list, R.id.xrecycleView);

        songMenu(rows, "山间来信", "下载");
        File lrc = new File(FileUtils.getLrcDir(), FileUtils.getLrcFileName("苏晴", "山间来信"));
        waitForDownloads("the lyric", () -> lrc.length() > 0);
        // Gives the failing audio download time to finish before checking that it left no file.
        settle(500);
        assertFalse(new File(FileUtils.getMusicDir(), FileUtils.getMp3FileName("苏晴", "山间来信")).exists());
        songMenu(rows, "山间来信", "下载");
        // With no file left, the menu starts a fresh download instead of saying the song is
        // already local.
        assertEquals("开始下载：山间来信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sleepTimerFromTheLeftMenuStopsPlaybackAfterTheChosenMinutes() {
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        tap(hall, "微光");
        waitFor("the song", () -> AudioPlayer.get().isPlaying());
        pass(Duration.ofSeconds(1));

        click(find(main, R.id.iv_minesetting));
        click(find(main, R.id.ll_set_timeclosed));
        chooseItem("10分钟");
        assertEquals("10分钟后关闭", ShadowToast.getTextOfLatestToast());
        // The timer counts from the choice; 10 min minus 2 s later, playback still runs.
        pass(Duration.ofMinutes(10).minusSeconds(2));
        assertTrue(AudioPlayer.get().isPlaying());
        // 3 more seconds cross the 10-minute mark by 1 s; the player is paused, not released, so
        // its shadow reports PAUSED.
        pass(Duration.ofSeconds(3));
        assertTrue(AudioPlayer.get().isPausing());
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player()).getState());
    }

    @Test
    public void settingsTimerOffCancelsTheRunningTimer() {
        // The settings screen is reached from the mine page.
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        tap(hall, "微光");
        waitFor("the song", () -> AudioPlayer.get().isPlaying());
        pass(Duration.ofSeconds(1));
        drainStarted();

        click(find(main, R.id.ll_mine));
        click(mineView(main).findViewById(R.id.rl_right));
        Activity settings = startNext();
        click(find(settings, R.id.rl_close));
        chooseItem("20分钟");
        assertEquals("20分钟后关闭", ShadowToast.getTextOfLatestToast());
        // Choosing 不开启 cancels the 20-minute timer; 21 minutes then pass that mark by a full
        // minute with playback still on.
        click(find(settings, R.id.rl_close));
        chooseItem("不开启");
        assertEquals("已取消定时关闭", ShadowToast.getTextOfLatestToast());
        pass(Duration.ofMinutes(21));
        assertTrue(AudioPlayer.get().isPlaying());
    }

    @Test
    public void clearCacheFromTheLeftMenuEmptiesTheCacheDirectories() throws Exception {
        // External storage must be mounted, or getExternalCacheDir has no folder to write into.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = (MainActivity) startApp();
        // A file inside a subfolder of the internal cache, to check that clearing removes folders
        // too.
        File cached = new File(main.getCacheDir(), "image_manager_disk_cache/x.0");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[100]);
        File external = new File(main.getExternalCacheDir(), "y.tmp");
        Files.write(external.toPath(), new byte[100]);

        click(find(main, R.id.iv_minesetting));
        click(find(main, R.id.ll_set_clear));
        assertEquals("清理成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        // The subfolder is removed as well, but the cache folder itself must remain.
        assertFalse(cached.getParentFile().exists());
        assertFalse(external.exists());
        assertTrue(main.getCacheDir().exists());
    }

    // ---- helpers ----

    /** T0, then the song-list tile of the music hall's 歌单推荐. */
    private static Activity openSongList(String name) {
        MainActivity main = (MainActivity) startApp();
        tapTile(openHall(main), name, R.id.ll_main);
        Activity list = startNext();
        RecyclerView rows = find(list, R.id.xrecycleView);
        // The rows arrive after the screen opens, so the helper waits until the adapter has at
        // least one item.
        waitFor("the song list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return list;
    }

    /** T0, then the album tile of the music hall's 新碟上架. */
    private static Activity openAlbum(String name) {
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        // Earlier starts are drained so startNext returns the album screen this tap opens.
        drainStarted();
        tapTile(hall, name, R.id.rl_main);
        return startNext();
    }

    /** Answers a request for a song with the song's length and its first bytes. */
    private static void answer(Socket socket, byte[] song, int bytes) throws IOException {
        BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        // The request's header lines are read and ignored up to the blank line that ends them.
        while (!request.readLine().isEmpty()) {
            // the request's head
        }
        // Content-Length always states the full song, even when fewer bytes follow, so a partial
        // answer looks like a body cut short.
        socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + song.length + "\r\n\r\n").getBytes());
        socket.getOutputStream().write(song, 0, bytes);
        socket.getOutputStream().flush();
    }

    /** The progress or pause line of a song's row in 下载管理 ▸ 正在下载. */
    private static TextView downloadTips(Activity down, String song) {
        // The tips line is a sibling of the view that shows the song's title in the same row.
        return ((View) shown(find(down, R.id.rv), song).getParent()).findViewById(R.id.tv_tips);
    }

    /** Opens a row's ⋮ menu and picks an entry. */
    private static void songMenu(RecyclerView rows, String song, String entry) {
        View view = shown(rows, song);
        // Climbs from the matching text view to the row that is a direct child of the list, where
        // the ⋮ button lives.
        while (view.getParent() != rows) {
            view = (View) view.getParent();
        }
        click(view.findViewById(R.id.ll_more));
        chooseItem(entry);
    }

    /** Picks an entry of the list in the dialog on the screen. */
    private static void chooseItem(String entry) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Entries are matched by String.valueOf of the adapter item, so the text must match
            // exactly.
            if (entry.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, items.getAdapter().getItemId(i));
                // The looper is idled so the click's handlers, such as a started activity or a
                // toast, run before the helper returns.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** The amount in the reward dialog (MonyDialog), if one is showing. */
    private static String rewardShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so an earlier reward dialog is not read again.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        // Dialogs without a tv_content view yield null as well.
        TextView content = dialog.getWindow().findViewById(R.id.tv_content);
        return content == null ? null : content.getText().toString();
    }

    /**
     * Reads AudioPlayer's private mediaPlayer field by reflection so tests can check its shadow's
     * state; if the field is missing, this fails with an AssertionError.
     */
    private static MediaPlayer player() {
        try {
            Field f = AudioPlayer.class.getDeclaredField("mediaPlayer");
            f.setAccessible(true);
            return (MediaPlayer) f.get(AudioPlayer.get());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String serverFile(String path) throws Exception {
        // Reads a file from the stub server's web root, given a path that begins with a slash, as
        // UTF-8 text.
        return new String(Files.readAllBytes(new File("stubs/server/data/server/www" + path).toPath()), StandardCharsets.UTF_8);
    }

    /** Taps the view with an id in the tile of an inner grid that shows a text. */
    private static void tapTile(RecyclerView list, String text, int id) {
        View tile = shown(list, text);
        // Climbs to the first ancestor whose parent is a RecyclerView, which is the tile in the
        // inner grid rather than the outer hall row.
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        click(tile.findViewById(id));
    }

    /** Lets time pass on the main thread (timers, the player's clock). */
    private static void pass(Duration time) {
        // Runs every main-looper task due within the duration while moving the clock forward, so
        // timers and the player's progress advance.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
