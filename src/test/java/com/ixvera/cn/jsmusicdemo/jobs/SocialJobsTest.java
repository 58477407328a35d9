/*
 * Robolectric tests that drive the app's music-circle screens against the stub server's Store,
 * using helpers inherited from SocialTestBase. Each test may log in a user, seed or edit store
 * rows, start an activity and tap views, then wait on a condition before checking both what is on
 * screen and what the store now holds. The store is the only state shared between the app and a
 * test. Feed order is checked by comparing the bean ids on screen with Store.newest over the
 * matching rows. The private helpers at the end type into the comment popup, pull a list up, and
 * reduce posts and beans to id lists.
 */
package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.CommentActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.ReplayCommentActivity;
import com.ixvera.cn.jsmusicdemo.activity.video.PlayVideoListActivity;
import com.ixvera.cn.jsmusicdemo.bean.MusicFriendBean;
import com.ixvera.cn.jsmusicdemo.bean.VideoBean;
import com.ixvera.cn.jsmusicdemo.fragment.MessageMainFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFollowFriendFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFriendMainFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFriendRecommend2Fragment;
import com.ixvera.cn.jsmusicdemo.fragment.video.VideoListFragment;
import com.ixvera.cn.jsmusicdemo.photoview.PhotoViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** The music circle: feeds, posts and comments, likes, follows, shares and reports. */
public class SocialJobsTest extends SocialTestBase {

