/*
 * Robolectric tests that drive the app's music-circle screens against a stub server and check the
 * toasts, screens and server store rows that result. Each test logs in, starts the app, taps
 * through the real views, and uses waitFor to let the network and the main looper catch up before
 * asserting. Image posts need addPicture followed by pickImages, which answers the gallery intent
 * through MediaStoreProvider; the static paths map links the two. Video posts go through
 * answerCamera, which writes a clip file and sets the duration that ShadowMediaPlayer reports for
 * it.
 */
package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AddMusicFriendActivity;
import com.ixvera.cn.jsmusicdemo.activity.CommentActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.MyInfoActivity;
import com.ixvera.cn.jsmusicdemo.activity.video.PlayVideoListActivity;
import com.ixvera.cn.jsmusicdemo.activity.video.PushVideoActivity;
import com.ixvera.cn.jsmusicdemo.bean.VideoBean;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFriendMainFragment;
import com.ixvera.cn.jsmusicdemo.fragment.video.VideoListFragment;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.utils.primission.PermissionsActivity;
import com.yzs.imageshowpickerview.ImageShowPickerView;

import cn.jzvd.Jzvd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import stubserver.Store;

/** The music circle: posting pictures and videos, the video feed and users' home pages. */
public class SocialMediaJobsTest extends SocialTestBase {

