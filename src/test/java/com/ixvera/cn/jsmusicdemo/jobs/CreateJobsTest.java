/*
 * Runs the app end to end under Robolectric on a phone-sized screen. Each test starts from the
 * main screen, moves through screens by clicking real views, and checks the outcome in the views,
 * in the AudioPlayer singleton, in shared preferences or in the stub server's store. The tests
 * cover the originals feed, choosing and favouring an accompaniment, writing lyrics, recording and
 * uploading, the message centre, and push settings. The private helpers at the end find fragments,
 * lists and rows, and pump the main looper while moving ViewPagers by hand. They also do the
 * host's part: showing a window and running services the app asked to start. Order matters because
 * AudioPlayer, SPHelper and PushMessageStore are shared singletons, so state set before startApp
 * is what the screens see.
 */
package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.cn.jsmusicdemo.AppTestBase;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.CommentActivity;
import com.ixvera.cn.jsmusicdemo.activity.LoginActivity;
import com.ixvera.cn.jsmusicdemo.activity.message.MessageListActivity;
import com.ixvera.cn.jsmusicdemo.activity.message.SystemMessageDetailActivity;
import com.ixvera.cn.jsmusicdemo.fragment.MessageHomeFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MessageMainFragment;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.MessageActivity;
import com.ixvera.cn.jsmusicdemo.activity.SettingActivity;
import com.ixvera.cn.jsmusicdemo.adapter.MessageAdapter;
import com.ixvera.cn.jsmusicdemo.application.MyApplication;
import com.ixvera.cn.jsmusicdemo.dao.PushMessageStore;
import com.ixvera.cn.jsmusicdemo.service.PushIntentService;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.ixvera.cn.jsmusicdemo.activity.MyInfoActivity;
import com.ixvera.cn.jsmusicdemo.activity.makemusic.AccompanyMainActivity;
import com.ixvera.cn.jsmusicdemo.activity.makemusic.AddLyricActivity;
import com.ixvera.cn.jsmusicdemo.activity.makemusic.RecordMusicActivity;
import com.ixvera.cn.jsmusicdemo.activity.makemusic.RecordMusicUploadActivity;
import com.ixvera.cn.jsmusicdemo.service.makemusic.RecordingService;
import com.google.gson.JsonObject;
import com.ixvera.cn.jsmusicdemo.bean.AccompanyMainBean;
import com.ixvera.cn.jsmusicdemo.bean.MTimeBean;
import com.ixvera.cn.jsmusicdemo.fragment.makemusic.AccompanyListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvera.cn.jsmusicdemo.fragment.MTimeFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicHomeFragment;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/**
 * Original music, creation and messages from the app's start. The feed
 * screens run on a phone-sized screen, where a recording's card fits the list.
 */
@Config(qualifiers = "w360dp-h740dp")
public class CreateJobsTest extends AppTestBase {

    // ---- the original-recordings feed ----

    @Test
    public void originalFeedClearsTheQueueAndPlaysTheRecordingScrolledIntoView() {
        // The queue is filled before the app starts, so the check below proves that opening the
        // feed empties it. Ids 101 to 103 differ from the feed's song ids, so a later getSongId()
        // of 2 can only come from the feed.
        for (long id = 101; id <= 103; id++) {
            AudioPlayer.get().add(song(id));
        }
        // startApp returns a plain Activity, and the start screen here is MainActivity.
        MainActivity main = (MainActivity) startApp();
        RecyclerView feed = openOriginals(main);

        // openOriginals has already waited for the recordings, so by now the queue filled above
        // has been cleared.
        assertTrue(AudioPlayer.get().getMusicList().isEmpty());
        // The list of visible texts doubles as the failure message, so a missing title shows what
        // the feed did render.
        assertTrue(texts(feed).toString(), texts(feed).contains("山间来信（翻唱）"));
        assertTrue(texts(feed).contains("周一鸣"));

        // Scrolling the second row (position 1) into view is what starts playback. frames() drives
        // the smooth scroll, and waitFor polls until the player reports it is playing.
        feed.smoothScrollToPosition(1);
        frames();
        waitFor("the second recording to play", () -> AudioPlayer.get().isPlaying());
        // Song id 2 belongs to the row at position 1. The adapter's bean for that row also carries
        // the playing flag, read through rows().
        assertEquals(2L, AudioPlayer.get().getPlayMusic().getSongId());
        assertTrue(rows(feed).get(1).isPlay());

        // A click on ll_play of the row that is playing pauses it. It does not stop it, so
        // isPausing() is true and the row's flag drops back to false.
        click(row(feed, 1).findViewById(R.id.ll_play));
        assertTrue(AudioPlayer.get().isPausing());
        assertFalse(rows(feed).get(1).isPlay());
    }

