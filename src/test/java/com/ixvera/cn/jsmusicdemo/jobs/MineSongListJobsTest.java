/*
 * Drives the song-list (歌单) screens end to end under Robolectric against a stub server: each test
 * logs a user in or stays logged out, taps through the 我的 tab and the screens it opens as a user
 * would, then checks both the views and the rows held in the server's store. The tests share the
 * AudioPlayer singleton, whose queue feeds the play-all and recently-played cases, and the store,
 * whose seeded lists they rely on: user 1 owns gedan 4 (我喜欢的歌, holding 微光 and 夜航) and has
 * collected gedan 1 (通勤路上, owned by 音乐馆官方). Each startNext call comes right after the click that
 * opens a screen. Most server work is asynchronous, so results are awaited with waitFor rather
 * than read at once.
 */
package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AddSongActivity;
import com.ixvera.cn.jsmusicdemo.activity.AddSongListActivity;
import com.ixvera.cn.jsmusicdemo.activity.AddSongRecentListActivity;
import com.ixvera.cn.jsmusicdemo.activity.CreateSongList2Acitivity;
import com.ixvera.cn.jsmusicdemo.activity.GeDanMusicListActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.SearchSongActivity;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.utils.FileUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Song lists (歌单) — create, open and play, collect, add songs, edit, delete, submit, share, download. */
public class MineSongListJobsTest extends MineJobsBase {

    /** Opens a song list from its row on the "我的" tab, as the user does. */
    private GeDanMusicListActivity openListFromMine(String name) {
        // Goes through the 我的 tab instead of starting the list screen directly, so the list opens
        // with the same extras a real tap passes; the name must match the row's text exactly.
        MainActivity main = openMine();
        View mine = mineView(main);
        waitFor("the song list row", () -> texts(mine).contains(name));
        click(row(mine, name));
        GeDanMusicListActivity list = startNext();
        // Returns only once the adapter has at least one item, so callers can tap song rows at
        // once; a list with no songs would never pass this wait.
        waitFor("the list's songs", () -> ((RecyclerView) find(list, R.id.xrecycleView)).getAdapter().getItemCount() > 0);
        settle(200);
        return list;
    }

    /**
     * Reads a list's songs straight from the store: each gedan_songs row for the id is joined to
     * its songs row by song_id. Names come back in the order the store returns the link rows,
     * which the add-liked test relies on when it checks that a new song comes last.
     */
    private List<String> songsOfList(String gedanId) {
        List<String> out = new ArrayList<>();
        for (JsonObject r : server.store().where("gedan_songs", "gedan_id", gedanId)) {
            out.add(Store.s(server.store().get("songs", Store.s(r, "song_id")), "name"));
        }
        return out;
    }

