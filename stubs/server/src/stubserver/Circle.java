// Stands in for the backend's music-circle paths: posts, comments and replies, likes, follows, messages.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Req;

import static stubserver.Store.date;
import static stubserver.Store.n;
import static stubserver.Store.newest;
import static stubserver.Store.o;
import static stubserver.Store.page;
import static stubserver.Store.s;
import static stubserver.Store.url;

class Circle extends Api {

    public Object getMusicZoneCate(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : d.rows("post_cates")) out.add(o("id", s(c, "id"), "name", s(c, "name")));
        return ok(out);
    }

    /** All posts newest first, optionally of one category (cate_id). */
    public Object friendsCir(Req q) {
        List<JsonObject> rows = newest(d.where("posts", r -> !q.has("cate_id")
                || ("," + s(r, "cate_ids") + ",").contains("," + q.p("cate_id") + ",")));
        return ok(posts(page(rows, q.p("num"), q.p("pageLen")), q.p("uid"), false));
    }

    /** Posts of the users user_id follows. */
    public Object getFollowMusicZoneList(Req q) {
        List<String> follows = d.liked("user", q.p("user_id"));
        List<JsonObject> rows = newest(d.where("posts", r -> follows.contains(s(r, "user_id"))));
        return ok(posts(page(rows, q.p("page"), q.p("limit")), q.p("user_id"), false));
    }

    public Object getMusicZoneList(Req q) {
        List<JsonObject> rows = newest(d.where("posts", "user_id", q.p("other_user_id")));
        return ok(list(posts(page(rows, q.p("page"), q.p("limit")), q.p("user_id"), true)));
    }

    /** Posts other_user_id liked, latest like first. */
    public Object getFavorMusicZoneList(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : d.liked("post", q.p("other_user_id"))) if (d.get("posts", id) != null) rows.add(d.get("posts", id));
        return ok(list(posts(page(rows, q.p("page"), q.p("limit")), q.p("user_id"), true)));
    }

    /** A new post (title, content, cate_ids, images image[]) or a comment on one (top_id); success is code 9. */
    public Object userDyn(Req q) {
        String uid = q.p("userId");
        if (user(uid) == null) return fail("请先登录");
        if (q.has("top_id") || q.has("comment_id")) {
            JsonObject post = d.get("posts", q.has("top_id") ? q.p("top_id") : q.p("comment_id"));
            if (post == null || q.p("content").isEmpty()) return fail("评论失败");
            d.add("comments", o("post_id", s(post, "id"), "user_id", uid, "content", q.p("content"), "is_admin", "0"));
            notify(s(post, "user_id"), uid, s(post, "id"), "评论了你的动态：" + q.p("content"));
            return o("code", 9, "msg", "评论成功", "data", "评论成功");
        }
        if (q.p("content").isEmpty() && q.p("title").isEmpty()) return fail("请输入内容");
        d.add("posts", o("user_id", uid, "title", q.p("title"), "content", q.p("content"), "cate_ids", q.p("cate_ids"),
                "images", uploads(q, "image[]", "dyn"), "fenxiang", 0));
        return o("code", 9, "msg", "发表成功", "data", "发表成功");
    }

    /** First-level comments of a post (newest first), each with its replies. */
    public Object dynList1(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : newest(d.where("comments", "post_id", q.p("id")))) {
            JsonObject u = user(s(c, "user_id"));
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject r : d.where("replies", "comment_id", s(c, "id"))) replies.add(reply(r, q.p("uid")));
            out.add(o("id", s(c, "id"), "user_id", s(c, "user_id"), "is_admin", admin(c), "nickname", s(u, "nickname"),
                    "face", url(s(u, "image")), "content", s(c, "content"), "createtime", s(c, "time"),
                    "is_favor", d.liked("comment", q.p("uid"), s(c, "id")) ? "1" : "0",
                    "like_num", "" + d.likes("comment", s(c, "id")), "reply_list", replies));
        }
        return ok(out);
    }

    private JsonObject reply(JsonObject r, String viewer) {
        JsonObject u = user(s(r, "user_id")), to = user(s(r, "to_user_id"));
        return o("id", s(r, "id"), "comment_id", s(r, "comment_id"), "user_id", s(r, "user_id"), "is_admin", admin(r),
                "content", s(r, "content"), "create_time", date(n(r, "time")),
                "is_favor", d.liked("reply", viewer, s(r, "id")) ? "1" : "0", "like_num", "" + d.likes("reply", s(r, "id")),
                "member_info", o("nickname", s(u, "nickname"), "face", url(s(u, "image"))),
                "other_member_info", to == null ? null : o("nickname", s(to, "nickname")));
    }

    private static String admin(JsonObject r) {
        return s(r, "is_admin").equals("1") ? "1" : "0";
    }

    /** A reply to a first-level comment (comment_id), answering another reply (parent_id) or the comment itself. */
    public Object replyComment(Req q) {
        JsonObject c = d.get("comments", q.p("comment_id"));
        if (c == null || user(q.p("uid")) == null || q.p("content").isEmpty()) return fail("评论失败");
        JsonObject parent = d.get("replies", q.p("parent_id"));
        String to = parent != null && s(parent, "comment_id").equals(s(c, "id")) ? s(parent, "user_id") : "";
        d.add("replies", o("comment_id", s(c, "id"), "user_id", q.p("uid"),
                "to_user_id", to, "content", q.p("content"), "is_admin", "0"));
        notify(to.isEmpty() ? s(c, "user_id") : to, q.p("uid"), s(c, "post_id"), "回复了你的评论：" + q.p("content"));
        return ok("评论成功");
    }

    public Object getChildComment(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : page(d.where("replies", "comment_id", q.p("parent_id")), q.p("pageNum"), q.p("pageLen"))) {
            out.add(reply(r, q.p("uid")));
        }
        return ok(list(out));
    }

    /** Likes or unlikes a comment (type 0) or a reply (type 1). */
    public Object favorComment(Req q) {
        String kind = q.p("type").equals("1") ? "reply" : "comment";
        if (user(q.p("uid")) == null) return fail("请先登录");
        if (d.get(kind.equals("reply") ? "replies" : "comments", q.p("comment_id")) == null) return fail("评论不存在");
        String msg = d.toggle(kind, q.p("uid"), q.p("comment_id")) ? "点赞成功" : "取消成功";
        return ok(msg, msg);
    }

    /** Likes or unlikes a post ("取消成功" tells the app it is now un-liked). */
    public Object favorZone(Req q) {
        JsonObject p = d.get("posts", q.p("dyn_id"));
        if (user(q.p("uid")) == null) return fail("请先登录");
        if (p == null) return fail("动态不存在");
        boolean on = d.toggle("post", q.p("uid"), s(p, "id"));
        if (on) notify(s(p, "user_id"), q.p("uid"), s(p, "id"), "赞了你的动态");
        String msg = on ? "点赞成功" : "取消成功";
        return ok(msg, msg);
    }

    public Object addZan(Req q) {
        JsonObject p = d.get("posts", q.p("id"));
        if (user(q.p("user_id")) == null || p == null) return fail("点赞失败");
        if (d.liked("post", q.p("user_id"), s(p, "id"))) return ok("您已经赞过了");
        d.like("post", q.p("user_id"), s(p, "id"), true);
        notify(s(p, "user_id"), q.p("user_id"), s(p, "id"), "赞了你的动态");
        return ok("点赞成功");
    }

    public Object addFenxiang(Req q) {
        JsonObject p = d.get("posts", q.p("id"));
        if (p == null) return fail("动态不存在");
        p.addProperty("fenxiang", n(p, "fenxiang") + 1);
        return ok("分享成功");
    }

    /** Follows or unfollows a user; "关注成功" tells the app it now follows. */
    public Object favorUser(Req q) {
        String uid = q.p("user_id"), other = q.p("other_user_id");
        if (user(uid) == null || user(other) == null) return fail("操作失败");
        if (uid.equals(other)) return fail("不能关注自己");
        String msg = d.toggle("user", uid, other) ? "关注成功" : "取消关注成功";
        return ok(msg, msg);
    }

    /** Users ranked by followers. */
    public Object getUserList(Req q) {
        List<JsonObject> users = d.where("users", r -> true);
        users.sort(Comparator.comparingInt((JsonObject u) -> d.likes("user", s(u, "id"))).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : page(users, q.p("page"), q.p("limit"))) {
            out.add(o("u_id", s(u, "id"), "nickname", s(u, "nickname"), "face", url(s(u, "image"))));
        }
        return ok(list(out));
    }

    // ---- messages ----

    /** One row per kind of notification with its latest text. */
    public Object messageHome(Req q) {
        Map<String, JsonObject> byType = new LinkedHashMap<>();
        for (JsonObject m : newest(d.where("notices", "user_id", q.p("user_id")))) {
            byType.putIfAbsent(s(m, "type"), o("type", s(m, "type"), "descript", describe(m)));
        }
        return ok(new ArrayList<>(byType.values()));
    }

    /** The notifications of one kind, newest first; reading them clears the unread count. */
    public Object getMessageList(Req q) {
        List<JsonObject> rows = newest(d.where("notices", r -> s(r, "user_id").equals(q.p("user_id")) && s(r, "type").equals(q.p("type"))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : page(rows, q.p("page"), q.p("limit"))) {
            JsonObject from = user(s(m, "from_user_id")), post = d.get("posts", s(m, "post_id"));
            out.add(o("descript", describe(m), "nickname", s(from, "nickname"), "face", url(s(from, "image")),
                    "dyn_info", post == null ? o("images", new ArrayList<>()) : post(post, q.p("user_id"), true)));
        }
        for (JsonObject m : rows) m.addProperty("read", 1);
        return ok(list(out));
    }

    private String describe(JsonObject m) {
        return s(user(s(m, "from_user_id")), "nickname") + s(m, "descript");
    }

    /** The system message log. */
    public Object getYoumengLog(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : page(newest(d.where("push_log", r -> true)), q.p("pageNum"), q.p("pageLen"))) {
            out.add(o("title", s(m, "title"), "content", s(m, "content"), "createTime", date(n(m, "time"))));
        }
        return ok(out);
    }
}