    @Test
    public void publishATextAndImagePost() throws Exception {
        // User 1 is logged in before the app starts, so the stored post's user_id is expected to
        // be 1.
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.ll_make));
        click(find(main, R.id.ll_text));
        // ll_make followed by ll_text opens the publish screen; startNext returns the activity the
        // last tap started.
        AddMusicFriendActivity add = startNext();
        RecyclerView cates = find(add, R.id.rv_music_class);
        // The later taps on rows 0 and 3 rely on all four categories being loaded first.
        waitFor("the categories", () -> quick(cates).getData().size() == 4);
        // The location stand-in has no fix: its one error is only shown.
        assertEquals("定位失败：没有可用的定位服务", ShadowToast.getTextOfLatestToast());

        // The first pick asks for the storage and camera permissions; once granted the picker opens.
        addPicture(add);
        // Without permissions, the first addPicture starts PermissionsActivity for a result, and
        // the test launches that activity from the same intent.
        ShadowActivity.IntentForResult ask = shadowOf(add).getNextStartedActivityForResult();
        PermissionsActivity permissions = start(ask.intent);
        shadowOf(app()).grantPermissions(PERMISSIONS);
        // Permissions are granted in the shadow app and also reported as granted, so
        // PermissionsActivity finishes with a result.
        permissions.onRequestPermissionsResult(0, PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(permissions.isFinishing());
        // Handing that result back to the publish screen makes it open the picker that pickImages
        // answers next.
        shadowOf(add).receiveResult(ask.intent, shadowOf(permissions).getResultCode(), shadowOf(permissions).getResultIntent());
        pickImages(add, image("a.png"));
        // A second pick of two more pictures adds just those two.
        addPicture(add);
        // With one picture already in the grid, addPicture taps cell 1 of row 0, and these two
        // files are added after it.
        pickImages(add, image("b.png"), image("c.png"));
        ImageShowPickerView pictures = find(add, R.id.add_pic);
        assertEquals(3, pictures.getDataList().size());
        ((EditText) find(add, R.id.et_title)).setText("周末的排练");
        ((EditText) find(add, R.id.et_content)).setText("乐队第一次合练，录了三张照片。");
        // Rows 0 and 3 are the first and fourth categories, which the store check expects as ids
        // 1,4 in that order.
        click(row(cates, 0));
        click(row(cates, 3));
        click(find(add, R.id.tv_fa_bu));
        waitFor("the post to be sent", add::isFinishing);
        assertEquals("发表成功！", ShadowToast.getTextOfLatestToast());

        // The post just sent is taken as the first of Store.newest's rows.
        JsonObject post = Store.newest(server.store().rows("posts")).get(0);
        assertEquals("周末的排练", Store.s(post, "title"));
        assertEquals("乐队第一次合练，录了三张照片。", Store.s(post, "content"));
        assertEquals("1", Store.s(post, "user_id"));
        assertEquals("1,4", Store.s(post, "cate_ids"));
        assertEquals(3, Store.strings(post, "images").size());
    }

    @Test
    public void aPostNeedsImagesAndOneToThreeCategories() throws Exception {
        logIn("1");
        // Permissions are granted up front, so addPicture opens the picker directly with no
        // PermissionsActivity step.
        shadowOf(app()).grantPermissions(PERMISSIONS);
        MainActivity main = (MainActivity) startApp();
        // The circle tab's own 发布动态 bar.
        click(find(main, R.id.ll_tu));
        AddMusicFriendActivity add = startNext();
        RecyclerView cates = find(add, R.id.rv_music_class);
        waitFor("the categories", () -> quick(cates).getData().size() == 4);
        // The row count is taken now so the test can show later that none of the refused attempts
        // stored a post.
        int posts = server.store().rows("posts").size();
        ((EditText) find(add, R.id.et_title)).setText("标题");
        ((EditText) find(add, R.id.et_content)).setText("内容");

        // With title and content set but no picture, the image check is the first to fail.
        click(find(add, R.id.tv_fa_bu));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        addPicture(add);
        pickImages(add, image("a.png"));
        // Once a picture is added, the category check fails next.
        click(find(add, R.id.tv_fa_bu));
        assertEquals("请选择分类!", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 4; i++) {
            click(row(cates, i));
        }
        // The fourth tap is refused with this toast, so at most three categories stay selected.
        assertEquals("最多选择三个分类!", ShadowToast.getTextOfLatestToast());
        // Lets any late request run before the count is compared.
        settle(300);
        assertEquals(posts, server.store().rows("posts").size());

        // Back asks first; 保存 leaves.
        add.onBackPressed();
        // The exit confirmation is the latest popup window; its content view holds the save
        // button.
        PopupWindow confirm = shadowOf(app()).getLatestPopupWindow();
        assertTrue(allTexts(confirm.getContentView()).contains("是否确定退出？"));
        click(confirm.getContentView().findViewById(R.id.tv_save));
        assertTrue(add.isFinishing());
    }

    @Test
    public void watchTheVideoFeedFromTheHotTab() {
        logIn("1");
        // Twenty visible videos by user 3, so the hot grid's first page is expected to hold
        // exactly 20.
        for (int i = 0; i < 20; i++) {
            server.store().add("videos", Store.o("user_id", "3", "name", "练习" + i, "url", "/Public/Uploads/video/2.mp4",
                    "thumb", "/Public/Uploads/cover/7.png", "show_status", "1"));
        }
        MainActivity main = (MainActivity) startApp();
        MusicFriendMainFragment circle = circle(main);
        // Tab 0 of the circle's tab strip is the hot tab this test opens.
        click(tab(circle.getView(), 0));
        frames(main);
        // The grid belongs to the VideoListFragment among the circle's child fragments.
        RecyclerView grid = list(circle.getChildFragmentManager(), VideoListFragment.class, R.id.recycleView);
        waitFor("the hot videos", () -> quick(grid).getData().size() == 20);
        // The first video is kept so the feed's first page and the player can be compared with it.
        VideoBean.DataBean.ListBean tapped = (VideoBean.DataBean.ListBean) quick(grid).getData().get(0);
        click(grid.getChildAt(0));
        PlayVideoListActivity play = startNext();
        RecyclerView pages = find(play, R.id.recycleView);
        // The tapped video first, then the rest of the feed without it.
        waitFor("the video feed", () -> quick(pages).getData().size() == 20);
        assertEquals(tapped.getId(), ((VideoBean.DataBean.ListBean) quick(pages).getData().get(0)).getId());
        // Jzvd.CURRENT_JZVD is read as the player that started, and its current URL must be the
        // tapped video's URL.
        waitFor("auto-play", () -> Jzvd.CURRENT_JZVD != null);
        assertEquals(tapped.getUrl(), Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString());
        assertEquals(tapped.getName(), ((TextView) pages.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // 评论 and 礼物 do nothing yet.
        click(pages.getChildAt(0).findViewById(R.id.iv_comment));
        click(pages.getChildAt(0).findViewById(R.id.iv_gift));
        // Neither tap starts an activity, and the feed screen stays open.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        assertTrue(!play.isFinishing());

        // The heart changes on this screen only.
        click(pages.getChildAt(0).findViewById(R.id.iv_favor));
        // The row's local bean switches to favoured while the store keeps zero likes for the
        // video.
        assertEquals(1, ((VideoBean.DataBean.ListBean) quick(pages).getData().get(0)).getIsFavor());
        assertEquals(0, server.store().likes("video", tapped.getId()));

        click(pages.getChildAt(0).findViewById(R.id.iv_header));
        MyInfoActivity home = startNext();
        // The home page is opened with the video owner's id under the userId extra.
        assertEquals(tapped.getU_id(), home.getIntent().getStringExtra("userId"));
        assertEquals(1, ((ViewPager) find(home, R.id.vp_pager)).getCurrentItem());

        // The feed's end loads its next page: the two oldest videos, and the tapped one is not added again.
        pages.scrollToPosition(19);
        // The wait only needs 22 or more rows; the assertion then fixes the count at exactly 22,
        // so a tapped video added again would fail it.
        waitFor("the next page", () -> quick(pages).getData().size() >= 22);
        assertEquals(22, quick(pages).getData().size());
    }

    @Test
    public void publishAVideoFromTheCamera() throws Exception {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        // 12000 ms lies inside the accepted range of 5 seconds to 5 minutes, so this clip passes
        // the duration check.
        PushVideoActivity push = recordVideo(main, 12000);
        ((EditText) find(push, R.id.et_desc)).setText("周末的弹唱");
        click(find(push, R.id.bt_push));
        waitFor("the upload", push::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject video = Store.newest(server.store().rows("videos")).get(0);
        assertEquals("周末的弹唱", Store.s(video, "name"));
        assertEquals("1", Store.s(video, "user_id"));
        assertEquals("1", Store.s(video, "show_status"));
        // Only the folder of the stored URL is checked, not the file name.
        assertTrue(Store.s(video, "url").startsWith("/Public/Uploads/video/"));
    }

    @Test
    public void aVideoNeedsADescriptionAndFiveSecondsToFiveMinutesAndAFailedUploadSaysSo() throws Exception {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        int videos = server.store().rows("videos").size();
        // Mine ▸ 视频管理 opens the camera the same way.
        click(find(main, R.id.ll_mine));
        frames(main);
        click(main.findViewById(R.id.ll_mine_video_manager));
        // A 4-second clip is below the 5-second minimum.
        PushVideoActivity push = answerCamera(main, 4000);
        // With an empty description, the description check comes before the duration check.
        click(find(push, R.id.bt_push));
        assertEquals("请添加描述信息", ShadowToast.getTextOfLatestToast());
        ((EditText) find(push, R.id.et_desc)).setText("太短了");
        click(find(push, R.id.bt_push));
        assertEquals("视频时间要大于5秒且小于5分钟", ShadowToast.getTextOfLatestToast());

        // 301000 ms is one second over 5 minutes (300000 ms).
        push = recordVideo(main, 301000);
        ((EditText) find(push, R.id.et_desc)).setText("太长了");
        click(find(push, R.id.bt_push));
        assertEquals("视频时间要大于5秒且小于5分钟", ShadowToast.getTextOfLatestToast());
        settle(300);
        // Neither rejected clip added a row.
        assertEquals(videos, server.store().rows("videos").size());

        push = recordVideo(main, 12000);
        ((EditText) find(push, R.id.et_desc)).setText("断网了");
        // The clip is valid, so only the stopped server can make this upload fail.
        server.stop(); // the network is gone
        click(find(push, R.id.bt_push));
        // The progress dialog is captured right after the tap so the wait can watch it close.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("the failed upload", () -> !progress.isShowing());
        // Runs three seconds of main-looper time after the dialog closes, so main-thread work
        // still pending is done before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownHomePageWithItsFiveTabs() throws Exception {
        // User 2 owns this home page; the album added for user 2 supplies the fifth tab's expected
        // text.
        logIn("2");
        server.store().add("albums", Store.o("user_id", "2", "name", "周一鸣作品集", "image", "/Public/Uploads/cover/3.png"));
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.ll_mine));
        frames(main);
        // The mine page's view is built asynchronously, so the test waits for the home-page entry
        // before tapping it.
        waitFor("the mine tab", () -> main.findViewById(R.id.ll_wozhuye) != null);
        click(main.findViewById(R.id.ll_wozhuye));
        MyInfoActivity home = startNext();
        waitFor("the profile", () -> "周一鸣".equals(((TextView) find(home, R.id.tv_myinfo_nickname)).getText().toString()));
        // Following 1, fans 2 and likes 2 are the counts the stub data gives user 2; on one's own
        // page the follow button is gone and rl_myinfo_v shows.
        assertEquals("1", ((TextView) find(home, R.id.tv_myinfo_guanzhu)).getText().toString());
        assertEquals("2", ((TextView) find(home, R.id.tv_myinfo_fensi)).getText().toString());
        assertEquals("2", ((TextView) find(home, R.id.tv_myinfo_dianzan)).getText().toString());
        assertEquals(View.VISIBLE, find(home, R.id.rl_myinfo_v).getVisibility());
        assertEquals(View.GONE, find(home, R.id.tv_to_guanzhu).getVisibility());

        ViewPager pager = find(home, R.id.vp_pager);
        assertEquals(5, pager.getAdapter().getCount());
        String[] expected = {"新歌《微光》试听", "《微光》现场", "本周歌单推荐", "山间来信（翻唱）", "周一鸣作品集"};
        for (int i = 0; i < 5; i++) {
            click(tab(home.getWindow().getDecorView(), i));
            frames(home);
            // A local copy is needed because the lambda can't capture the changing loop index.
            String text = expected[i];
            // Each tab passes once its visible page holds that tab's expected title.
            waitFor("tab " + i, () -> allTexts(shown(home.getSupportFragmentManager()).getView()).toString().contains(text));
        }

        // 收藏: unliking the only favourite leaves the tab empty.
        click(tab(home.getWindow().getDecorView(), 2));
        frames(home);
        answered(); // the page made again shows its old rows until its own load is answered
        View favourites = shown(home.getSupportFragmentManager()).getView();
        // Taps the favour control on the first row of the favourites list.
        click(((RecyclerView) favourites.findViewById(R.id.recycleView)).getChildAt(0).findViewById(R.id.ll_favor));
        waitFor("the unlike", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // The favourites view is captured once, and the wait ends when the unliked title is no
        // longer in it.
        waitFor("the emptied tab", () -> !allTexts(favourites).contains("本周歌单推荐"));

        // A video opens the feed of this user's videos.
        click(tab(home.getWindow().getDecorView(), 1));
        frames(home);
        RecyclerView videos = shown(home.getSupportFragmentManager()).getView().findViewById(R.id.recycleView);
        click(videos.getChildAt(0));
        PlayVideoListActivity play = startNext();
        RecyclerView pages = find(play, R.id.recycleView);
        // From the home page the feed holds just this user's one video.
        waitFor("the user's videos", () -> quick(pages).getData().size() == 1);
        assertEquals("《微光》现场", ((VideoBean.DataBean.ListBean) quick(pages).getData().get(0)).getName());

        // A recording plays and opens the player.
        click(tab(home.getWindow().getDecorView(), 3));
        frames(home);
        RecyclerView recordings = shown(home.getSupportFragmentManager()).getView().findViewById(R.id.recycleView);
        click(recordings.getChildAt(0));
        // AudioPlayer.get() is read as the player's current track, which must become the tapped
        // recording.
        waitFor("the recording to play", () -> AudioPlayer.get().getPlayMusic() != null
                && "山间来信（翻唱）".equals(AudioPlayer.get().getPlayMusic().getTitle()));
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.Play2Activity",
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherUsersHomeFromACommentCanBeFollowed() {
        // User 4 opens post 1 through the 发现 feed.
        logIn("4");
        CommentActivity post = openPost("1");
        RecyclerView comments = find(post, R.id.rv_comment);
        // comments() flattens comments and their replies, so five counts both kinds.
        waitFor("the comments", () -> comments(comments).size() == 5);
        // "求伴奏" is by user 3, whom user 4 does not follow.
        click(row(comments, 0).findViewById(R.id.civ_photo_header));
        MyInfoActivity home = startNext();
        TextView follow = find(home, R.id.tv_to_guanzhu);
        waitFor("the profile", () -> "夏天的风".equals(((TextView) find(home, R.id.tv_myinfo_nickname)).getText().toString()));
        // On another user's page the follow button shows 关注 and rl_myinfo_v is hidden, the
        // opposite of the own page.
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals("关注", follow.getText().toString());
        assertEquals(View.GONE, find(home, R.id.rl_myinfo_v).getVisibility());
        click(follow);
        waitFor("following", () -> "已关注".equals(follow.getText().toString()));
        // The store records the follow as user 4 liking user 3 under the user kind.
        assertTrue(server.store().liked("user", "4", "3"));
    }

    // ---- helpers ----

    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** A small picture file, as a camera or gallery holds one. */
    private static File image(String name) throws Exception {
        // An 8×8 ARGB PNG in the app's external files dir; it is overwritten if a file with that
        // name exists.
        File file = new File(app().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Answers the picker the activity has started the way the system's picker does: the picked
     * images as media-store content Uris, whose files the media store names.
     */
    /** A tap on the add cell of the picture grid (the cell after its pictures, four to a row). */
    private static void addPicture(Activity activity) {
        ImageShowPickerView grid = activity.findViewById(R.id.add_pic);
        int n = grid.getDataList().size();
        // The grid has four cells to a row, so the add cell for n pictures is row n/4, column n%4:
        // n=1 gives row 0, column 1, and n=4 gives row 1, column 0.
        click(((ViewGroup) grid.getChildAt(n / 4)).getChildAt(n % 4));
    }

    private static void pickImages(Activity activity, File... files) {
        // The picker must be the activity's most recent start-for-result, as a GET_CONTENT intent.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Registers MediaStoreProvider under the media store authority, so the app's queries on
        // the Uris below reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Intent result = new Intent();
        ClipData clip = null;
        for (File f : files) {
            // Each Uri takes the paths map's size as its number, so the numbers keep counting
            // across picks; from an empty map, a.png gets 0, then b.png and c.png get 1 and 2.
            Uri uri = Uri.parse("content://media/external/images/media/" + MediaStoreProvider.paths.size());
            MediaStoreProvider.paths.put(uri.toString(), f.getAbsolutePath());
            // The first Uri creates the ClipData and each later one is added to it, so several
            // images arrive in one result.
            if (clip == null) {
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        result.setClipData(clip);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        // Idling the main looper lets the activity handle the result before the test checks the
        // grid.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system's media store, as far as the picked images go: a content Uri gives its file in _data. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Maps each Uri string to a file path; pickImages writes it and query reads it, and
         * nothing shown ever clears it.
         */
        static final Map<String, String> paths = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A one-row cursor with only the DATA column; an unknown Uri gives a row whose path is
            // null.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {paths.get(uri.toString())});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is reported as a PNG image.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported and change nothing.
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

    /**
     * "+" ▸ MV: the camera records a clip of the given length (the camera's answer is a file Uri
     * of the clip), and the app opens its publish screen on it.
     */
    private static PushVideoActivity recordVideo(MainActivity main, int millis) throws Exception {
        click(find(main, R.id.ll_make));
        // The "+" button followed by MV fires the video capture intent.
        click(find(main, R.id.ll_mv));
        return answerCamera(main, millis);
    }

    /** The camera that the app has opened records a clip of the given length. */
    private static PushVideoActivity answerCamera(MainActivity main, int millis) throws Exception {
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        // The capture intent must be the main activity's latest start-for-result.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        // The clip's name includes its length, and its content is 2048 zero bytes; only the
        // duration set next matters to the app.
        File clip = new File(app().getExternalFilesDir(null), "clip" + millis + ".mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        // Whatever source the app opens, ShadowMediaPlayer reports a duration of millis with no
        // preparation delay, which is the length the app's check sees.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis, 0));
        // The camera answers with a file Uri of the clip in the result's data.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        shadowOf(Looper.getMainLooper()).idle();
        // Handling the result starts PushVideoActivity, which is returned for the caller to fill
        // in.
        return startNext();
    }
}