    /**
     * Walks all three circle tabs. The pager starts on item 1, so the recommended feed is the one
     * loaded first; tab indexes 0 and 2 then reach the hot videos and discover pages.
     */
    @Test
    public void browseTheCircleFeeds() throws Exception {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        MusicFriendMainFragment circle = circle(main);
        ViewPager pager = circle.getView().findViewById(R.id.vp_pager);
        assertEquals(1, pager.getCurrentItem());

        // 推荐: every post, newest first.
        RecyclerView recommended = list(circle.getChildFragmentManager(), MusicFollowFriendFragment.class, R.id.recycleView);
        // Four must equal the number of posts in the store, because the next line compares the
        // whole feed against every row.
        waitFor("the recommended posts", () -> quick(recommended).getData().size() == 4);
        // Both sides are reduced to lists of id strings, so equals checks the newest-first order
        // as well as which posts are shown.
        assertEquals(ids(Store.newest(server.store().rows("posts"))), idsOf(quick(recommended).getData()));
        assertTrue(texts(recommended).contains("鼓起勇气录了一段，请多指教。"));
        click(recommended.getChildAt(0));
        // Robolectric's shadow application records each started intent. This reads the one the row
        // tap started, and the first row must carry post id "4", the newest post.
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("4", open.getStringExtra("id"));

        // 热门: the recommended videos in a grid.
        click(tab(circle.getView(), 0));
        frames(main);
        RecyclerView videos = list(circle.getChildFragmentManager(), VideoListFragment.class, R.id.recycleView);
        waitFor("the hot videos", () -> texts(videos).contains("吉他弹唱"));
        assertTrue(texts(videos).contains("《微光》现场"));
        assertTrue(texts(videos).contains("夏天的风"));

        // 发现: one tab per category, each a feed of its posts with one blank ad among them.
        answered(); // its pages' first loads, sent at the start, are dropped with their views before the pages are made again
        // Tab index 2 is 发现; its child fragment is looked up only after frames(main) runs.
        click(tab(circle.getView(), 2));
        frames(main);
        MusicFriendRecommend2Fragment discover = fragment(circle.getChildFragmentManager(), MusicFriendRecommend2Fragment.class);
        ViewPager categories = discover.getView().findViewById(R.id.vp_pager);
        // The null check on the adapter keeps getCount from being called before the categories
        // arrive. Four titles are expected, with index 0 and index 3 being the first and last.
        waitFor("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() == 4);
        assertEquals("原创分享", categories.getAdapter().getPageTitle(0).toString());
        assertEquals("日常", categories.getAdapter().getPageTitle(3).toString());
        RecyclerView feed = shown(discover.getChildFragmentManager()).getView().findViewById(R.id.XrecycleView);
        // The shown category page must hold exactly one ad row (iv_listitem_express) and one post
        // row (itemfind_tv_title), and the post's title is the only one listed.
        waitFor("the category feed with its ad", () -> rows(feed, R.id.iv_listitem_express).size() == 1);
        assertEquals(1, rows(feed, R.id.itemfind_tv_title).size());
        assertEquals("[新歌《微光》试听]", titlesShown(feed).toString());
    }

    /**
     * The lambda given to data starts the app, switches the circle to tab 0 and returns the
     * activity used below. After answered(), reopening discover through tab 2 must still reach all
     * four categories.
     */
    @Test
    public void leavingDiscoverBeforeItsCategoriesArriveDropsThem() throws Exception {
        MainActivity main = data(store -> {
            MainActivity started = (MainActivity) startApp();
            click(tab(fragment(started.getSupportFragmentManager(), MusicFriendMainFragment.class).getView(), 0));
            frames(started);
            return started;
        });
        answered();
        MusicFriendMainFragment circle = circle(main);
        click(tab(circle.getView(), 2));
        frames(main);
        ViewPager categories = fragment(circle.getChildFragmentManager(), MusicFriendRecommend2Fragment.class).getView().findViewById(R.id.vp_pager);
        waitFor("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() == 4);
    }

    @Test
    public void theRecommendedFeedLoadsTheNextPageAtItsEnd() {
        // The store starts with four posts (see browseTheCircleFeeds), so 21 more make 25: a first
        // page of 20 and a second page of the remaining 5.
        for (int i = 0; i < 21; i++) {
            server.store().add("posts", Store.o("user_id", "2", "title", "旧帖" + i, "content", "内容" + i, "cate_ids", "1"));
        }
        MainActivity main = (MainActivity) startApp();
        MusicFriendMainFragment circle = circle(main);
        RecyclerView feed = list(circle.getChildFragmentManager(), MusicFollowFriendFragment.class, R.id.recycleView);
        waitFor("the first page", () -> quick(feed).getData().size() == 20);
        // Position 19 is the last row of the first page; bringing it into view is what must
        // trigger the next page.
        feed.scrollToPosition(19);
        waitFor("the second page", () -> quick(feed).getData().size() == 25);
        // After both pages the feed must still match the store's newest-first order over all 25
        // rows, so the second page adds no duplicates and no gaps.
        assertEquals(ids(Store.newest(server.store().rows("posts"))), idsOf(quick(feed).getData()));
    }

    @Test
    public void followedUsersPostsUnderMessages() {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        // ll_rank in MainActivity leads to MessageMainFragment, and its tab 0 holds a
        // MusicFollowFriendFragment that lists only the posts of followed users.
        click(find(main, R.id.ll_rank));
        frames(main);
        MessageMainFragment messages = fragment(main.getSupportFragmentManager(), MessageMainFragment.class);
        click(tab(messages.getView(), 0));
        frames(main);
        RecyclerView follows = list(messages.getChildFragmentManager(), MusicFollowFriendFragment.class, R.id.recycleView);
        waitFor("the followed users' posts", () -> quick(follows).getData().size() == 2);
        // User 1 follows users 2 and 4.
        assertEquals(ids(Store.newest(server.store().where("posts", r -> Store.s(r, "user_id").equals("2")
                || Store.s(r, "user_id").equals("4")))), idsOf(quick(follows).getData()));
        assertTrue(texts(follows).contains("周一鸣"));
    }

    @Test
    public void someoneFollowingNobodySeesTheEmptyState() {
        // User 4 follows nobody, so the follow feed has no rows. The test settles for a fixed time
        // and then looks for the empty-state text in the fragment's view.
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

    /**
     * One button toggles the like. The first tap records a post like for user 3 and shows "1"; the
     * second removes it and leaves the count text empty rather than "0".
     */
    @Test
    public void likeAndUnlikeAPostInTheFeed() {
        logIn("3");
        MainActivity main = (MainActivity) startApp();
        MusicFriendMainFragment circle = circle(main);
        RecyclerView feed = list(circle.getChildFragmentManager(), MusicFollowFriendFragment.class, R.id.recycleView);
        waitFor("the recommended posts", () -> !quick(feed).getData().isEmpty());
        View first = feed.getChildAt(0);
        // The id is read from the adapter's first bean so that the store check below targets the
        // post whose row was tapped.
        String postId = ((MusicFriendBean.DataBean) quick(feed).getData().get(0)).getId();

        click(first.findViewById(R.id.ll_like));
        waitFor("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().liked("post", "3", postId));
        assertEquals("1", ((TextView) feed.getChildAt(0).findViewById(R.id.tv_like)).getText().toString());

        // The row is fetched again from the list rather than reusing first.
        click(feed.getChildAt(0).findViewById(R.id.ll_like));
        waitFor("the unlike", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!server.store().liked("post", "3", postId));
        assertEquals("", ((TextView) feed.getChildAt(0).findViewById(R.id.tv_like)).getText().toString());
    }

    @Test
    public void aLoggedOutLikeAsksForLoginAndChangesNothing() {
        // No logIn call, so the like tap must open LoginActivity instead of sending anything.
        MainActivity main = (MainActivity) startApp();
        MusicFriendMainFragment circle = circle(main);
        RecyclerView feed = list(circle.getChildFragmentManager(), MusicFollowFriendFragment.class, R.id.recycleView);
        waitFor("the recommended posts", () -> !quick(feed).getData().isEmpty());
        // Counting the likes table before the tap lets the last line prove that no like row was
        // added.
        int likes = server.store().rows("likes").size();
        click(feed.getChildAt(0).findViewById(R.id.ll_like));
        settle(500);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.ixvera.cn.jsmusicdemo.activity.LoginActivity", next.getComponent().getClassName());
        assertEquals(likes, server.store().rows("likes").size());
    }

    @Test
    public void readAPostWithItsCommentsAndImages() {
        logIn("3");
        // Post 1 has two comments and two likes. Its author is 周一鸣, and user 3 already follows
        // that author.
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
        // Row 4 is the reply 期待新专辑, shown with a 回复周一鸣: prefix and a trailing space.
        assertTrue(allTexts(row(comments, 4)).contains("回复周一鸣:期待新专辑 "));
        // User 3 follows user 2, the author.
        waitFor("the follow state", () -> "已关注".equals(((TextView) find(post, R.id.tv_comment_guanzhu)).getText().toString()));

        // The banner is looked up in row(comments, -1) of the comment list, not in the activity.
        View banner = row(comments, -1).findViewById(R.id.banner);
        // The banner's page (the child of its ViewPager) takes the tap.
        click(((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0));
        PhotoViewActivity photos = startNext();
        // "1/1" means the photo viewer opened on the first of one image.
        assertEquals("1/1", ((TextView) find(photos, R.id.tv_num)).getText().toString());
    }

    @Test
    public void commentOnAPostAndReplyToAComment() {
        logIn("3");
        CommentActivity post = openPost("1");
        RecyclerView comments = find(post, R.id.rv_comment);
        waitFor("the comments", () -> comments(comments).size() == 5);

        // ll_send_comment raises the comment popup that send fills; the new comment must appear
        // first, since comments are newest first.
        click(find(post, R.id.ll_send_comment));
        send("好听，收藏了");
        waitFor("the new comment", () -> comments(comments).size() == 6);
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("好听，收藏了", comments(comments).get(0));
        // Exactly one stored comment may match the text, post "1" and user "3", so a double send
        // would fail here.
        assertEquals(1, server.store().where("comments", r -> Store.s(r, "content").equals("好听，收藏了")
                && Store.s(r, "post_id").equals("1") && Store.s(r, "user_id").equals("3")).size());

        // A tap on a comment answers it: "求伴奏" is now the second comment.
        click(row(comments, 1).findViewById(R.id.ll_header_main));
        send("我也想要");
        waitFor("the reply", () -> comments(comments).contains("  我也想要"));
        // The reply goes after the comment's existing reply 过几天上传, so replies keep oldest-first
        // order under their comment.
        assertEquals("[好听，收藏了, 求伴奏,   过几天上传,   我也想要]", comments(comments).subList(0, 4).toString());
        JsonObject reply = server.store().where("replies", r -> Store.s(r, "content").equals("我也想要")).get(0);
        // Comment id "2" is 求伴奏, the comment whose header was tapped.
        assertEquals("2", Store.s(reply, "comment_id"));
        assertEquals("3", Store.s(reply, "user_id"));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        logIn("3");
        CommentActivity post = openPost("1");
        RecyclerView comments = find(post, R.id.rv_comment);
        waitFor("the comments", () -> comments(comments).size() == 5);
        int before = server.store().rows("comments").size();
        click(find(post, R.id.ll_send_comment));
        // Three spaces count as an empty comment: the app answers with a toast and the comments
        // table keeps its size.
        send("   ");
        settle(500);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().rows("comments").size());
    }

    /**
     * Comment 旋律很好听！ (id 1) starts with two replies. Replying twice more gives it four, and past
     * the third the last reply row offers a link to all replies.
     */
    @Test
    public void aThirdReplyOffersAllRepliesOnTheirOwnScreen() {
        logIn("3");
        CommentActivity post = openPost("1");
        RecyclerView comments = find(post, R.id.rv_comment);
        waitFor("the comments", () -> comments(comments).size() == 5);
        // A reply to the reply "期待新专辑" (the last row) goes to its comment "旋律很好听！".
        click(row(comments, 4).findViewById(R.id.ll_body_main));
        send("同期待");
        waitFor("the third reply", () -> comments(comments).size() == 6);
        View last = row(comments, 5);
        // Only the last reply row of the comment shows the all-replies link; row 4, now second to
        // last, hides it.
        assertEquals(View.VISIBLE, last.findViewById(R.id.tv_all_comment).getVisibility());
        assertEquals(View.GONE, row(comments, 4).findViewById(R.id.tv_all_comment).getVisibility());
        JsonObject reply = server.store().where("replies", r -> Store.s(r, "content").equals("同期待")).get(0);
        assertEquals("1", Store.s(reply, "comment_id"));
        assertEquals("1", Store.s(reply, "to_user_id"));
        // A tap on the comment after that answers the comment itself, not the reply tapped before.
        click(row(comments, 2).findViewById(R.id.ll_header_main));
        send("同上");
        waitFor("the fourth reply", () -> comments(comments).size() == 7);
        assertEquals("", Store.s(server.store().where("replies", r -> Store.s(r, "content").equals("同上")).get(0), "to_user_id"));

        // Row 6 is 同上, the newest last reply, and its link opens ReplayCommentActivity for comment
        // 1.
        click(row(comments, 6).findViewById(R.id.tv_all_comment));
        ReplayCommentActivity replies = startNext();
        RecyclerView list = find(replies, R.id.recycleView);
        // Four replies: 谢谢支持, 期待新专辑, 同期待 and 同上, listed oldest first, so 同期待 sits at index 2.
        waitFor("all replies", () -> quick(list).getData().size() == 4);
        assertEquals("回复详情", ((TextView) find(replies, R.id.tv_title)).getText().toString());
        assertTrue(allTexts(row(list, 0)).contains("谢谢支持"));
        assertTrue(allTexts(row(list, 2)).contains("回复林小乐:同期待"));
        // Pulled past its end the list asks for a next page, which is empty; a like or a reply after that shows.
        pullUp(find(replies, R.id.refreshLayout));
        waitFor("the empty next page", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // The like and the reply that follow each empty page show that the list still updates
        // after a next-page request returns nothing.
        click(row(list, 0).findViewById(R.id.ll_body_favor_star));
        waitFor("the like", () -> "1".equals(((TextView) row(list, 0).findViewById(R.id.tv_body_favor_star)).getText().toString()));
        pullUp(find(replies, R.id.refreshLayout));
        waitFor("the empty next page", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        click(row(list, 0).findViewById(R.id.ll_body_main));
        send("再听一遍");
        waitFor("the fifth reply", () -> quick(list).getData().size() == 5);
    }

    @Test
    public void aCommentOnAPostRemovedMeanwhileFails() {
        logIn("3");
        CommentActivity post = openPost("1");
        RecyclerView comments = find(post, R.id.rv_comment);
        waitFor("the comments", () -> comments(comments).size() == 5);
        // Removing the post row after the screen loaded makes the server refuse the comment; the
        // check below proves nothing was stored.
        server.store().rows("posts").remove(server.store().get("posts", "1"));
        click(find(post, R.id.ll_send_comment));
        send("还在吗");
        waitFor("the answer", () -> "评论失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().where("comments", r -> Store.s(r, "content").equals("还在吗")).isEmpty());
    }

    @Test
    public void likeACommentAndAReply() {
        logIn("3");
        CommentActivity post = openPost("1");
        RecyclerView comments = find(post, R.id.rv_comment);
        waitFor("the comments", () -> comments(comments).size() == 5);
        // "旋律很好听！" (row 2) already has one like, from user 2.
        assertEquals("1", ((TextView) row(comments, 2).findViewById(R.id.tv_friemd_up)).getText().toString());
        click(row(comments, 2).findViewById(R.id.ll_header_favor_star));
        waitFor("the comment like", () -> "2".equals(((TextView) row(comments, 2).findViewById(R.id.tv_friemd_up)).getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The comment liked is id 1, the same comment the replies above point to.
        assertTrue(server.store().liked("comment", "3", "1"));

        View reply = row(comments, 3);
        // A reply with no likes hides its count view; after one like it shows "1".
        assertEquals(View.GONE, reply.findViewById(R.id.tv_body_favor_star).getVisibility());
        click(reply.findViewById(R.id.ll_body_favor_star));
        waitFor("the reply like", () -> "1".equals(((TextView) row(comments, 3).findViewById(R.id.tv_body_favor_star)).getText().toString()));
        assertTrue(server.store().liked("reply", "3", "1"));

        click(row(comments, 2).findViewById(R.id.ll_header_favor_star));
        waitFor("the comment unlike", () -> "1".equals(((TextView) row(comments, 2).findViewById(R.id.tv_friemd_up)).getText().toString()));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followAndUnfollowTheAuthorOfAPost() {
        logIn("3");
        // Post 4's author is user 1, whom user 3 does not yet follow. Follows are recorded through
        // the store's liked lookup with kind "user".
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

    @Test
    public void shareAPostCountsTheShare() {
        logIn("3");
        CommentActivity post = openPost("1");
        // fenxiang is the post's share counter, and each share must raise it by exactly one.
        long before = Store.n(server.store().get("posts", "1"), "fenxiang");
        click(find(post, R.id.ll_comment_share));
        waitFor("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, Store.n(server.store().get("posts", "1"), "fenxiang"));
    }

    @Test
    public void shareFromTheFeed() {
        logIn("3");
        MainActivity main = (MainActivity) startApp();
        MusicFriendMainFragment circle = circle(main);
        RecyclerView feed = list(circle.getChildFragmentManager(), MusicFollowFriendFragment.class, R.id.recycleView);
        waitFor("the recommended posts", () -> !quick(feed).getData().isEmpty());
        // The id comes from the adapter's first bean, so the counter read from the store belongs
        // to the post whose share button is tapped.
        String id = ((MusicFriendBean.DataBean) quick(feed).getData().get(0)).getId();
        long before = Store.n(server.store().get("posts", id), "fenxiang");
        click(feed.getChildAt(0).findViewById(R.id.ll_share));
        waitFor("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, Store.n(server.store().get("posts", id), "fenxiang"));
    }

    @Test
    public void shareAPostWithoutPicturesFromTheFeed() {
        logIn("3");
        // Every post gets an empty images array before the app starts, so the feed's first post is
        // shared without a picture.
        for (JsonObject post : server.store().rows("posts")) {
            post.add("images", new JsonArray());
        }
        MainActivity main = (MainActivity) startApp();
        RecyclerView feed = list(circle(main).getChildFragmentManager(), MusicFollowFriendFragment.class, R.id.recycleView);
        waitFor("the recommended posts", () -> !quick(feed).getData().isEmpty());
        click(feed.getChildAt(0).findViewById(R.id.ll_share));
        waitFor("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reportOrBlockAPostClosesIt() {
        logIn("3");
        CommentActivity post = openPost("1");
        click(find(post, R.id.iv_more));
        // The toast and isFinishing are checked straight after the tap, with no waitFor, so a
        // report must show its result and close the post without waiting on the server.
        click(find(post, R.id.llJuBao));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post.isFinishing());

        // The post is reopened from the same intent so that blocking is tried on the same post.
        CommentActivity again = start(post.getIntent());
        click(find(again, R.id.iv_more));
        click(find(again, R.id.llLaHei));
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    @Test
    public void cancelLeavesThePostOpen() {
        logIn("3");
        CommentActivity post = openPost("1");
        click(find(post, R.id.iv_more));
        click(find(post, R.id.ll_cancle));
        // After cancel, find must no longer return the report item for the post.
        assertEquals(null, find(post, R.id.llJuBao));
        assertTrue(!post.isFinishing());
    }

    @Test
    public void reportAVideoClosesTheFeed() {
        Intent intent = new Intent(app(), PlayVideoListActivity.class);
        // The store's video row is round-tripped through Gson into the ListBean that
        // PlayVideoListActivity reads from its "item" extra.
        VideoBean.DataBean.ListBean item = new Gson().fromJson(new Gson().toJson(
                server.store().get("videos", "1")), VideoBean.DataBean.ListBean.class);
        intent.putExtra("item", item);
        PlayVideoListActivity play = start(intent);
        RecyclerView pages = find(play, R.id.recycleView);
        waitFor("the video feed", () -> pages.getChildCount() > 0);
        // iv_option sits on the first video page; it opens the menu whose report item is tapped
        // next.
        click(pages.getChildAt(0).findViewById(R.id.iv_option));
        click(find(play, R.id.llJuBao));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(play.isFinishing());
    }

    // ---- helpers ----

    /** Types into the comment box that is up and sends it. */
    private static void send(String text) {
        // The box must already be showing, raised by an earlier tap. Its content's first child is
        // a bar holding the EditText at index 0 and the send button at index 1, so a change to
        // that child order breaks every sender.
        PopupWindow box = shadowOf(app()).getLatestPopupWindow();
        assertTrue(box.isShowing());
        ViewGroup bar = (ViewGroup) ((ViewGroup) box.getContentView()).getChildAt(0);
        ((EditText) bar.getChildAt(0)).setText(text);
        click(bar.getChildAt(1));
    }

    /** A finger pulling the list up past its end and letting go. */
    private static void pullUp(View layout) {
        // The points sit at the horizontal centre and move up through 0.9, 0.8 and 0.1 of the
        // height; for a height of 1000 that is 900, 800 and 100.
        float h = layout.getHeight();
        touch(layout, layout.getWidth() / 2f, h * 0.9f, h * 0.8f, h * 0.1f);
    }

    /**
     * Keeps the rows' order, turning Store.newest output into an id list to compare with a feed.
     */
    private static List<String> ids(List<JsonObject> posts) {
        List<String> out = new ArrayList<>();
        for (JsonObject p : posts) {
            out.add(Store.s(p, "id"));
        }
        return out;
    }

    /**
     * Every element is cast to MusicFriendBean.DataBean, so any other kind of item in the data
     * throws ClassCastException.
     */
    private static List<String> idsOf(List<Object> beans) {
        List<String> out = new ArrayList<>();
        for (Object b : beans) {
            out.add(((MusicFriendBean.DataBean) b).getId());
        }
        return out;
    }
}
