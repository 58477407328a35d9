/*
 * Tests screens and fragments that the manifest declares but no navigation reaches, each opened by
 * the intent its code reads, and checks their texts, stored settings, started intents and the
 * requests they send. CallLog is a local HTTP proxy. recordCalls installs it through
 * http.proxyPort before each test and stopRecording removes it after. It records each request's
 * decoded path, query and form body, then forwards the request to the backend port it replaced.
 * MediaStoreProvider is an in-memory SQLite provider registered under the media store authority
 * for the local-library tests. OrphanDuplicatesTest reuses the static helpers.
 */
package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.AppTestBase;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.ChargeMusicActivity;
import com.ixvera.cn.jsmusicdemo.activity.CreateSongListAcitivity;
import com.ixvera.cn.jsmusicdemo.activity.GeDanListActivity;
import com.ixvera.cn.jsmusicdemo.activity.LoginActivity;
import com.ixvera.cn.jsmusicdemo.activity.PlayActivity;
import com.ixvera.cn.jsmusicdemo.activity.PrivacyActivity;
import com.ixvera.cn.jsmusicdemo.activity.SelectMusicToneWindow;
import com.ixvera.cn.jsmusicdemo.activity.SelectPicPopupWindow;
import com.ixvera.cn.jsmusicdemo.activity.SingerMusicDetailActivity;
import com.ixvera.cn.jsmusicdemo.activity.TryListenActivity;
import com.ixvera.cn.jsmusicdemo.activity.WebActivity;
import com.ixvera.cn.jsmusicdemo.dialogs.MessageDialog;
import com.ixvera.cn.jsmusicdemo.fragment.DownloadedFragment;
import com.ixvera.cn.jsmusicdemo.fragment.LocalAlbumFragment;
import com.ixvera.cn.jsmusicdemo.fragment.LocalMusicSingerFragment;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.service.MusicPlayer;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import stubserver.Store;

/**
 * Screens that are in the manifest but that nothing in the app's navigation
 * reaches. Each is opened by the intent its code expects, after the app has started.
 */
@Config(qualifiers = "w360dp-h780dp")
public class OrphanJobsTest extends AppTestBase {

    // ---- the older now-playing screen (service.MusicPlayer) ----