    @Test
    public void rowButtonsFavourLocallyShareAndOpenTheAuthorsPage() {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        RecyclerView feed = openOriginals(main);
        // Taking the count of "likes" rows first lets the check after the click show that
        // favouring only changes the row, with no new server row.
        int favors = server.store().rows("likes").size();

        click(row(feed, 0).findViewById(R.id.ll_favor));
        assertTrue(rows(feed).get(0).isFavor());
        assertEquals(favors, server.store().rows("likes").size());

        // The share reaches the server asynchronously, so the test polls for a "shares" row that
        // ties user 1 to song 1, the song of row 0.
        click(row(feed, 0).findViewById(R.id.ll_share));
        waitFor("the share to be recorded", () -> !server.store().where("shares",
                r -> Store.s(r, "user_id").equals("1") && Store.s(r, "song_id").equals("1")).isEmpty());

        // Row 0's author is user "2", not the logged-in user "1", so the avatar leads to that
        // author's MyInfoActivity with userId "2".
        click(row(feed, 0).findViewById(R.id.iv_user_header));
        // getNextStartedActivity removes the intent from Robolectric's queue of started
        // activities; the target activity itself is not created.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("userId"));
    }

    @Test
    public void authorsAvatarAsksALoggedOutUserToLogIn() {
        // No logIn here, so tapping the avatar sends the user to LoginActivity instead of the
        // author's page.
        MainActivity main = (MainActivity) startApp();
        RecyclerView feed = openOriginals(main);
        click(row(feed, 0).findViewById(R.id.iv_user_header));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logged in there, the app's start screen (left menu included) shows the user.
        LoginActivity login = start(next);
        ((EditText) find(login, R.id.et_username)).setText("13800000001");
        ((EditText) find(login, R.id.et_password)).setText("123456");
        // The phone number and password typed above match a user in the server's data.
        click(find(login, R.id.bt_login));
        // The login finishes its activity once the server answers, so isFinishing() marks the end
        // of the request.
        waitFor("the login", login::isFinishing);
        // Robolectric does not return results between activities by itself. Handing the login's
        // result code and intent to main runs its result handling, which fills the left menu's
        // tv_name.
        shadowOf(main).receiveResult(next, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals("林小乐", ((TextView) find(main, R.id.tv_name)).getText().toString());
    }

    // ---- choose and favour an accompaniment ----

    @Test
    public void publishRecordPicksAPreviewedAccompanimentAndFavoursIt() {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        // ll_make opens the publish menu and ll_record chooses recording; startNext then gives the
        // AccompanyMainActivity that was launched.
        click(find(main, R.id.ll_make));
        click(find(main, R.id.ll_record));
        AccompanyMainActivity choose = startNext();
        // Tab type 0 is the list of all accompaniments. The test expects exactly three from the
        // server.
        RecyclerView all = accompaniments(choose, 0);
        waitFor("the accompaniments", () -> all.getAdapter().getItemCount() == 3);
        // row() only finds holders that are laid out, so position 1 is scrolled to and frames run
        // before its view is used.
        all.scrollToPosition(1);
        frames();
        assertTrue(texts(all).toString(), texts(all).contains("山间来信（伴奏）"));

        // Clicking a row previews it: the player plays song id 2, and the activity's header shows
        // that accompaniment's name.
        click(row(all, 1));
        waitFor("the preview", () -> AudioPlayer.get().isPlaying());
        assertEquals(2L, AudioPlayer.get().getPlayMusic().getSongId());
        assertEquals("山间来信（伴奏）", ((TextView) find(choose, R.id.tv_accompany_name)).getText().toString());

        // The heart posts a "bgm" like from user 1 for target 2. Requiring a size of exactly 1
        // also proves the click did not store it twice.
        click(row(all, 1).findViewById(R.id.iv_accompany_lover));
        waitFor("the favourite", () -> server.store().where("likes",
                r -> Store.s(r, "kind").equals("bgm") && Store.s(r, "user_id").equals("1") && Store.s(r, "target_id").equals("2")).size() == 1);
        // Switching to tab 1 creates the favourites fragment, so accompaniments(choose, 1) would
        // throw before this click and frames().
        click(((SmartTabLayout) find(choose, R.id.st_tab)).getTabAt(1));
        frames();
        RecyclerView favourites = accompaniments(choose, 1);
        ((SmartRefreshLayout) ((View) favourites.getParent())).autoRefresh();
        waitFor("the favourites", () -> favourites.getAdapter().getItemCount() == 2);
        favourites.scrollToPosition(1);
        frames();
        assertTrue(texts(favourites).toString(), texts(favourites).contains("山间来信（伴奏）"));

        // tv_make_music stops the preview and starts AddLyricActivity. The chosen bean travels as
        // the serializable "item" extra, with id "2", the one just previewed.
        click(find(choose, R.id.tv_make_music));
        assertFalse(AudioPlayer.get().isPlaying());
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(AddLyricActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", ((AccompanyMainBean.DataBean.ListBean) next.getSerializableExtra("item")).getId());
    }

    @Test
    public void makingMusicWithoutAnAccompanimentAsksForOne() {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.ll_make));
        click(find(main, R.id.ll_record));
        AccompanyMainActivity choose = startNext();
        // With no row previewed, the button only shows a toast and starts nothing, so the queue of
        // started activities stays empty.
        click(find(choose, R.id.tv_make_music));
        assertEquals("请选择伴奏", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(choose).getNextStartedActivity());
    }

