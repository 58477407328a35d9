// Stands in for the backend's shared controller code: the {code, msg, data} answers and the objects many paths send.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.n;
import static stubserver.Store.o;
import static stubserver.Store.s;
import static stubserver.Store.url;

/** Base of the handler groups: each public method taking a {@link StubServer.Req} answers the path of its name. */
abstract class Api {

    Store d;

    static JsonObject ok(Object data) {
        return o("code", 0, "msg", "成功", "data", data);
    }

    static JsonObject ok(Object data, String msg) {
        return o("code", 0, "msg", msg, "data", data);
    }

    /** A failure: code -1, the message in msg, and in data the message or the empty value the app parses. */
    static JsonObject fail(String msg, Object empty) {
        return o("code", -1, "msg", msg, "data", empty == null ? msg : empty);
    }

    static JsonObject fail(String msg) {
        return fail(msg, null);
    }

    static JsonObject list(List<?> items) {
        return o("list", items);
    }

    JsonObject user(String uid) {
        return uid.isEmpty() ? null : d.get("users", uid);
    }

    /** Keeps the files uploaded under the field and returns their paths. */
    List<String> uploads(StubServer.Req q, String field, String kind) {
        List<String> out = new ArrayList<>();
        List<byte[]> files = q.files.get(field);
        for (int i = 0; files != null && i < files.size(); i++) out.add(d.save(kind, files.get(i), q.names.get(field).get(i)));
        return out;
    }

    String upload(StubServer.Req q, String field, String kind) {
        List<String> paths = uploads(q, field, kind);
        return paths.isEmpty() ? "" : paths.get(0);
    }

    /** A song as the song lists send it (S). */
    JsonObject song(JsonObject s, String uid) {
        JsonObject singer = d.get("singers", s(s, "singer_id"));
        JsonObject album = d.get("albums", s(s, "album_id"));
        String id = s(s, "id");
        return o("id", id, "Id", id, "name", s(s, "name"), "singerName", s(singer, "name"), "artist", s(singer, "name"),
                "singerId", s(s, "singer_id"), "zjName", s(album, "name"), "zhuanji_id", s(s, "album_id"),
                "cover", url(s(s, "cover")), "url", url(s(s, "url")), "geci", s(s, "geci"), "duration", s(s, "duration"),
                "sole", s(s, "sole").isEmpty() ? "0" : s(s, "sole"), "singerImg", url(s(singer, "image")),
                "fufei", s(s, "fufei"), "bishoufei", s(s, "bishoufei"), "is_like", d.liked("song", uid, id) ? 1 : 0,
                "playNum", s(s, "play_num"));
    }

    List<JsonObject> songs(List<JsonObject> rows, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : rows) out.add(song(s, uid));
        return out;
    }

    /** Songs of an album: its own list (albums made from a song list) or the songs that name it. */
    List<JsonObject> albumSongs(JsonObject a) {
        if (!a.has("songs")) return d.where("songs", "album_id", s(a, "id"));
        List<JsonObject> out = new ArrayList<>();
        for (String id : Store.strings(a, "songs")) {
            JsonObject s = d.get("songs", id);
            if (s != null) out.add(s);
        }
        return out;
    }

    /** Album name of the singer, or of the publishing user for albums made from a song list. */
    String albumSinger(JsonObject a) {
        return n(a, "user_id") > 0 ? s(user(s(a, "user_id")), "nickname") : s(d.get("singers", s(a, "singer_id")), "name");
    }

    /** An album card (A); createTime in seconds. */
    JsonObject album(JsonObject a) {
        return o("id", s(a, "id"), "zjName", s(a, "name"), "name", s(a, "name"), "image", url(s(a, "image")),
                "singerName", albumSinger(a), "createTime", s(a, "time"), "playNum", s(a, "play_num"));
    }

    /** A music-circle post (P); images as [{image}] or, in the other form (P2), as plain URLs. */
    JsonObject post(JsonObject p, String viewer, boolean plainImages) {
        JsonObject u = user(s(p, "user_id"));
        JsonArray images = new JsonArray();
        for (String i : Store.strings(p, "images")) {
            images.add(plainImages ? Store.GSON.toJsonTree(url(i)) : o("image", url(i)));
        }
        String id = s(p, "id");
        int comments = 0;
        for (JsonObject c : d.where("comments", "post_id", id)) comments += 1 + d.where("replies", "comment_id", s(c, "id")).size();
        JsonObject out = o("id", id, "u_id", s(p, "user_id"), "title", s(p, "title"), "content", s(p, "content"),
                "face", url(s(u, "image")), "nickname", s(u, "nickname"), "zan", "" + d.likes("post", id),
                "count", "" + comments, "fenxiang", "" + n(p, "fenxiang"), "createtime", s(p, "time"),
                "is_favor", d.liked("post", viewer, id) ? 1 : 0, "veryfy", n(u, "verify") == 1 ? "1" : "0",
                "type", s(u, "verify_type").isEmpty() ? "0" : s(u, "verify_type"), "renzheng_info", s(u, "renzheng_info"));
        out.add(plainImages ? "images" : "image", images);
        return out;
    }

    List<JsonObject> posts(List<JsonObject> rows, String viewer, boolean plainImages) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) out.add(post(p, viewer, plainImages));
        return out;
    }

    /** A notification to the owner of a post or comment (none to oneself). */
    void notify(String to, String from, String postId, String text) {
        if (!to.equals(from) && user(to) != null) {
            d.add("notices", o("user_id", to, "type", "1", "from_user_id", from, "post_id", postId, "descript", text, "read", 0));
        }
    }

    /** Adds an amount (may be negative) to a user's balance and writes the money log. */
    void credit(JsonObject u, BigDecimal amount, String remark, String kind) {
        BigDecimal money = new BigDecimal(s(u, "money").isEmpty() ? "0" : s(u, "money")).add(amount);
        u.addProperty("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        d.add("money_log", o("user_id", s(u, "id"), "money", amount.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "remark", remark, "kind", kind));
    }
}