    @Test
    public void oldNowPlayingLikesASongPicksAQualityAndAddsItToMyList() {
        logIn("1");
        Activity main = startApp();
        // The older now-playing screen shows whatever service.MusicPlayer has loaded, so a song is
        // first played from the singer page.
        PlayActivity play = openOldNowPlaying(main, "2", "苏晴", "晚风");
        assertEquals("晚风", text(play, R.id.tv_title));
        // The singer text is shown with two leading spaces.
        assertEquals("  苏晴", text(play, R.id.tv_singer));
        // The total time is shown as mm:ss; a four-second song gives 00:04.
        assertEquals("00:04", text(play, R.id.tv_total_time));

        // The first click adds user "1"'s like on song "4" and the second removes it; each wait
        // checks the store rather than the screen.
        click(find(play, R.id.ll_like));
        waitFor("the like", () -> server.store().liked("song", "1", "4"));
        click(find(play, R.id.ll_like));
        waitFor("the like taken back", () -> !server.store().liked("song", "1", "4"));

        click(find(play, R.id.ll_tone));
        SelectMusicToneWindow tone = startNext();
        click(find(tone, R.id.ll_gaotone));
        // The high-quality row sends difMusic with type=2, and the tone window finishes
        // afterwards.
        waitFor("the quality call", () -> called("/index.php/Info/difMusic", "userId=1", "songId=4", "type=2"));
        assertTrue(tone.isFinishing());

        GeDanListActivity lists = openListPicker(play);
        assertTrue(shows(lists, "我喜欢的歌"));
        ListView listView = find(lists, R.id.listview);
        // Clicking the first row adds song 4 to list 4, as the store check and the request check
        // below show.
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        waitFor("the song added", () -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one link row means the add did not create a duplicate.
        assertEquals(1, server.store().where("gedan_songs", r -> Store.s(r, "gedan_id").equals("4")
                && Store.s(r, "song_id").equals("4")).size());
        assertTrue(called("/index.php/Info/songIntoGedan", "gedanId=4", "songId=4", "songName=晚风", "singerName=苏晴"));
    }

    @Test
    public void aNewSongListIsMadeFromTheListPickerAndNeedsAName() {
        logIn("1");
        Activity main = startApp();
        GeDanListActivity lists = openListPicker(openOldNowPlaying(main, "2", "苏晴", "晚风"));
        click(find(lists, R.id.create_newGedan));
        CreateSongListAcitivity create = startNext();
        // Lets the create screen finish starting before its buttons are used.
        settle(300);

        // Saving with an empty name only toasts, and the screen stays open.
        click(find(create, R.id.tv_save));
        assertEquals("请输入歌单名字", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());

        ((EditText) find(create, R.id.edit_input)).setText("跑步歌单");
        // The counter shows length/limit: the four characters typed against a limit of 20 give
        // "4/20".
        assertEquals("4/20", text(create, R.id.tv_edit_num));
        click(find(create, R.id.tv_save));
        waitFor("the list made", () -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(create.isFinishing());
        List<com.google.gson.JsonObject> made = server.store().where("gedans", r -> Store.s(r, "name").equals("跑步歌单"));
        assertEquals(1, made.size());
        assertEquals("1", Store.s(made.get(0), "user_id"));
        // The typed name is sent as both name and title, with an empty image and gedantypeId=-1.
        assertTrue(called("/index.php/Info/userCreateGedan", "userId=1", "name=跑步歌单", "title=跑步歌单", "image=", "gedantypeId=-1"));
    }

    @Test
    public void playModeSeekVolumeLyricsAndDownloadOnTheOldNowPlaying() throws Exception {
        logIn("1");
        // The lyric file is named after song id 4 and written before startApp, so the screen finds
        // it when opened; its two lines are timed at 0 s and 2 s.
        Files.write(new File(com.ixvera.cn.jsmusicdemo.my.utils.FileUtils.getLrcDir(), "4.lrc").toPath(),
                "[00:00.00]晚风吹过山岗\n[00:02.00]吹散了云\n".getBytes(StandardCharsets.UTF_8));
        Activity main = startApp();
        PlayActivity play = openOldNowPlaying(main, "2", "苏晴", "晚风");

        // drawn() collects the strings the lyric view paints, because its text is not held in a
        // TextView.
        assertTrue(drawn(find(play, R.id.lrc_view_full)).contains("晚风吹过山岗"));
        assertTrue(((master.flame.danmaku.ui.widget.DanmakuView) find(play, R.id.danmaku_view)).isPrepared());

        // Each tap moves to the next play mode and sets the icon's drawable level, cycling 0 to 1,
        // 1 to 2 and 2 back to 0.
        ImageView mode = find(play, R.id.iv_mode);
        click(mode);
        assertEquals("随机播放", ShadowToast.getTextOfLatestToast());
        assertEquals(1, mode.getDrawable().getLevel());
        click(mode);
        assertEquals("单曲循环", ShadowToast.getTextOfLatestToast());
        assertEquals(2, mode.getDrawable().getLevel());
        click(mode);
        assertEquals("列表循环", ShadowToast.getTextOfLatestToast());
        assertEquals(0, mode.getDrawable().getLevel());

        SeekBar progress = find(play, R.id.sb_progress);
        // The listener is called directly with fromUser true. Progress 500 gives position 2000 ms
        // for this 4000 ms song, which fits a bar that runs from 0 to 1000.
        shadowOf(progress).getOnSeekBarChangeListener().onProgressChanged(progress, 500, true);
        settle(100);
        assertEquals(2000, MusicPlayer.position());
        assertEquals("00:02", text(play, R.id.tv_current_time));

        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        // Sets the music stream volume to 3 and sends the volume-changed broadcast; the screen's
        // volume bar is expected to follow it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        app().sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        settle(100);
        assertEquals(3, ((SeekBar) find(play, R.id.sb_volume)).getProgress());

        click(find(play, R.id.ll_xiazai));
        assertEquals("开始下载!", ShadowToast.getTextOfLatestToast());
        // The download is started as a service intent with action downtaskadd, carrying the song's
        // name and id.
        Intent download = waitForService("com.ixvera.cn.jsmusicdemo.downtaskadd");
        assertEquals("晚风", download.getStringExtra("name"));
        assertEquals("4", download.getStringExtra("id"));
    }

    @Test
    public void withoutLyricsFileOrLoginTheOldNowPlayingSaysSoAndLikesNothing() {
        // No logIn here, and no .lrc file exists for this song.
        Activity main = startApp();
        PlayActivity play = openOldNowPlaying(main, "2", "苏晴", "山间来信");
        assertTrue(drawn(find(play, R.id.lrc_view_full)).contains("暂无歌词！"));

        click(find(play, R.id.ll_like));
        // A like without a login starts LoginActivity instead of sending anything.
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        settle(300);
        // The 300 ms settle gives any likeSong request time to appear before checking that none
        // was sent.
        assertFalse(called("/index.php/Info/likeSong"));
    }

    // ---- listening quality, privacy toggles ----

    @Test
    public void listeningQualityIsPickedPerNetworkAndStored() {
        startApp();
        TryListenActivity quality = start(new Intent(app(), TryListenActivity.class));
        // texts() lists the shown strings in layout order.
        assertEquals(Arrays.asList("在线试听品质", "移动网络 标准品质", "移动网络 高品质", "移动网络 最佳品质",
                "Wi-Fi 标准品质", "Wi-Fi 高品质", "Wi-Fi 最佳品质"), texts(quality.getWindow().getDecorView()));
        // By default standard quality is checked for both networks, and the best-on-Wi-Fi check is
        // hidden.
        assertEquals(View.VISIBLE, find(quality, R.id.wifi_normal).getVisibility());
        assertEquals(View.VISIBLE, find(quality, R.id.no_wifi_normal).getVisibility());
        assertEquals(View.GONE, find(quality, R.id.wifi_best).getVisibility());
        assertEquals(R.drawable.ic_check_yellow, drawableId(find(quality, R.id.wifi_normal)));

        // Picking one row per network shows its check, hides the other checks of that network, and
        // stores true under the row's key.
        click(find(quality, R.id.rl_wifi_best));
        click(find(quality, R.id.rl_no_wifi_higher));
        assertEquals(View.VISIBLE, find(quality, R.id.wifi_best).getVisibility());
        assertEquals(View.GONE, find(quality, R.id.wifi_normal).getVisibility());
        assertEquals(View.VISIBLE, find(quality, R.id.no_wifi_higher).getVisibility());
        assertEquals(View.GONE, find(quality, R.id.no_wifi_normal).getVisibility());
        assertEquals(View.GONE, find(quality, R.id.no_wifi_best).getVisibility());
        assertTrue(SPHelper.getInstance().getBoolean("wifi_best"));
        assertTrue(SPHelper.getInstance().getBoolean("no_wifi_higher"));

        // A new instance must read the stored flags back and show the same checks.
        TryListenActivity again = start(new Intent(app(), TryListenActivity.class));
        assertEquals(View.VISIBLE, find(again, R.id.wifi_best).getVisibility());
        assertEquals(View.GONE, find(again, R.id.wifi_normal).getVisibility());
        assertEquals(View.VISIBLE, find(again, R.id.no_wifi_higher).getVisibility());
        assertEquals(View.GONE, find(again, R.id.no_wifi_normal).getVisibility());
    }

    @Test
    public void privacyTogglesFlipAndAreKept() {
        startApp();
        PrivacyActivity privacy = start(new Intent(app(), PrivacyActivity.class));
        assertEquals(Arrays.asList("个人隐私设置", "公开个人信息", "公开动态"), texts(privacy.getWindow().getDecorView()));
        assertEquals(R.drawable.toggle_yes, drawableId(find(privacy, R.id.iv_person_info)));
        assertEquals(R.drawable.toggle_yes, drawableId(find(privacy, R.id.iv_person_status)));

        click(find(privacy, R.id.iv_person_info));
        // The default passed is true, so a false result proves the key was written as false.
        assertFalse(SPHelper.getInstance().getBoolean("public_info", true));
        assertEquals(R.drawable.toggle_no, drawableId(find(privacy, R.id.iv_person_info)));

        PrivacyActivity again = start(new Intent(app(), PrivacyActivity.class));
        assertEquals(R.drawable.toggle_no, drawableId(find(again, R.id.iv_person_info)));
        assertEquals(R.drawable.toggle_yes, drawableId(find(again, R.id.iv_person_status)));
        click(find(again, R.id.iv_person_info));
        click(find(again, R.id.iv_person_status));
        // The default here is false, so true proves the second tap wrote true back.
        assertTrue(SPHelper.getInstance().getBoolean("public_info", false));
        assertFalse(SPHelper.getInstance().getBoolean("public_status", true));
    }

    // ---- the older singer page ----

    @Test
    public void oldSingerPageListsSongsFollowsAndDownloadsAll() {
        logIn("1");
        startApp();
        SingerMusicDetailActivity page = start(singerPage("2", "苏晴"));
        waitFor("the singer's songs", () -> { tick(); return shows(page, "山间来信") && shows(page, "晚风"); });
        assertEquals("苏晴", text(page, R.id.music_singer));
        // The fan count is framed by dashes, and a singer with no followers shows 0.
        assertEquals("--------粉丝:0--------", text(page, R.id.music_fanscount));
        assertEquals("关注", text(page, R.id.music_guanzhu));

        click(find(page, R.id.music_guanzhu));
        // The button text changes at once, before the follow request is answered; the store is
        // polled afterwards.
        assertEquals("已关注", text(page, R.id.music_guanzhu));
        waitFor("the follow", () -> server.store().liked("singer", "1", "2"));

        click(find(page, R.id.ll_down));
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认全部下载吗?"));
        // Confirming starts the multidowntaskadd service with parallel arrays of names and artists
        // and a list of URLs, in the order the songs are listed.
        click(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Intent all = waitForService("com.ixvera.cn.jsmusicdemo.multidowntaskadd");
        assertEquals(Arrays.asList("山间来信", "晚风"), Arrays.asList(all.getStringArrayExtra("names")));
        assertEquals(Arrays.asList("苏晴", "苏晴"), Arrays.asList(all.getStringArrayExtra("artists")));
        assertEquals(2, all.getStringArrayListExtra("urls").size());
    }

    @Test
    public void oldSingerPageOfAnUnknownSingerSaysNoData() {
        startApp();
        SingerMusicDetailActivity page = start(singerPage("99", "谁"));
        // Singer "99" gets a no-data toast and leaves the singer name empty.
        waitFor("the answer", () -> "无数据!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(page, R.id.music_singer));
    }

    @Test
    public void singerPageClosedBeforeItsAnswerDropsIt() throws Exception {
        ActivityController<SingerMusicDetailActivity> page = Robolectric.buildActivity(SingerMusicDetailActivity.class, singerPage("2", "苏晴"));
        // setup and destroy run inside one data(...) call; answered() then lets the getSingerSong
        // answer arrive after the page is gone.
        data(store -> page.setup().pause().stop().destroy());
        answered();
        assertTrue(called("/index.php/Info/getSingerSong"));
    }

    // ---- album sales chart ----

    @Test
    public void salesChartAsksForTodayThenTheTabPicked() {
        logIn("1");
        startApp();
        ChargeMusicActivity chart = start(new Intent(app(), ChargeMusicActivity.class));
        // Opening the chart asks first for type=1, today's chart.
        waitFor("today's chart", () -> called("/index.php/Info/zhuanjiPaihang", "type=1"));
        waitFor("the best sellers", () -> shows(chart, "城市微光") && shows(chart, "山间来信"));
        click(rowWithText(chart.getWindow().getDecorView(), "城市微光"));
        // An album row's click starts an intent whose gedanId is that album's id, 1 for the first
        // best seller.
        assertEquals("1", shadowOf(app()).getNextStartedActivity().getStringExtra("gedanId"));
        android.support.design.widget.TabLayout tabs = find(chart, R.id.tb_charge);
        // Tab indexes 0, 1 and 2 ask for type=1, 2 and 3; selecting tab 1 also toasts.
        tabs.getTabAt(1).select();
        assertEquals("本周排行!", ShadowToast.getTextOfLatestToast());
        waitFor("this week's chart", () -> called("/index.php/Info/zhuanjiPaihang", "type=2"));
        tabs.getTabAt(2).select();
        waitFor("the all-time chart", () -> called("/index.php/Info/zhuanjiPaihang", "type=3"));

        click(find(chart, R.id.iv_back_charge));
        assertTrue(chart.isFinishing());
    }

    @Test
    public void salesChartAsksNothingWithoutALogin() {
        startApp();
        start(new Intent(app(), ChargeMusicActivity.class));
        // Without a login the chart only toasts, and after 300 ms it still has sent no request.
        assertEquals("请先登陆！", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertFalse(called("/index.php/Info/zhuanjiPaihang"));
    }

    // ---- local albums, artists and downloads ----

    @Test
    public void localAlbumsAndArtistsComeFromTheMediaStoreWithCoversFromTheServer() {
        // Registering under MediaStore.AUTHORITY makes the app's media-store queries read the rows
        // added below.
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // The arguments are id, title, artist id, album id, size in bytes and duration in ms: song
        // 1 is 3 MB and 240000 ms, and song 2 is 3 MB and 30000 ms.
        media.song(1, "微光", 2, 5, 3 * 1024 * 1024, 240000);
        media.song(2, "短曲", 9, 6, 3 * 1024 * 1024, 30000);
        media.artist(2, "苏晴");
        media.artist(9, "无名");
        media.album(5, "城市微光", "苏晴");
        media.album(6, "小样", "无名");
        startApp();

        AppCompatActivity albums = host(new LocalAlbumFragment());
        waitFor("the local albums", () -> { tick(); return shows(albums, "城市微光"); });
        // The short song's album and its artist are expected to be left out.
        assertFalse(shows(albums, "小样"));

        AppCompatActivity artists = host(new LocalMusicSingerFragment());
        waitFor("the local artists", () -> { tick(); return shows(artists, "苏晴"); });
        assertFalse(shows(artists, "无名"));
        // The cover is looked up by the artist's id 2, and then its image path is fetched.
        waitFor("the artist's cover", () -> called("/index.php/Info/getSingerInfoById", "id=2")
                && called("/Public/Uploads/cover/2.png"));
    }

    @Test
    public void downloadedSongsAreListedFromTheMusicFolderAndPlayOnTap() throws Exception {
        // A one-byte file named artist-title in the music folder is enough for the list, which
        // never decodes it.
        File song = new File(com.ixvera.cn.jsmusicdemo.my.utils.FileUtils.getMusicDir(), "苏晴-晚风.wav");
        Files.write(song.toPath(), new byte[]{0});
        startApp();
        AppCompatActivity host = host(new DownloadedFragment());
        waitFor("the downloaded song", () -> { tick(); return shows(host, "苏晴-晚风.wav"); });
        assertTrue(shows(host, "苏晴"));

        click(rowWithText(host.getWindow().getDecorView(), "苏晴-晚风.wav"));
        // Tapping the row hands the file's path and artist to AudioPlayer and starts
        // Play2Activity.
        assertEquals(song.getAbsolutePath(), AudioPlayer.get().getPlayMusic().getPath());
        assertEquals("苏晴", AudioPlayer.get().getPlayMusic().getArtist());
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.Play2Activity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        AudioPlayer.get().playPause(); // the player outlives the test: leave it stopped

    }

    // ---- the privacy-consent dialog ----

    @Test
    public void consentDialogLinksTheAgreementsAndReportsTheButtonPicked() {
        Activity main = startApp();
        List<Integer> picked = new ArrayList<>();
        // Each button reports an int to the callback; picked collects them in order.
        MessageDialog dialog = new MessageDialog(main, picked::add);
        assertTrue(dialog.isShow());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        // The message holds exactly two clickable spans, in text order.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("用户协议", linkText(message, links[0]));
        assertEquals("隐私政策", linkText(message, links[1]));
        links[0].onClick(message);
        Intent agreement = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        // The first link opens WebActivity with type "2", and the second with type "3".
        assertEquals("2", agreement.getStringExtra("type"));
        links[1].onClick(message);
        assertEquals("3", shadowOf(app()).getNextStartedActivity().getStringExtra("type"));

        // tv_save reports 2, tv_drop_exit reports 1 and iv_close reports 0, and each one closes
        // its own dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        assertEquals(Arrays.asList(2), picked);
        assertFalse(dialog.isShow());

        MessageDialog second = new MessageDialog(main, picked::add);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_drop_exit));
        MessageDialog third = new MessageDialog(main, picked::add);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        assertEquals(Arrays.asList(2, 1, 0), picked);
        assertFalse(second.isShow() || third.isShow());
    }

    // ---- helpers ----

    /**
     * Plays a song through the older singer page (which uses service.MusicPlayer), pauses it in
     * the play bar and opens the older now-playing screen the way QuickControlsFragment does. The
     * pause is the host's need: while a song plays the screen reposts its progress update with no
     * delay, which a paused test clock would run for ever.
     */
    private PlayActivity openOldNowPlaying(Activity main, String singerId, String singerName, String song) {
        SingerMusicDetailActivity page = start(singerPage(singerId, singerName));
        waitFor("the singer's songs", () -> { tick(); return shows(page, song); });
        click(rowWithText(page.getWindow().getDecorView(), song));
        // Gives the row click's playback 100 ms of clock before polling the player.
        tick(100);
        waitFor("the song to play", () -> song.equals(MusicPlayer.getTrackName()) && MusicPlayer.isPlaying());
        // The play button is found through the parent of ll_nextsong, so it is the one in main's
        // play bar.
        click(((View) find(main, R.id.ll_nextsong).getParent()).findViewById(R.id.ll_play));
        assertFalse(MusicPlayer.isPlaying());
        page.finish();
        // The flag is needed because the intent is built on the application context.
        return start(new Intent(app(), PlayActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The song's options window (the more button), then its 收藏 row: the user's song lists. */
    private GeDanListActivity openListPicker(PlayActivity play) {
        // iv_search is the more button; it opens the options window for the current song.
        click(find(play, R.id.iv_search));
        SelectPicPopupWindow options = startNext();
        assertTrue(shows(options, text(play, R.id.tv_title)));
        click(find(options, R.id.ll_collect));
        GeDanListActivity lists = startNext();
        // The wait lasts until the list has a row, so callers can click row 0 at once.
        waitFor("my song lists", () -> { tick(); return ((ListView) find(lists, R.id.listview)).getChildCount() > 0; });
        return lists;
    }

    /** The intent adapter/MusicSingerAdapter sends for a singer. */
    private static Intent singerPage(String singerId, String singerName) {
        // The page reads the singer from the "singerId" and "singerName" extras.
        Intent intent = new Intent(app(), SingerMusicDetailActivity.class);
        intent.putExtra("singerId", singerId);
        intent.putExtra("singerName", singerName);
        return intent;
    }

    /** A fragment that no screen holds, shown in a plain activity of the host. */
    static AppCompatActivity host(Fragment fragment) {
        // setup() runs create, start and resume, and commitNow attaches the fragment at once; the
        // idle runs whatever the attach posted.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private Intent waitForService(String action) {
        List<Intent> seen = new ArrayList<>();
        // getNextStartedService removes each intent it returns, so every poll drains them all into
        // seen; other intents seen here are not available to a later call.
        waitFor("the service call " + action, () -> {
            Intent next;
            while ((next = shadowOf(app()).getNextStartedService()) != null) {
                seen.add(next);
            }
            return seen.stream().anyMatch(i -> action.equals(i.getAction()));
        });
        // The first intent with the action is returned, even if several were started.
        return seen.stream().filter(i -> action.equals(i.getAction())).findFirst().get();
    }

    /** The row of a list (the child of a RecyclerView) that shows the text. */
    static View rowWithText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // The climb stops at the view whose parent is the RecyclerView, which is the row itself.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static String text(Activity activity, int id) {
        // The id must name a TextView in the activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int drawableId(ImageView view) {
        // Robolectric's shadow records the resource id the drawable was created from, which lets a
        // check name the expected icon.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String linkText(TextView view, ClickableSpan link) {
        Spanned text = (Spanned) view.getText();
        // The link's text is the slice between the span's start and end.
        return text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
    }

    /** The texts a view draws. */
    private static List<String> drawn(View view) {
        // Both sides are at least 1 because createBitmap rejects zero sizes, which a view not yet
        // laid out has.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                        android.graphics.Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        List<String> out = new ArrayList<>();
        // The shadow canvas records each drawn string, read here in drawing order.
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            out.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        return out;
    }

    /** Lets the main looper's clock run, for posted delays and layout passes. */
    static void tick(long millis) {
        // idleFor advances the main looper's clock and runs every task that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void tick() {
        // The 20 ms step used by the polling waits.
        tick(20);
    }

    // ---- what the app asked the backend ----

    private final CallLog calls = new CallLog();

    @Before
    public void recordCalls() throws Exception {
        // This must run before the app sends anything, because start() is what points
        // http.proxyPort at the recorder.
        calls.start();
    }

    @After
    public void stopRecording() {
        // Restores the backend port so requests after the test bypass the stopped recorder.
        calls.stop();
    }

    private boolean called(String path, String... params) {
        return calls.called(path, params);
    }


    /**
     * Notes each request the app sends (its decoded path and query, and form body): a proxy put
     * in front of the backend stand-in that hands every request on to it.
     */
    static class CallLog {
        /**
         * Handler threads add entries while the test thread iterates in called(), hence the
         * copy-on-write list.
         */
        private final List<String> calls = new CopyOnWriteArrayList<>();
        private HttpServer recorder;
        /**
         * The port forwarded to, taken from http.proxyPort before it is replaced.
         */
        private int backend;

        void start() throws Exception {
            // http.proxyPort must already name the backend when start() runs, because its value
            // becomes the forward target.
            backend = Integer.parseInt(System.getProperty("http.proxyPort"));
            // Port 0 lets the system pick a free port; 50 is the backlog of waiting connections.
            recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
            // A cached pool lets overlapping requests be handled at the same time.
            recorder.setExecutor(Executors.newCachedThreadPool());
            recorder.createContext("/", ex -> {
                try {
                    URI uri = ex.getRequestURI();
                    // The raw path and query are forwarded unchanged; only the logged copy is
                    // decoded.
                    String target = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
                    byte[] body = readAll(ex.getRequestBody());
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    boolean form = type != null && type.startsWith("application/x-www-form-urlencoded");
                    // A form body is appended with "&" so its fields match like query parameters.
                    // For example, a POST to /index.php/Info/userCreateGedan with body
                    // userId=1&name=x is logged as
                    // /index.php/Info/userCreateGedan&userId=1&name=x.
                    calls.add(URLDecoder.decode(target + (form ? "&" + new String(body, StandardCharsets.UTF_8) : ""), "UTF-8"));
                    // NO_PROXY keeps the forwarded request from going back through this recorder.
                    HttpURLConnection c = (HttpURLConnection) new URL("http", "127.0.0.1", backend, target).openConnection(Proxy.NO_PROXY);
                    c.setRequestMethod(ex.getRequestMethod());
                    if (type != null) {
                        c.setRequestProperty("Content-Type", type);
                    }
                    // Output is opened only when there is a body to send.
                    if (body.length > 0) {
                        c.setDoOutput(true);
                        try (OutputStream out = c.getOutputStream()) {
                            out.write(body);
                        }
                    }
                    int code = c.getResponseCode();
                    // For status 400 and above the body is read from the error stream.
                    InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
                    byte[] answer = in == null ? new byte[0] : readAll(in);
                    if (c.getContentType() != null) {
                        ex.getResponseHeaders().set("Content-Type", c.getContentType());
                    }
                    // -1 tells the server to send no body; otherwise the exact length is declared.
                    ex.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(answer);
                    }
                } finally {
                    // The exchange is closed even if forwarding throws, so the app's connection
                    // does not hang.
                    ex.close();
                }
            });
            recorder.start();
            // The port is known only after binding, so the property is set after start().
            System.setProperty("http.proxyPort", "" + recorder.getAddress().getPort());
        }

        /** Requests still to come go to the backend itself. */
        void stop() {
            System.setProperty("http.proxyPort", "" + backend);
            recorder.stop(0);
        }

        int size() {
            return calls.size();
        }

        /** Whether the app sent a request to the path with all these parameters (name=value). */
        boolean called(String path, String... params) {
            for (String call : calls) {
                // Splitting on "?" and "&" yields the path, then one name=value part each. For
                // example, "/index.php/Info/difMusic?userId=1&songId=4&type=2" gives the path and
                // three parts.
                String[] parts = call.split("[?&]");
                // Runs of slashes are collapsed before matching, and endsWith lets a shorter path
                // match. Each wanted parameter must equal a whole part, so "image=" matches only
                // an empty image.
                if (parts[0].replaceAll("/+", "/").endsWith(path) && Arrays.asList(parts).containsAll(Arrays.asList(params))) {
                    return true;
                }
            }
            return false;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        // try-with-resources closes the stream after reading it fully.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    /** The device's media store, as far as the local screens ask it: songs, albums and artists. */
    public static class MediaStoreProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) gives an in-memory database that lasts as long as the provider.
            db = SQLiteDatabase.create(null);
            // The columns are those the local screens ask for, plus the ids that link songs to
            // artists and albums.
            db.execSQL("create table audio_meta (_id integer primary key, title text, _data text, _size integer,"
                    + " duration integer, artist_id integer, album_id integer)");
            db.execSQL("create table albums (_id integer primary key, album text, album_key text, artist text,"
                    + " numsongs integer, album_art text)");
            db.execSQL("create table artists (_id integer primary key, artist text, artist_key text)");
            return true;
        }

        void song(long id, String title, long artistId, long albumId, long size, long duration) {
            // The file path is built from the title, and songs are linked to an artist and an
            // album by their ids.
            db.execSQL("insert into audio_meta values (?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{id, title, "/sdcard/Music/" + title + ".mp3", size, duration, artistId, albumId});
        }

        void album(long id, String name, String artist) {
            // The album key repeats the name, with numsongs 1 and no album art.
            db.execSQL("insert into albums values (?, ?, ?, ?, 1, null)", new Object[]{id, name, name, artist});
        }

        void artist(long id, String name) {
            // The artist key repeats the name.
            db.execSQL("insert into artists values (?, ?, ?)", new Object[]{id, name, name});
        }

        private static String table(Uri uri) {
            List<String> path = uri.getPathSegments();
            // Any URI without an albums or artists segment reads the songs table.
            return path.contains("albums") ? "albums" : path.contains("artists") ? "artists" : "audio_meta";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The projection, selection and sort are passed through unchanged, with no grouping.
            return db.query(table(uri), projection, selection, args, null, null, sort);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Rows come only from song, album and artist; insert, delete and update change nothing.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