    @Test
    public void publishingAsksALoggedOutUserToLogIn() {
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.ll_make));
        // Logged out, the "+" button goes straight to LoginActivity without opening the publish
        // menu.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- write lyrics, record over the accompaniment, upload ----

    @Test
    public void writeLyricsRecordOverTheAccompanimentPreviewAndUpload() throws Exception {
        logIn("1");
        // The storage and audio permissions are granted on the application shadow before the lyric
        // screen opens, so recording and file writes go ahead without a prompt. The test at 283
        // leaves them out and sees the request instead.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        AddLyricActivity lyrics = openAddLyric();
        // The host's player has buffered half of the accompaniment.
        MediaPlayer player = ReflectionHelpers.getField(AudioPlayer.get(), "mediaPlayer");
        // The player's buffering listener is read from the MediaPlayer inside AudioPlayer by
        // reflection and called with 50 percent, as the media framework would call it.
        ReflectionHelpers.<MediaPlayer.OnBufferingUpdateListener>getField(player, "mOnBufferingUpdateListener").onBufferingUpdate(player, 50);
        // 50 percent of the 4000 ms bar gives a secondary progress of 2000.
        assertEquals("half of the 4 s bar", 2000, ((SeekBar) find(lyrics, R.id.sb_pro)).getSecondaryProgress());
        ((EditText) find(lyrics, R.id.tv_lyric_title)).setText("夜色");
        // views() walks the lyric list depth-first, so the et_lyric fields come back in row order
        // and the first two become lines one and two.
        List<EditText> lines = views(find(lyrics, R.id.recycleView), R.id.et_lyric);
        lines.get(0).setText("第一句");
        lines.get(1).setText("第二句");
        click(find(lyrics, R.id.tv_start_make));
        RecordMusicActivity record = startNext();
        // Without the visibility that onScreen sends, the recording clock does not tick, and the
        // 12 seconds idled below would not count.
        onScreen(record);
        // The lyric lines typed on the previous screen are carried over and shown on the recording
        // screen.
        assertTrue(texts(find(record, R.id.recyclerView)).containsAll(Arrays.asList("第一句", "第二句")));

        // The start button asks for RecordingService to start. Robolectric only records that
        // start, and runStartedService runs it.
        click(find(record, R.id.iv_start_record));
        ServiceController<RecordingService> recorder = runStartedService();
        // The accompaniment chosen in openAddLyric was the first row, song id 1, and it plays
        // under the recording.
        waitFor("the accompaniment", () -> AudioPlayer.get().isPlaying());
        assertEquals(1L, AudioPlayer.get().getPlayMusic().getSongId());
        // Twelve seconds of main-looper time make the take longer than the 5-second take that the
        // test at 283 sees refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        // ll_record_ok stops RecordingService; the stop is then read from the application's queue
        // of stopped services.
        click(find(record, R.id.ll_record_ok));
        assertEquals(RecordingService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        // destroy() runs the service's teardown before the audio preferences are read.
        recorder.destroy();
        // The "sp_name_audio" preferences hold the take's file path and its length in
        // milliseconds. 12 s idled must give at least 12000.
        SharedPreferences audio = app().getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE);
        File take = new File(audio.getString("audio_path", ""));
        assertTrue(audio.getLong("elpased", 0) >= 12000);
        // The host's microphone: what MediaRecorder wrote to the file it was given.
        Files.write(take.toPath(), new byte[]{1, 2, 3, 4});
        // Finishing the take also stops the accompaniment in the shared player.
        assertFalse(AudioPlayer.get().isPlaying());

        RecordMusicUploadActivity upload = startNext();
        // rl_right starts a preview on the upload screen's own mMediaPlayer, whose data source
        // must be the file of the take.
        click(find(upload, R.id.rl_right));
        MediaPlayer preview = ReflectionHelpers.getField(upload, "mMediaPlayer");
        waitFor("the preview", preview::isPlaying);
        assertEquals(DataSource.toDataSource(take.getPath()), shadowOf(preview).getDataSource());

        // The cover picker is started for a result. The test answers it with a small file in the
        // cache directory that begins like a PNG file's signature.
        click(find(upload, R.id.iv_image));
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        File cover = new File(app().getCacheDir(), "cover.png");
        Files.write(cover.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
        ((EditText) find(upload, R.id.et_desc)).setText("第一次录唱");
        // The upload finishes the screen once the server accepts it, which waitFor uses as its
        // signal.
        click(find(upload, R.id.bt_upload));
        waitFor("the upload", upload::isFinishing);

        // The stored record links user 1 and accompaniment 1 with the typed name, intro and
        // lyrics. The lyrics are kept as a JSON array in line order.
        JsonObject made = server.store().where("records", r -> Store.s(r, "name").equals("夜色")).get(0);
        assertEquals("1", Store.s(made, "user_id"));
        assertEquals("1", Store.s(made, "bgm_id"));
        assertEquals("第一次录唱", Store.s(made, "intro"));
        assertEquals("[\"第一句\",\"第二句\"]", made.get("lyrics").toString());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The local take file is deleted after a successful upload.
        assertFalse(take.exists());

        // back on the recording screen, 录制 starts the next take
        click(find(record, R.id.iv_start_record));
        // The recording screen is still alive under the finished upload screen, so its start
        // button begins a second take.
        assertEquals("开始录音...", ShadowToast.getTextOfLatestToast());
        // which goes up without a cover picked: the server gives it the accompaniment's
        recorder = runStartedService();
        // Again more than the 5 seconds the test at 283 shows refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        click(find(record, R.id.ll_record_ok));
        recorder.destroy();
        // The path is read again because each take writes its own entry under "audio_path".
        Files.write(new File(audio.getString("audio_path", "")).toPath(), new byte[]{1, 2, 3, 4});
        RecordMusicUploadActivity second = startNext();
        click(find(second, R.id.bt_upload));
        waitFor("the second upload", second::isFinishing);
        // Two records with the same name show that the second upload, made with no cover, was
        // accepted and not merged with the first.
        assertEquals(2, server.store().where("records", r -> Store.s(r, "name").equals("夜色")).size());
    }

    @Test
    public void noSongNameNoRecordingAndNoShortTake() {
        // No permissions are granted here, so opening the lyric screen leads to a request that
        // includes RECORD_AUDIO.
        logIn("1");
        AddLyricActivity lyrics = openAddLyric();
        assertTrue(Arrays.asList(shadowOf(lyrics).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.RECORD_AUDIO));
        // The permission prompt is taken off the queue, so the null check below sees only what the
        // button starts.
        shadowOf(lyrics).getNextStartedActivity(); // the permission prompt

        // An empty song title stops the flow with a toast, and no activity is started.
        click(find(lyrics, R.id.tv_start_make));
        assertEquals("请输入歌名", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(lyrics).getNextStartedActivity());

        ((EditText) find(lyrics, R.id.tv_lyric_title)).setText("夜色");
        click(find(lyrics, R.id.tv_start_make));
        RecordMusicActivity record = startNext();
        // The take runs for only 5 seconds of looper time before ok is pressed.
        click(find(record, R.id.iv_start_record));
        runStartedService();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(find(record, R.id.ll_record_ok));
        // The short take is refused: the toast is shown, the service is not stopped and no upload
        // screen opens.
        assertEquals("录制时间不能小于10秒", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app()).getNextStoppedService());
        assertEquals(null, shadowOf(record).getNextStartedActivity());
        // the back key still leaves the screen
        record.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        record.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(record.isFinishing());
    }

    // ---- the message centre ----

    @Test
    public void messageTabListsInteractionsAndReadingThemClearsTheBadge() {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        // The badge on the main screen becomes visible once the unread count for user 1 has
        // loaded.
        TextView badge = find(main, R.id.tv_message_num);
        waitFor("the unread badge", () -> badge.getVisibility() == View.VISIBLE);
        MessageHomeFragment messages = openMessages(main);
        RecyclerView kinds = messages.getView().findViewById(R.id.recycleView);
        // User 1 has one kind of message, interactions, whose row shows the latest comment as its
        // preview.
        waitFor("the kinds of message", () -> kinds.getAdapter().getItemCount() == 1);
        frames();
        assertTrue(texts(kinds).toString(), texts(kinds).containsAll(Arrays.asList("互动消息", "周一鸣评论了你的动态：唱得不错，加油")));

        click(row(kinds, 0));
        // The list is started through the application context, so the intent is read from the
        // application shadow. setup() runs the activity up to resumed, and the controller is kept
        // to drive its teardown later.
        ActivityController<MessageListActivity> opened = Robolectric.buildActivity(MessageListActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup();
        MessageListActivity list = opened.get();
        RecyclerView notes = find(list, R.id.recycleView);
        waitFor("the comments and mentions", () -> notes.getAdapter().getItemCount() == 1);
        frames();
        assertTrue(texts(notes).toString(), texts(notes).containsAll(Arrays.asList("周一鸣", "周一鸣评论了你的动态：唱得不错，加油")));

        // Clicking the entry opens CommentActivity for item "4", the record the comment was made
        // on.
        click(row(notes, 0));
        Intent comment = shadowOf(list).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("4", comment.getStringExtra("id"));

        // rl_back only marks the list as finishing. The controller then runs pause, stop and
        // destroy, and only after that does the main screen's badge hide.
        click(find(list, R.id.rl_back));
        assertTrue(list.isFinishing());
        opened.pause().stop().destroy();
        waitFor("the badge to go", () -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void systemMessageFriendsAndFollowScreensOpenWithTheirTitles() {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        MessageHomeFragment messages = openMessages(main);
        View page = messages.getView();

        // The system-message row opens a detail screen whose content repeats the description shown
        // on the message home page.
        click(page.findViewById(R.id.rl_system_message));
        SystemMessageDetailActivity system = startNext();
        assertEquals("系统消息", ((TextView) find(system, R.id.tv_title)).getText().toString());
        assertEquals(((TextView) page.findViewById(R.id.tv_message_desc)).getText().toString(),
                ((TextView) find(system, R.id.tv_content)).getText().toString());

        click(page.findViewById(R.id.ll_message_friend));
        // shows() checks a screen's visible text. Each of these buttons opens a screen titled
        // after its section.
        assertTrue(shows(startNext(), "好友列表"));
        click(page.findViewById(R.id.ll_message_follow));
        assertTrue(shows(startNext(), "新增关注"));
        click(page.findViewById(R.id.ll_message_praise));
        assertTrue(shows(startNext(), "赞和收藏"));
        // ll_match and ll_add_friend belong to the main screen, not to the message page.
        click(find(main, R.id.ll_match));
        assertTrue(shows(startNext(), "灵魂匹配"));
        click(find(main, R.id.ll_add_friend));
        assertTrue(shows(startNext(), "添加好友"));
    }

    @Test
    public void aUserWithoutMessagesSeesTheEmptyList() {
        // User 4 has no messages, so after settle() the list of kinds stays empty and the comment
        // list shows rl_no_data.
        logIn("4");
        MainActivity main = (MainActivity) startApp();
        MessageHomeFragment messages = openMessages(main);
        settle(500);
        assertEquals(0, ((RecyclerView) messages.getView().findViewById(R.id.recycleView)).getAdapter().getItemCount());
        click(messages.getView().findViewById(R.id.ll_message_comment));
        MessageListActivity list = startNext();
        waitFor("the empty view", () -> find(list, R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertTrue(shows(list, "暂无数据"));
    }

    // ---- push: the device token, the push log, the receive toggle ----

    @Test
    public void logInSendsTheDeviceTokenThatPushRegistrationGave() {
        MainActivity main = (MainActivity) startApp();
        // settle() gives push registration time to hand its device token to MyApplication before
        // login.
        settle(300);
        String token = MyApplication.getInstance().getDeviceToken();
        assertFalse(token.isEmpty());
        // iv_minesetting opens the left menu, and its ll_login entry opens the login screen.
        click(find(main, R.id.iv_minesetting));
        click(find(main, R.id.ll_login));
        LoginActivity login = startNext();
        ((EditText) find(login, R.id.et_username)).setText("13800000002");
        ((EditText) find(login, R.id.et_password)).setText("123456");
        click(find(login, R.id.bt_login));
        // Login success is read from SPHelper's "is_login" flag, not from the activity finishing.
        waitFor("the login", () -> SPHelper.getInstance().getBoolean("is_login"));
        // Logging in sends the token with the credentials, and the server stores it on user 2's
        // row.
        assertEquals(token, Store.s(server.store().get("users", "2"), "device_token"));
    }

    @Test
    public void aPushIsStoredAndTheLeftMenuShowsThePushLog() {
        MainActivity main = (MainActivity) startApp();
        // The stored count is taken first because the push store may already hold messages from
        // the app's start.
        int stored = PushMessageStore.getInstance().queryMessages().size();
        // The host's part: the push SDK hands a message to the service the app registered.
        Robolectric.buildService(PushIntentService.class, new Intent(app(), PushIntentService.class)
                .putExtra("body", "{\"title\":\"新歌\"}")).create().startCommand(0, 1);
        // Running onStartCommand with a "body" extra hands the message to the service, which adds
        // one entry to the push store.
        waitFor("the push to be stored", () -> PushMessageStore.getInstance().queryMessages().size() == stored + 1);

        click(find(main, R.id.iv_minesetting));
        click(find(main, R.id.ll_set_message));
        MessageActivity log = startNext();
        RecyclerView entries = find(log, R.id.rc_message);
        // The log shows the server's push-log entries, two of them, read through the activity's
        // own adapter field.
        waitFor("the push log", () -> ReflectionHelpers.<MessageAdapter>getField(log, "adapter").getItemCount() == 2);
        frames();
        assertTrue(texts(entries).toString(), texts(entries).containsAll(Arrays.asList("签到有礼", "新专辑上线",
                "陈默新专辑《城市微光》已上线，快来收听。")));
    }

    @Test
    public void anEmptyPushLogSaysThereIsNoData() {
        // Emptying the server's "push_log" before start makes the log screen get an empty answer,
        // shown only as a toast.
        server.store().rows("push_log").clear();
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.iv_minesetting));
        click(find(main, R.id.ll_set_message));
        MessageActivity log = startNext();
        waitFor("the answer", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ReflectionHelpers.<MessageAdapter>getField(log, "adapter").getItemCount());
    }

    @Test
    public void settingsToggleReceivingPushes() {
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.iv_minesetting));
        click(find(main, R.id.ll_set_setting));
        SettingActivity settings = startNext();
        // The default passed to getBoolean is the opposite of the expected value, so each check
        // proves the click wrote "receive_enable" and did not just read an unset default.
        ImageView toggle = find(settings, R.id.iv_recieve_message);
        click(toggle);
        assertFalse(SPHelper.getInstance().getBoolean("receive_enable", true));
        assertEquals(R.drawable.toggle_no, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // One second of looper time passes before the second click flips the setting back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(toggle);
        assertTrue(SPHelper.getInstance().getBoolean("receive_enable", false));
        assertEquals(R.drawable.toggle_yes, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    // ---- helpers ----

    /** T2 "消息", which opens on its sub-tab 消息. */
    private static MessageHomeFragment openMessages(MainActivity main) {
        // ll_rank selects the message tab, and frames() lets its fragment commit. The home page
        // sits inside MessageMainFragment's child fragment manager.
        click(find(main, R.id.ll_rank));
        frames();
        MessageMainFragment tab = fragment(main.getSupportFragmentManager(), MessageMainFragment.class);
        return fragment(tab.getChildFragmentManager(), MessageHomeFragment.class);
    }

    /** Main → "+" → 录制 → the first accompaniment, heard → 制作. */
    private static AddLyricActivity openAddLyric() {
        // The first accompaniment is chosen, so the later records point at accompaniment id 1.
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.ll_make));
        click(find(main, R.id.ll_record));
        AccompanyMainActivity choose = startNext();
        RecyclerView all = accompaniments(choose, 0);
        waitFor("the accompaniments", () -> all.getAdapter().getItemCount() > 0);
        frames();
        click(row(all, 0));
        waitFor("the preview", () -> AudioPlayer.get().isPlaying());
        click(find(choose, R.id.tv_make_music));
        AddLyricActivity lyrics = startNext();
        frames();
        return lyrics;
    }

    /**
     * The host's part: the window manager tells the screen's window that it is on view (Robolectric
     * leaves windows not visible to the app), which the recording clock needs to tick.
     */
    private static void onScreen(Activity activity) {
        // The window is marked visible through its ViewRootImpl, and frames() lets the screen
        // react.
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        frames();
    }

    /** The host's part: runs the service that the app has just started. */
    private static ServiceController<RecordingService> runStartedService() {
        // Other services started earlier are skipped until the RecordingService start is found. If
        // none is queued, the null from an empty queue raises a NullPointerException and the test
        // fails.
        Intent started = shadowOf(app()).getNextStartedService();
        while (!started.getComponent().getClassName().equals(RecordingService.class.getName())) {
            started = shadowOf(app()).getNextStartedService();
        }
        // create() then startCommand with flags 0 and start id 1 runs the service as the system
        // would after startService.
        return Robolectric.buildService(RecordingService.class, started).create().startCommand(0, 1);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> List<T> views(View root, int id) {
        // Pre-order, depth-first: the root itself comes first if it matches, then each child
        // subtree in index order. For a list whose three rows each hold one et_lyric, the result
        // is those three fields in row order.
        List<T> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add((T) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The list of the accompaniment tab of that type (0 all, 1 favourites). */
    private static RecyclerView accompaniments(AccompanyMainActivity choose, int type) {
        // Each tab is an AccompanyListFragment told apart by its "type" argument. A tab whose
        // fragment has not been created yet leads to the AssertionError.
        for (Fragment f : choose.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccompanyListFragment && f.getArguments().getInt("type") == type) {
                return f.getView().findViewById(R.id.recycleView);
            }
        }
        throw new AssertionError("no accompaniment tab " + type);
    }

    /** T0 "首页", then its sub-tab "原创"; waits for the recordings. */
    private static RecyclerView openOriginals(MainActivity main) {
        // ll_music selects the home tab, and tab 1 of its SmartTabLayout is the originals feed.
        // frames() after each click lets the fragments commit and the pager settle.
        click(find(main, R.id.ll_music));
        frames();
        MusicHomeFragment home = fragment(main.getSupportFragmentManager(), MusicHomeFragment.class);
        SmartTabLayout tabs = home.getView().findViewById(R.id.st_tab);
        click(tabs.getTabAt(1));
        frames();
        MTimeFragment originals = fragment(home.getChildFragmentManager(), MTimeFragment.class);
        RecyclerView feed = originals.getView().findViewById(R.id.recycleView);
        waitFor("the recordings", () -> feed.getAdapter().getItemCount() > 0);
        frames();
        return feed;
    }

    /**
     * Runs the main looper for a second of frames with the clock going on. The host's drawing is
     * what moves a ViewPager along to a new page (computeScroll), so that is done here by hand.
     */
    private static void frames() {
        // 60 steps of 16 ms move the clock 960 ms, about one second at 60 frames. After each step,
        // every ViewPager in every window gets a computeScroll call.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                scrollPagers(root);
            }
        }
    }

    private static void scrollPagers(View view) {
        // The walk goes on into a pager's children, so pagers nested inside other pagers move too.
        if (view instanceof ViewPager) {
            view.computeScroll();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollPagers(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<MTimeBean.DataBean.ListBean> rows(RecyclerView feed) {
        // getData gives the adapter's beans, so the play and favour flags read here are the ones
        // the feed set on its rows.
        return ((BaseQuickAdapter<MTimeBean.DataBean.ListBean, ?>) feed.getAdapter()).getData();
    }

    private static View row(RecyclerView feed, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
        // scroll to the row and run frames() first.
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Music song(long id) {
        // Each song gets its own id, title and path; the id in the path's query string keeps the
        // three paths distinct.
        Music music = new Music();
        music.setSongId(id);
        music.setTitle("song " + id);
        music.setPath("http://api.example/Public/Uploads/music/1.wav?" + id);
        return music;
    }

}