    /**
     * Writes a real 8×8 red PNG, so the create screen can decode it into a drawable and upload it;
     * the same cache file is overwritten on each call.
     */
    private static Uri coverFile() throws Exception {
        File png = new File(app().getCacheDir(), "cover.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(png);
    }

    @Test
    public void createASongListWithTypeAndCover() throws Exception {
        // The header reads 我创建的歌单(1) because user 1 already owns one list before this one is made.
        logIn("1");
        MainActivity main = openMine();
        View mine = mineView(main);
        waitFor("my lists", () -> texts(mine).contains("我创建的歌单(1)"));
        click(row(mine, "我创建的歌单(1)").findViewById(R.id.ll_add));
        CreateSongList2Acitivity create = startNext();
        View screen = create.getWindow().getDecorView();
        // The tap on the type row sits inside the wait, so it is retried until the picker with the
        // 歌单类型 title has appeared.
        waitFor("the list types", () -> {
            click(find(create, R.id.rlSongType));
            return withText(screen, "歌单类型") != null;
        });
        NumberPicker wheel = findType(screen, NumberPicker.class);
        // Index 1 is the wheel's second entry; the test expects it to show as 流行 on screen and to
        // be saved as type_id 2.
        wheel.setValue(1);
        click(find(create, R.id.tv_finish));
        assertEquals("流行", ((TextView) find(create, R.id.tvGeDanType)).getText().toString());

        click(find(create, R.id.ivCover));
        // The cover tap launches a content picker for a result; receiveResult hands the cover file
        // back as if the user had chosen it.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(coverFile()));
        waitFor("the cover", () -> ((ImageView) find(create, R.id.ivCover)).getDrawable() != null);

        ((EditText) find(create, R.id.etGeDanTitle)).setText("跑步歌单");
        ((EditText) find(create, R.id.etSongDesc)).setText("跑步时听");
        click(find(create, R.id.btOk));
        // Creating the list is asynchronous, so the store is polled until a row with the new name
        // exists.
        waitFor("the new list", () -> !server.store().where("gedans", "name", "跑步歌单").isEmpty());
        JsonObject made = server.store().where("gedans", "name", "跑步歌单").get(0);
        assertEquals("1", Store.s(made, "user_id"));
        assertEquals("2", Store.s(made, "type_id"));
        // The image path under /Public/Uploads/ shows the cover was uploaded and its server path
        // stored, not the local file Uri.
        assertTrue(Store.s(made, "image").startsWith("/Public/Uploads/"));
        waitFor("the screen to close", create::isFinishing);
        assertEquals("创建成功", toast());
    }

    @Test
    public void aLoggedOutUserIsAskedToLogIn() {
        // No logIn here, so the header counts zero created lists and the add button must stop at a
        // toast without starting any screen.
        MainActivity main = openMine();
        View mine = mineView(main);
        click(row(mine, "我创建的歌单(0)").findViewById(R.id.ll_add));
        assertEquals("请登陆", toast());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aListNeedsACoverATypeAndATitle() throws Exception {
        logIn("1");
        MainActivity main = openMine();
        View mine = mineView(main);
        waitFor("my lists", () -> texts(mine).contains("我创建的歌单(1)"));
        click(row(mine, "我创建的歌单(1)").findViewById(R.id.ll_add));
        CreateSongList2Acitivity create = startNext();
        // Waits for the create screen to finish setting up before the first, deliberately empty,
        // submit.
        settle(500);
        click(find(create, R.id.btOk));
        // The checks run in a fixed order: cover, then type, then title, and each refusal is
        // asserted before the next field is filled.
        assertEquals("请上传封面", toast());
        click(find(create, R.id.ivCover));
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(coverFile()));
        waitFor("the cover", () -> ((ImageView) find(create, R.id.ivCover)).getDrawable() != null);
        click(find(create, R.id.btOk));
        assertEquals("选择歌单类型", toast());
        // Opening the type wheel and tapping finish without turning it accepts the wheel's current
        // value, which is enough to pass the type check.
        click(find(create, R.id.rlSongType));
        click(find(create, R.id.tv_finish));
        click(find(create, R.id.btOk));
        assertEquals("请输入歌单标题", toast());
        settle(300);
        // After settling, user 1 still owns exactly one list, so none of the refused submits
        // created a row.
        assertEquals(1, server.store().where("gedans", "user_id", "1").size());
    }

    private static <T extends View> T findType(View root, Class<T> type) {
        // Class.cast(null) returns null, so this yields null when no view of the type exists under
        // root.
        return type.cast(first(root, type::isInstance));
    }

    @Test
    public void openMyListPlayOneThenPlayAllReplacesTheQueue() {
        logIn("1");
        GeDanMusicListActivity list = openListFromMine("我喜欢的歌");
        View screen = list.getWindow().getDecorView();
        assertTrue(texts(screen).containsAll(Arrays.asList("微光", "夜航", "林小乐")));
        // The add button shows because user 1 owns this list.
        assertEquals(View.VISIBLE, find(list, R.id.bt_add).getVisibility());

        // Tapping a single song row starts playing that song.
        click(row(screen, "夜航"));
        waitFor("the tapped song to play", () -> AudioPlayer.get().isPlaying());
        assertEquals("夜航", AudioPlayer.get().getPlayMusic().getTitle());

        // Two unrelated songs are queued first; play-all must replace them, so a queue of exactly
        // two titles starting at 微光 proves the extra songs were dropped.
        AudioPlayer.get().add(song(7, "Midnight Drive", "Luna", 1));
        AudioPlayer.get().add(song(8, "Neon Rain", "Luna", 2));
        click(find(list, R.id.iv_play_all));
        waitFor("the first song to play", () -> AudioPlayer.get().isPlaying() && queueTitles().size() == 2
                && "微光".equals(AudioPlayer.get().getPlayMusic().getTitle()));
        assertTrue(queueTitles().containsAll(Arrays.asList("微光", "夜航")));
    }

    @Test
    public void aPublishedListOfAnotherUserOffersNoEditing() {
        logIn("1");
        GeDanMusicListActivity list = openListFromMine("通勤路上");
        // 通勤路上 belongs to another user, so both the add button and the owner's options are hidden.
        assertEquals(View.GONE, find(list, R.id.bt_add).getVisibility());
        assertEquals(View.GONE, find(list, R.id.iv_more).getVisibility());
        assertEquals("音乐馆官方", ((TextView) find(list, R.id.user_name)).getText().toString());
    }

    @Test
    public void theHeartCollectsAndDropsTheList() {
        logIn("1");
        GeDanMusicListActivity list = openListFromMine("通勤路上");
        ImageView heart = find(list, R.id.iv_xin);
        // The red heart shows because user 1 has already collected gedan 1; getCreatedFromResId
        // tells which mipmap the background was built from.
        assertEquals(R.mipmap.hongxin, shadowOf(heart.getBackground()).getCreatedFromResId());

        // The same row toggles: the first tap removes the like joining user 1 to gedan 1 and shows
        // the empty heart, and the second tap restores both.
        click(find(list, R.id.ll_shou_cang));
        waitFor("the collect to drop", () -> !server.store().liked("gedan", "1", "1"));
        assertEquals(R.mipmap.xin, shadowOf(heart.getBackground()).getCreatedFromResId());
        click(find(list, R.id.ll_shou_cang));
        waitFor("the collect", () -> server.store().liked("gedan", "1", "1"));
        assertEquals(R.mipmap.hongxin, shadowOf(heart.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theMineRowDropsACollectedList() {
        logIn("1");
        MainActivity main = openMine();
        View mine = mineView(main);
        waitFor("the collected list", () -> texts(mine).contains("通勤路上"));
        // On a collected list's 我的 row, the first menu item drops the collect; the header count
        // then falls to (0).
        click(row(mine, "通勤路上").findViewById(R.id.iv_more));
        chooseItem(0);
        waitFor("the collect to drop", () -> !server.store().liked("gedan", "1", "1"));
        waitFor("the row to go", () -> !texts(mine).contains("通勤路上"));
        assertTrue(texts(mine).contains("我收藏的歌单(0)"));
    }

    @Test
    public void addSongsFoundBySearch() {
        logIn("1");
        GeDanMusicListActivity list = openListFromMine("我喜欢的歌");
        click(find(list, R.id.bt_add));
        AddSongActivity add = startNext();
        ((EditText) find(add, R.id.et_search_content)).setText("山");
        click(find(add, R.id.rl_search));
        SearchSongActivity search = startNext();
        View screen = search.getWindow().getDecorView();
        waitFor("the found songs", () -> texts(screen).contains("山间来信"));
        // The circle marks the song for adding, and rl_right sends the selection.
        click(row(screen, "山间来信").findViewById(R.id.iv_circle));
        click(find(search, R.id.rl_right));
        waitFor("the answer", () -> "添加成功".equals(toast()));
        assertTrue(songsOfList("4").contains("山间来信"));
        // The list screen left underneath reloads its songs after the add, without being reopened.
        waitFor("the list screen to reload", () -> texts(list.getWindow().getDecorView()).contains("山间来信"));
    }

    @Test
    public void addLikedSongsAllSelected() {
        logIn("1");
        GeDanMusicListActivity list = openListFromMine("我喜欢的歌");
        click(find(list, R.id.bt_add));
        AddSongActivity add = startNext();
        click(find(add, R.id.rl_like));
        AddSongListActivity liked = startNext();
        View screen = liked.getWindow().getDecorView();
        waitFor("the liked songs", () -> texts(screen).contains("山间来信"));
        // find returns the first iv_circle on the screen, which here is the one tapped.
        click(find(liked, R.id.iv_circle));
        click(find(liked, R.id.rl_right));
        waitFor("the song in the list", () -> songsOfList("4").contains("山间来信"));
        // The new song is appended after the list's two existing songs.
        assertEquals(Arrays.asList("微光", "夜航", "山间来信"), songsOfList("4"));
    }

    @Test
    public void addRecentlyPlayedSongs() {
        logIn("1");
        GeDanMusicListActivity list = openListFromMine("我喜欢的歌");
        // Songs added to the player's queue are what the recently-played screen offers.
        AudioPlayer.get().add(song(8, "Neon Rain", "Luna Park", 2));
        // a title ending in a hyphen is listed too
        AudioPlayer.get().add(song(9, "Night Drive-", "Luna Park", 2));
        click(find(list, R.id.bt_add));
        AddSongActivity add = startNext();
        click(find(add, R.id.rl_recent));
        AddSongRecentListActivity recent = startNext();
        View screen = recent.getWindow().getDecorView();
        // Asserted straight away, with no wait, so the recently-played rows are expected to be
        // present as soon as the screen starts.
        assertTrue(texts(screen).contains("最近播放"));
        click(row(screen, "Neon Rain").findViewById(R.id.iv_circle));
        click(find(recent, R.id.rl_right));
        waitFor("the song in the list", () -> songsOfList("4").contains("Neon Rain"));
    }

    @Test
    public void songsAlreadyInTheListAreRefused() {
        logIn("1");
        GeDanMusicListActivity list = openListFromMine("我喜欢的歌");
        AudioPlayer.get().add(song(1, "微光", "陈默", 1));
        click(find(list, R.id.bt_add));
        AddSongActivity add = startNext();
        // An empty search box is refused with a toast, and no search screen is started.
        click(find(add, R.id.rl_search));
        assertEquals("请输入搜索内容", toast());
        click(find(add, R.id.rl_recent));
        AddSongRecentListActivity recent = startNext();
        // 微光 was queued just above and is already in gedan 4, so selecting it must be refused.
        click(find(recent, R.id.iv_circle));
        click(find(recent, R.id.rl_right));
        waitFor("the refusal", () -> "歌曲已在歌单中".equals(toast()));
        // The list keeps its two songs in their original order.
        assertEquals(Arrays.asList("微光", "夜航"), songsOfList("4"));
    }

    /** Opens the owner's options panel of the list screen. */
    private static void options(GeDanMusicListActivity list) {
        click(find(list, R.id.iv_more));
    }

    @Test
    public void editMyList() {
        logIn("1");
        GeDanMusicListActivity list = openListFromMine("我喜欢的歌");
        options(list);
        click(find(list, R.id.llEdit));
        // The options panel's edit entry reuses the create screen, filled from the existing list.
        CreateSongList2Acitivity edit = startNext();
        assertEquals("我喜欢的歌", ((EditText) find(edit, R.id.etGeDanTitle)).getText().toString());
        assertEquals("流行", ((TextView) find(edit, R.id.tvGeDanType)).getText().toString());
        // The cover is loaded asynchronously, so the test waits for it before saving.
        waitFor("the cover", () -> ((ImageView) find(edit, R.id.ivCover)).getDrawable() != null);
        ((EditText) find(edit, R.id.etGeDanTitle)).setText("夜里的歌");
        click(find(edit, R.id.btOk));
        // Polls the store until gedan 4 carries the new name, then checks the edit screen closes
        // and the list screen's title follows.
        waitFor("the new name", () -> "夜里的歌".equals(data(d -> Store.s(d.get("gedans", "4"), "name"))));
        waitFor("the screen to close", edit::isFinishing);
        assertEquals("编辑成功", toast());
        waitFor("the list screen to show it", () -> "夜里的歌".equals(((TextView) find(list, R.id.tv_title)).getText().toString()));
    }

    @Test
    public void deleteMyListFromItsScreen() {
        logIn("1");
        GeDanMusicListActivity list = openListFromMine("我喜欢的歌");
        options(list);
        // The test takes no confirm step: the tap alone removes gedan 4 and closes the screen.
        click(find(list, R.id.llDel));
        waitFor("the list to go", () -> server.store().get("gedans", "4") == null);
        waitFor("the screen to close", list::isFinishing);
        assertEquals("删除成功", toast());
    }

    @Test
    public void deleteMyListFromItsMineRow() {
        logIn("1");
        MainActivity main = openMine();
        View mine = mineView(main);
        waitFor("my list", () -> texts(mine).contains("我喜欢的歌"));
        click(row(mine, "我喜欢的歌").findViewById(R.id.iv_more));
        // On the owner's own list row, the first menu item deletes the list, whereas on a
        // collected row it drops the collect.
        chooseItem(0);
        waitFor("the list to go", () -> server.store().get("gedans", "4") == null);
        waitFor("the row to go", () -> !texts(mine).contains("我喜欢的歌"));
        // The created-lists count drops from one to zero.
        assertTrue(texts(mine).contains("我创建的歌单(0)"));
    }

    @Test
    public void submitMyListForPublishing() {
        logIn("1");
        GeDanMusicListActivity list = openListFromMine("我喜欢的歌");
        options(list);
        click(find(list, R.id.llSubmission));
        waitFor("the answer", () -> "投稿成功".equals(toast()));
        // Submitting moves the list's state in the store to 2.
        assertEquals("2", Store.s(server.store().get("gedans", "4"), "state"));
    }

    @Test
    public void shareAListAfterConfirming() {
        logIn("1");
        GeDanMusicListActivity list = openListFromMine("通勤路上");
        click(find(list, R.id.ll_fen_xiang));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Share asks first; the test only checks that confirming closes the question.
        assertTrue(texts(ask.getWindow().getDecorView()).contains("确定分享此歌单?"));
        confirm();
        settle(200);
        assertFalse(ask.isShowing());
    }

    @Test
    public void downloadTheWholeList() {
        logIn("1");
        GeDanMusicListActivity list = openListFromMine("我喜欢的歌");
        click(find(list, R.id.ll_xia_zai));
        // Download asks for confirmation before fetching every song of the list.
        confirm();
        // Expected paths come from the app's own naming rule, which takes the artist and then the
        // title.
        File one = new File(FileUtils.getMusicDir(), FileUtils.getMp3FileName("陈默", "微光"));
        File two = new File(FileUtils.getMusicDir(), FileUtils.getMp3FileName("陈默", "夜航"));
        // Non-empty files show that both downloads wrote data.
        waitForDownloads("both songs on the device", () -> one.length() > 0 && two.length() > 0);
    }
}
