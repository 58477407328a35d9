package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.cn.jsmusicdemo.AppTestBase;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AddMusicFriendActivity;
import com.ixvera.cn.jsmusicdemo.activity.CommentActivity;
import com.ixvera.cn.jsmusicdemo.activity.MyInfoActivity;
import com.ixvera.cn.jsmusicdemo.activity.video.PlayVideoListActivity;
import com.ixvera.cn.jsmusicdemo.activity.video.PushVideoActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.ReplayCommentActivity;
import com.ixvera.cn.jsmusicdemo.bean.CommentBean;
import com.ixvera.cn.jsmusicdemo.bean.CommentSection;
import com.ixvera.cn.jsmusicdemo.bean.MusicFriendBean;
import com.ixvera.cn.jsmusicdemo.bean.VideoBean;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.fragment.MessageMainFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFollowFriendFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFriendFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFriendMainFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFriendRecommend2Fragment;
import com.ixvera.cn.jsmusicdemo.fragment.video.VideoListFragment;
import com.ixvera.cn.jsmusicdemo.photoview.PhotoViewActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.yzs.imageshowpickerview.ImageShowPickerView;

import cn.jzvd.Jzvd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** The music circle (jobs.md §2 G, J49–J61), from the app's start against the backend stand-in. */
public class SocialJobsTest extends AppTestBase {

    // ---- J49 ----

    @Test
    public void J49_browseTheCircleFeeds() {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        MusicFriendMainFragment circle = fragment(main.getSupportFragmentManager(), MusicFriendMainFragment.class);
        ViewPager pager = circle.getView().findViewById(R.id.vp_pager);
        assertEquals(1, pager.getCurrentItem());

        // 推荐: every post, newest first.
        RecyclerView recommended = list(circle.getChildFragmentManager(), MusicFollowFriendFragment.class, R.id.recycleView);
        waitFor("the recommended posts", () -> quick(recommended).getData().size() == 4);
        assertEquals(titles(Store.newest(server.store().rows("posts"))), titlesOf(quick(recommended).getData()));
        assertTrue(texts(recommended).contains("鼓起勇气录了一段，请多指教。"));

        // 热门: the recommended videos in a grid.
        click(tab(circle.getView(), 0));
        frames(main);
        RecyclerView videos = list(circle.getChildFragmentManager(), VideoListFragment.class, R.id.recycleView);
        waitFor("the hot videos", () -> texts(videos).contains("吉他弹唱"));
        assertTrue(texts(videos).contains("《微光》现场"));
        assertTrue(texts(videos).contains("夏天的风"));

        // 发现: one tab per category, each a feed of its posts with one blank ad among them.
        click(tab(circle.getView(), 2));
        frames(main);
        MusicFriendRecommend2Fragment discover = fragment(circle.getChildFragmentManager(), MusicFriendRecommend2Fragment.class);
        ViewPager categories = discover.getView().findViewById(R.id.vp_pager);
        waitFor("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() == 4);
        assertEquals("原创分享", categories.getAdapter().getPageTitle(0).toString());
        assertEquals("日常", categories.getAdapter().getPageTitle(3).toString());
        RecyclerView feed = shown(discover.getChildFragmentManager()).getView().findViewById(R.id.XrecycleView);
        waitFor("the category feed with its ad", () -> rows(feed, R.id.iv_listitem_express).size() == 1);
        assertEquals(1, rows(feed, R.id.itemfind_tv_title).size());
        assertEquals("[新歌《微光》试听]", titlesShown(feed).toString());
    }

    // ---- J50 ----

    @Test
    public void J50_followedUsersPostsUnderMessages() {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.ll_rank));
        frames(main);
        MessageMainFragment messages = fragment(main.getSupportFragmentManager(), MessageMainFragment.class);
        click(tab(messages.getView(), 0));
        frames(main);
        RecyclerView follows = list(messages.getChildFragmentManager(), MusicFollowFriendFragment.class, R.id.recycleView);
        waitFor("the followed users' posts", () -> quick(follows).getData().size() == 2);
        // User 1 follows users 2 and 4.
        assertEquals(titles(Store.newest(server.store().where("posts", r -> Store.s(r, "user_id").equals("2")
                || Store.s(r, "user_id").equals("4")))), titlesOf(quick(follows).getData()));
        assertTrue(texts(follows).contains("周一鸣"));
    }

    @Test
    public void J50_someoneFollowingNobodySeesTheEmptyState() {
        logIn("4");
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.ll_rank));
        frames(main);
        MessageMainFragment messages = fragment(main.getSupportFragmentManager(), MessageMainFragment.class);
        click(tab(messages.getView(), 0));
        frames(main);
        MusicFollowFriendFragment follows = fragment(messages.getChildFragmentManager(), MusicFollowFriendFragment.class);
        settle(1000);
        assertTrue(texts(follows.getView()).contains("还没有关注对象喔~赶紧去关注喜欢的Ta吧"));
    }

    // ---- J51 ----

    @Test
    public void J51_likeAndUnlikeAPostInTheFeed() {
        logIn("3");
        MainActivity main = (MainActivity) startApp();
        MusicFriendMainFragment circle = fragment(main.getSupportFragmentManager(), MusicFriendMainFragment.class);
        RecyclerView feed = list(circle.getChildFragmentManager(), MusicFollowFriendFragment.class, R.id.recycleView);
        waitFor("the recommended posts", () -> !quick(feed).getData().isEmpty());
        View first = feed.getChildAt(0);
        String postId = ((MusicFriendBean.DataBean) quick(feed).getData().get(0)).getId();

        click(first.findViewById(R.id.ll_like));
        waitFor("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().liked("post", "3", postId));
        assertEquals("1", ((TextView) feed.getChildAt(0).findViewById(R.id.tv_like)).getText().toString());

        click(feed.getChildAt(0).findViewById(R.id.ll_like));
        waitFor("the unlike", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!server.store().liked("post", "3", postId));
        assertEquals("", ((TextView) feed.getChildAt(0).findViewById(R.id.tv_like)).getText().toString());
    }

    @Test
    public void J51_aLoggedOutLikeAsksForLoginAndChangesNothing() {
        MainActivity main = (MainActivity) startApp();
        MusicFriendMainFragment circle = fragment(main.getSupportFragmentManager(), MusicFriendMainFragment.class);
        RecyclerView feed = list(circle.getChildFragmentManager(), MusicFollowFriendFragment.class, R.id.recycleView);
        waitFor("the recommended posts", () -> !quick(feed).getData().isEmpty());
        int likes = server.store().rows("likes").size();
        click(feed.getChildAt(0).findViewById(R.id.ll_like));
        settle(500);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.LoginActivity", next.getComponent().getClassName());
        assertEquals(likes, server.store().rows("likes").size());
    }

    // ---- J52 ----

    @Test
    public void J52_readAPostWithItsCommentsAndImages() {
        logIn("3");
        CommentActivity post = openPost("1");
        RecyclerView comments = find(post, R.id.rv_comment);
        waitFor("the comments", () -> allTexts(comments).contains("共2条评论"));
        List<String> shown = allTexts(post.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("新歌《微光》试听"));
        assertTrue(shown.contains("写了很久的一首歌，欢迎大家来听听。"));
        assertTrue(shown.contains("周一鸣"));
        assertEquals("2", ((TextView) find(post, R.id.tv_friemd_up)).getText().toString());
        // The comments newest first, each followed by its replies.
        assertEquals("[求伴奏,   过几天上传, 旋律很好听！,   谢谢支持,   期待新专辑]", comments(comments).toString());
        assertTrue(allTexts(row(comments, 4)).contains("回复周一鸣:期待新专辑 "));
        // User 3 follows user 2, the author.
        waitFor("the follow state", () -> "已关注".equals(((TextView) find(post, R.id.tv_comment_guanzhu)).getText().toString()));

        View banner = row(comments, -1).findViewById(R.id.banner);
        // The banner's page (the child of its ViewPager) takes the tap.
        click(((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0));
        PhotoViewActivity photos = startNext();
        assertEquals("1/1", ((TextView) find(photos, R.id.tv_num)).getText().toString());
    }

    // ---- J53 ----

    @Test
    public void J53_commentOnAPostAndReplyToAComment() {
        logIn("3");
        CommentActivity post = openPost("1");
        RecyclerView comments = find(post, R.id.rv_comment);
        waitFor("the comments", () -> comments(comments).size() == 5);

        click(find(post, R.id.ll_send_comment));
        send("好听，收藏了");
        waitFor("the new comment", () -> comments(comments).size() == 6);
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("好听，收藏了", comments(comments).get(0));
        assertEquals(1, server.store().where("comments", r -> Store.s(r, "content").equals("好听，收藏了")
                && Store.s(r, "post_id").equals("1") && Store.s(r, "user_id").equals("3")).size());

        // A tap on a comment answers it: "求伴奏" is now the second comment.
        click(row(comments, 1).findViewById(R.id.ll_header_main));
        send("我也想要");
        waitFor("the reply", () -> comments(comments).contains("  我也想要"));
        assertEquals("[好听，收藏了, 求伴奏,   过几天上传,   我也想要]", comments(comments).subList(0, 4).toString());
        JsonObject reply = server.store().where("replies", r -> Store.s(r, "content").equals("我也想要")).get(0);
        assertEquals("2", Store.s(reply, "comment_id"));
        assertEquals("3", Store.s(reply, "user_id"));
    }

    @Test
    public void J53_anEmptyCommentIsNotSent() {
        logIn("3");
        CommentActivity post = openPost("1");
        RecyclerView comments = find(post, R.id.rv_comment);
        waitFor("the comments", () -> comments(comments).size() == 5);
        int before = server.store().rows("comments").size();
        click(find(post, R.id.ll_send_comment));
        send("   ");
        settle(500);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().rows("comments").size());
    }

    @Test
    public void J53_aThirdReplyOffersAllRepliesOnTheirOwnScreen() {
        logIn("3");
        CommentActivity post = openPost("1");
        RecyclerView comments = find(post, R.id.rv_comment);
        waitFor("the comments", () -> comments(comments).size() == 5);
        // A reply to the reply "期待新专辑" (the last row) goes to its comment "旋律很好听！".
        click(row(comments, 4).findViewById(R.id.ll_body_main));
        send("同期待");
        waitFor("the third reply", () -> comments(comments).size() == 6);
        View last = row(comments, 5);
        assertEquals(View.VISIBLE, last.findViewById(R.id.tv_all_comment).getVisibility());
        assertEquals(View.GONE, row(comments, 4).findViewById(R.id.tv_all_comment).getVisibility());
        JsonObject reply = server.store().where("replies", r -> Store.s(r, "content").equals("同期待")).get(0);
        assertEquals("1", Store.s(reply, "comment_id"));
        assertEquals("1", Store.s(reply, "to_user_id"));

        click(last.findViewById(R.id.tv_all_comment));
        ReplayCommentActivity replies = startNext();
        RecyclerView list = find(replies, R.id.recycleView);
        waitFor("all replies", () -> quick(list).getData().size() == 3);
        assertEquals("回复详情", ((TextView) find(replies, R.id.tv_title)).getText().toString());
        assertTrue(allTexts(row(list, 0)).contains("谢谢支持"));
        assertTrue(allTexts(row(list, 2)).contains("回复林小乐:同期待"));
    }

    // ---- J54 ----

    @Test
    public void J54_likeACommentAndAReply() {
        logIn("3");
        CommentActivity post = openPost("1");
        RecyclerView comments = find(post, R.id.rv_comment);
        waitFor("the comments", () -> comments(comments).size() == 5);
        // "旋律很好听！" (row 2) already has one like, from user 2.
        assertEquals("1", ((TextView) row(comments, 2).findViewById(R.id.tv_friemd_up)).getText().toString());
        click(row(comments, 2).findViewById(R.id.ll_header_favor_star));
        waitFor("the comment like", () -> "2".equals(((TextView) row(comments, 2).findViewById(R.id.tv_friemd_up)).getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().liked("comment", "3", "1"));

        View reply = row(comments, 3);
        assertEquals(View.GONE, reply.findViewById(R.id.tv_body_favor_star).getVisibility());
        click(reply.findViewById(R.id.ll_body_favor_star));
        waitFor("the reply like", () -> "1".equals(((TextView) row(comments, 3).findViewById(R.id.tv_body_favor_star)).getText().toString()));
        assertTrue(server.store().liked("reply", "3", "1"));

        click(row(comments, 2).findViewById(R.id.ll_header_favor_star));
        waitFor("the comment unlike", () -> "1".equals(((TextView) row(comments, 2).findViewById(R.id.tv_friemd_up)).getText().toString()));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- J55 ----

    @Test
    public void J55_followAndUnfollowTheAuthorOfAPost() {
        logIn("3");
        CommentActivity post = openPost("4");
        TextView follow = find(post, R.id.tv_comment_guanzhu);
        waitFor("the follow state", () -> "关注".equals(follow.getText().toString()));
        click(follow);
        waitFor("following", () -> "已关注".equals(follow.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().liked("user", "3", "1"));
        click(follow);
        waitFor("not following", () -> "关注".equals(follow.getText().toString()));
        assertTrue(!server.store().liked("user", "3", "1"));
    }

    // ---- J56 ----

    @Test
    public void J56_shareAPostCountsTheShare() {
        logIn("3");
        CommentActivity post = openPost("1");
        long before = Store.n(server.store().get("posts", "1"), "fenxiang");
        click(find(post, R.id.ll_comment_share));
        waitFor("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, Store.n(server.store().get("posts", "1"), "fenxiang"));
    }

    @Test
    public void J56_shareFromTheFeed() {
        logIn("3");
        MainActivity main = (MainActivity) startApp();
        MusicFriendMainFragment circle = fragment(main.getSupportFragmentManager(), MusicFriendMainFragment.class);
        RecyclerView feed = list(circle.getChildFragmentManager(), MusicFollowFriendFragment.class, R.id.recycleView);
        waitFor("the recommended posts", () -> !quick(feed).getData().isEmpty());
        String id = ((MusicFriendBean.DataBean) quick(feed).getData().get(0)).getId();
        long before = Store.n(server.store().get("posts", id), "fenxiang");
        click(feed.getChildAt(0).findViewById(R.id.ll_share));
        waitFor("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, Store.n(server.store().get("posts", id), "fenxiang"));
    }

    // ---- J57 ----

    @Test
    public void J57_reportOrBlockAPostClosesIt() {
        logIn("3");
        CommentActivity post = openPost("1");
        click(find(post, R.id.iv_more));
        click(find(post, R.id.llJuBao));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post.isFinishing());

        CommentActivity again = start(post.getIntent());
        click(find(again, R.id.iv_more));
        click(find(again, R.id.llLaHei));
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    @Test
    public void J57_cancelLeavesThePostOpen() {
        logIn("3");
        CommentActivity post = openPost("1");
        click(find(post, R.id.iv_more));
        click(find(post, R.id.ll_cancle));
        assertEquals(null, find(post, R.id.llJuBao));
        assertTrue(!post.isFinishing());
    }

    // ---- J58 ----

    @Test
    public void J58_publishATextAndImagePost() throws Exception {
        logIn("1");
        shadowOf(app()).grantPermissions(PERMISSIONS);
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.ll_make));
        click(find(main, R.id.ll_text));
        AddMusicFriendActivity add = startNext();
        RecyclerView cates = find(add, R.id.rv_music_class);
        waitFor("the categories", () -> quick(cates).getData().size() == 4);
        // The location stand-in has no fix: its one error is only shown.
        assertEquals("定位失败：没有可用的定位服务", ShadowToast.getTextOfLatestToast());

        pickImages(add, image("a.png"), image("b.png"));
        ImageShowPickerView pictures = find(add, R.id.add_pic);
        assertEquals(2, pictures.getDataList().size());
        ((EditText) find(add, R.id.et_title)).setText("周末的排练");
        ((EditText) find(add, R.id.et_content)).setText("乐队第一次合练，录了两张照片。");
        click(row(cates, 0));
        click(row(cates, 3));
        click(find(add, R.id.tv_fa_bu));
        waitFor("the post to be sent", add::isFinishing);
        assertEquals("发表成功！", ShadowToast.getTextOfLatestToast());

        JsonObject post = Store.newest(server.store().rows("posts")).get(0);
        assertEquals("周末的排练", Store.s(post, "title"));
        assertEquals("乐队第一次合练，录了两张照片。", Store.s(post, "content"));
        assertEquals("1", Store.s(post, "user_id"));
        assertEquals("1,4", Store.s(post, "cate_ids"));
        assertEquals(2, Store.strings(post, "images").size());
    }

    @Test
    public void J58_aPostNeedsImagesAndOneToThreeCategories() throws Exception {
        logIn("1");
        shadowOf(app()).grantPermissions(PERMISSIONS);
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.ll_make));
        click(find(main, R.id.ll_text));
        AddMusicFriendActivity add = startNext();
        RecyclerView cates = find(add, R.id.rv_music_class);
        waitFor("the categories", () -> quick(cates).getData().size() == 4);
        int posts = server.store().rows("posts").size();
        ((EditText) find(add, R.id.et_title)).setText("标题");
        ((EditText) find(add, R.id.et_content)).setText("内容");

        click(find(add, R.id.tv_fa_bu));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        pickImages(add, image("a.png"));
        click(find(add, R.id.tv_fa_bu));
        assertEquals("请选择分类!", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 4; i++) {
            click(row(cates, i));
        }
        assertEquals("最多选择三个分类!", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertEquals(posts, server.store().rows("posts").size());

        // Back asks first; 保存 leaves.
        add.onBackPressed();
        PopupWindow confirm = shadowOf(app()).getLatestPopupWindow();
        assertTrue(allTexts(confirm.getContentView()).contains("是否确定退出？"));
        click(confirm.getContentView().findViewById(R.id.tv_save));
        assertTrue(add.isFinishing());
    }

    // ---- J59 ----

    @Test
    public void J59_watchTheVideoFeedFromTheHotTab() {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        MusicFriendMainFragment circle = fragment(main.getSupportFragmentManager(), MusicFriendMainFragment.class);
        click(tab(circle.getView(), 0));
        frames(main);
        RecyclerView grid = list(circle.getChildFragmentManager(), VideoListFragment.class, R.id.recycleView);
        waitFor("the hot videos", () -> quick(grid).getData().size() == 2);
        VideoBean.DataBean.ListBean tapped = (VideoBean.DataBean.ListBean) quick(grid).getData().get(0);
        click(grid.getChildAt(0));
        PlayVideoListActivity play = startNext();
        RecyclerView pages = find(play, R.id.recycleView);
        // The tapped video first, then the rest of the feed without it.
        waitFor("the video feed", () -> quick(pages).getData().size() == 2);
        assertEquals(tapped.getId(), ((VideoBean.DataBean.ListBean) quick(pages).getData().get(0)).getId());
        waitFor("auto-play", () -> Jzvd.CURRENT_JZVD != null);
        assertEquals(tapped.getUrl(), Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl().toString());
        assertEquals(tapped.getName(), ((TextView) pages.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // The heart changes on this screen only.
        click(pages.getChildAt(0).findViewById(R.id.iv_favor));
        assertEquals(1, ((VideoBean.DataBean.ListBean) quick(pages).getData().get(0)).getIsFavor());
        assertEquals(0, server.store().likes("video", tapped.getId()));

        click(pages.getChildAt(0).findViewById(R.id.iv_header));
        MyInfoActivity home = startNext();
        assertEquals(tapped.getU_id(), home.getIntent().getStringExtra("userId"));
        assertEquals(1, ((ViewPager) find(home, R.id.vp_pager)).getCurrentItem());
    }

    @Test
    public void J57_reportAVideoClosesTheFeed() {
        Intent intent = new Intent(app(), PlayVideoListActivity.class);
        VideoBean.DataBean.ListBean item = new Gson().fromJson(new Gson().toJson(
                server.store().get("videos", "1")), VideoBean.DataBean.ListBean.class);
        intent.putExtra("item", item);
        PlayVideoListActivity play = start(intent);
        RecyclerView pages = find(play, R.id.recycleView);
        waitFor("the video feed", () -> pages.getChildCount() > 0);
        click(pages.getChildAt(0).findViewById(R.id.iv_option));
        click(find(play, R.id.llJuBao));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(play.isFinishing());
    }

    // ---- J60 ----

    @Test
    public void J60_publishAVideoFromTheCamera() throws Exception {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        PushVideoActivity push = recordVideo(main, 12000);
        ((EditText) find(push, R.id.et_desc)).setText("周末的弹唱");
        click(find(push, R.id.bt_push));
        waitFor("the upload", push::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject video = Store.newest(server.store().rows("videos")).get(0);
        assertEquals("周末的弹唱", Store.s(video, "name"));
        assertEquals("1", Store.s(video, "user_id"));
        assertEquals("1", Store.s(video, "show_status"));
        assertTrue(Store.s(video, "url").startsWith("/Public/Uploads/video/"));
    }

    @Test
    public void J60_aVideoNeedsADescriptionAndFiveSecondsToFiveMinutes() throws Exception {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        int videos = server.store().rows("videos").size();
        PushVideoActivity push = recordVideo(main, 4000);
        click(find(push, R.id.bt_push));
        assertEquals("请添加描述信息", ShadowToast.getTextOfLatestToast());
        ((EditText) find(push, R.id.et_desc)).setText("太短了");
        click(find(push, R.id.bt_push));
        assertEquals("视频时间要大于5秒且小于5分钟", ShadowToast.getTextOfLatestToast());

        push = recordVideo(main, 301000);
        ((EditText) find(push, R.id.et_desc)).setText("太长了");
        click(find(push, R.id.bt_push));
        assertEquals("视频时间要大于5秒且小于5分钟", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertEquals(videos, server.store().rows("videos").size());
    }

    // ---- J61 ----

    @Test
    public void J61_ownHomePageWithItsFiveTabs() {
        logIn("2");
        server.store().add("albums", Store.o("user_id", "2", "name", "周一鸣作品集", "image", "/Public/Uploads/cover/3.png"));
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.ll_mine));
        frames(main);
        waitFor("the mine tab", () -> main.findViewById(R.id.ll_wozhuye) != null);
        click(main.findViewById(R.id.ll_wozhuye));
        MyInfoActivity home = startNext();
        waitFor("the profile", () -> "周一鸣".equals(((TextView) find(home, R.id.tv_myinfo_nickname)).getText().toString()));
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
            String text = expected[i];
            waitFor("tab " + i, () -> allTexts(shown(home.getSupportFragmentManager()).getView()).toString().contains(text));
        }

        // A recording plays and opens the player.
        click(tab(home.getWindow().getDecorView(), 3));
        frames(home);
        RecyclerView recordings = shown(home.getSupportFragmentManager()).getView().findViewById(R.id.recycleView);
        click(recordings.getChildAt(0));
        waitFor("the recording to play", () -> AudioPlayer.get().getPlayMusic() != null
                && "山间来信（翻唱）".equals(AudioPlayer.get().getPlayMusic().getTitle()));
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.Play2Activity",
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void J61_anotherUsersHomeFromACommentCanBeFollowed() {
        logIn("4");
        CommentActivity post = openPost("1");
        RecyclerView comments = find(post, R.id.rv_comment);
        waitFor("the comments", () -> comments(comments).size() == 5);
        // "求伴奏" is by user 3, whom user 4 does not follow.
        click(row(comments, 0).findViewById(R.id.civ_photo_header));
        MyInfoActivity home = startNext();
        TextView follow = find(home, R.id.tv_to_guanzhu);
        waitFor("the profile", () -> "夏天的风".equals(((TextView) find(home, R.id.tv_myinfo_nickname)).getText().toString()));
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals("关注", follow.getText().toString());
        assertEquals(View.GONE, find(home, R.id.rl_myinfo_v).getVisibility());
        click(follow);
        waitFor("following", () -> "已关注".equals(follow.getText().toString()));
        assertTrue(server.store().liked("user", "4", "3"));
    }

    // ---- helpers ----

    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** A small picture file, as a camera or gallery holds one. */
    private static File image(String name) throws Exception {
        File file = new File(app().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Answers the picker the activity started the way the system's picker does: the picked
     * images as media-store content Uris, whose files the media store names.
     */
    private static void pickImages(Activity activity, File... files) {
        click(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.add_pic)).getChildAt(0)).getChildAt(0));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Intent result = new Intent();
        ClipData clip = null;
        for (File f : files) {
            Uri uri = Uri.parse("content://media/external/images/media/" + MediaStoreProvider.paths.size());
            MediaStoreProvider.paths.put(uri.toString(), f.getAbsolutePath());
            if (clip == null) {
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        result.setClipData(clip);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system's media store, as far as the picked images go: a content Uri gives its file in _data. */
    public static class MediaStoreProvider extends ContentProvider {
        static final Map<String, String> paths = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {paths.get(uri.toString())});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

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

    /**
     * "+" ▸ MV: the camera records a clip of the given length (the camera's answer is a file Uri
     * of the clip), and the app opens its publish screen on it.
     */
    private static PushVideoActivity recordVideo(MainActivity main, int millis) throws Exception {
        click(find(main, R.id.ll_make));
        click(find(main, R.id.ll_mv));
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        File clip = new File(app().getExternalFilesDir(null), "clip" + millis + ".mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis, 0));
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        shadowOf(Looper.getMainLooper()).idle();
        return startNext();
    }

    /** Types into the comment box that is up and sends it. */
    private static void send(String text) {
        PopupWindow box = shadowOf(app()).getLatestPopupWindow();
        assertTrue(box.isShowing());
        ViewGroup bar = (ViewGroup) ((ViewGroup) box.getContentView()).getChildAt(0);
        ((EditText) bar.getChildAt(0)).setText(text);
        click(bar.getChildAt(1));
    }

    /** The comment list as it holds it: comments, and their replies indented. */
    private static List<String> comments(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : quick(list).getData()) {
            CommentSection s = (CommentSection) o;
            out.add(s.isHeader ? new Gson().fromJson(s.header, CommentBean.DataBean.class).getContent() : "  " + s.t.getContent());
        }
        return out;
    }

    /** The row of the list's item at the index (-1: the header above the items), scrolled onto the screen. */
    private static View row(RecyclerView list, int index) {
        int position = index + (quick(list).getData().size() < list.getAdapter().getItemCount() ? 1 : 0);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + index, holder);
        return holder.itemView;
    }

    /** Opens a post from the 发现 feed of its first category, as a tap on it does. */
    private CommentActivity openPost(String postId) {
        JsonObject row = server.store().get("posts", postId);
        MainActivity main = (MainActivity) startApp();
        MusicFriendMainFragment circle = fragment(main.getSupportFragmentManager(), MusicFriendMainFragment.class);
        click(tab(circle.getView(), 2));
        frames(main);
        MusicFriendRecommend2Fragment discover = fragment(circle.getChildFragmentManager(), MusicFriendRecommend2Fragment.class);
        ViewPager categories = discover.getView().findViewById(R.id.vp_pager);
        waitFor("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() > 0);
        String cate = Store.s(row, "cate_ids").split(",")[0];
        int index = 0;
        List<JsonObject> cates = server.store().rows("post_cates");
        for (int i = 0; i < cates.size(); i++) {
            if (Store.s(cates.get(i), "id").equals(cate)) {
                index = i;
            }
        }
        click(tab(discover.getView(), index));
        frames(main);
        String title = Store.s(row, "title");
        RecyclerView feed = shown(discover.getChildFragmentManager()).getView().findViewById(R.id.XrecycleView);
        waitFor("the post in its category", () -> titlesShown(feed).contains(title));
        for (View r : rows(feed, R.id.itemfind_tv_title)) {
            if (((TextView) r.findViewById(R.id.itemfind_tv_title)).getText().toString().equals(title)) {
                click(r.findViewById(R.id.ll_fg_find));
            }
        }
        CommentActivity post = startNext();
        return post;
    }

    /**
     * The host's frames: time passes and the window is drawn, so that scrolls started by a tap
     * (a pager moving to its new page) run to their end.
     */
    private static void frames(Activity activity) {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            View root = activity.getWindow().getDecorView();
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on the screen");
    }

    /** The page of a pager that the user sees. */
    private static Fragment shown(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f.getView() != null && f.getUserVisibleHint()) {
                return f;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The post titles in the rows of a 发现 feed. */
    private static List<String> titlesShown(RecyclerView feed) {
        List<String> out = new ArrayList<>();
        for (View r : rows(feed, R.id.itemfind_tv_title)) {
            out.add(((TextView) r.findViewById(R.id.itemfind_tv_title)).getText().toString());
        }
        return out;
    }

    /** The texts of the TextViews below a view that are not hidden, on the screen or scrolled off it. */
    private static List<String> allTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(allTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static RecyclerView list(FragmentManager fm, Class<? extends Fragment> type, int id) {
        return fragment(fm, type).getView().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<Object, ?> quick(RecyclerView list) {
        return (BaseQuickAdapter<Object, ?>) list.getAdapter();
    }

    private static View tab(View root, int index) {
        SmartTabLayout tabs = root.findViewById(R.id.st_tab);
        return tabs.getTabAt(index);
    }

    /** The rows on the screen that hold a view with the id. */
    private static List<View> rows(RecyclerView list, int id) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    private static List<String> titles(List<JsonObject> posts) {
        List<String> out = new ArrayList<>();
        for (JsonObject p : posts) {
            out.add(Store.s(p, "id"));
        }
        return out;
    }

    private static List<String> titlesOf(List<Object> beans) {
        List<String> out = new ArrayList<>();
        for (Object b : beans) {
            out.add(((MusicFriendBean.DataBean) b).getId());
        }
        return out;
    }
}
