// Stands in for the backend's song-list ("gedan") paths: categories, lists, create/edit/delete, collect, add songs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Req;

import static stubserver.Store.n;
import static stubserver.Store.newest;
import static stubserver.Store.o;
import static stubserver.Store.page;
import static stubserver.Store.s;
import static stubserver.Store.url;

class SongLists extends Api {

    public Object getGedanType(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : page(d.rows("gedan_types"), q.p("pageNum"), q.p("pageLen"))) out.add(o("id", s(t, "id"), "name", s(t, "name")));
        return ok(out);
    }

    /** Song lists of a category; new=-1 newest first, hot=-1 most played first (the app keeps both once tapped). */
    public Object getGedanList(Req q) {
        List<JsonObject> rows = d.where("gedans", r -> !q.has("gedantypeId") || q.p("gedantypeId").equals("0")
                || s(r, "type_id").equals(q.p("gedantypeId")));
        if (q.p("new").equals("-1")) newest(rows);
        if (q.p("hot").equals("-1")) rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "play_num")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : page(rows, q.p("pageNum"), q.p("pageLen"))) {
            out.add(o("id", s(g, "id"), "image", url(s(g, "image")), "name", s(g, "name"), "playNum", n(g, "play_num"),
                    "username", s(user(s(g, "user_id")), "nickname")));
        }
        return ok(out);
    }

    /** A song list with its songs in the order added; every call counts a play. */
    public Object getGedanSong(Req q) {
        JsonObject g = d.get("gedans", q.p("gedanId"));
        if (g == null) return fail("歌单不存在", o());
        g.addProperty("play_num", n(g, "play_num") + 1);
        JsonObject owner = user(s(g, "user_id"));
        JsonObject info = o("name", s(g, "name"), "image", url(s(g, "image")), "intro", s(g, "intro"), "face", url(s(owner, "image")),
                "user_id", s(g, "user_id"), "user_name", s(owner, "nickname"), "play_num", s(g, "play_num"),
                "favor_num", "" + d.likes("gedan", s(g, "id")), "is_like", d.liked("gedan", q.p("user_id"), s(g, "id")) ? 1 : -1,
                "state", s(g, "state"), "typeId", s(g, "type_id"), "type_name", s(d.get("gedan_types", s(g, "type_id")), "name"));
        List<JsonObject> songs = songs(page(songsOf(g), q.p("pageNum"), q.p("pageLen")), q.p("user_id"));
        return ok(o("gedanInfo", info, "dataList", songs));
    }

    private List<JsonObject> songsOf(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : d.where("gedan_songs", "gedan_id", s(g, "id"))) {
            JsonObject s = d.get("songs", s(r, "song_id"));
            if (s != null) out.add(s);
        }
        return out;
    }

    private JsonObject card(JsonObject g, String idKey) {
        return o(idKey, s(g, "id"), "name", s(g, "name"), "image", url(s(g, "image")), "count", "" + songsOf(g).size());
    }

    public Object getMyGedan(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : page(newest(d.where("gedans", "user_id", q.p("userId"))), q.p("pageNum"), q.p("pageLen"))) out.add(card(g, "id"));
        return ok(out);
    }

    public Object userLikeGedan(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : page(d.liked("gedan", q.p("userId")), q.p("pageNum"), q.p("pageLen"))) {
            if (d.get("gedans", id) != null) out.add(card(d.get("gedans", id), "gedanId"));
        }
        return ok(out);
    }

    public Object changeUserLikeGedan(Req q) {
        if (user(q.p("userId")) == null || d.get("gedans", q.p("gedanId")) == null) return fail("操作失败");
        d.like("gedan", q.p("userId"), q.p("gedanId"), q.p("ifLike").equals("1"));
        return ok(q.p("ifLike").equals("1") ? "收藏成功" : "取消收藏");
    }

    /** Creates a song list (form with image="" or multipart with a cover). */
    public Object userCreateGedan(Req q) {
        if (user(q.p("userId")) == null) return fail("请先登录");
        if (q.p("name").isEmpty()) return fail("请输入歌单名称");
        String image = upload(q, "image", "gedan");
        JsonObject g = d.add("gedans", o("user_id", q.p("userId"), "name", q.p("name"),
                "intro", q.p("album_intro"), "type_id", q.has("gedantypeId") ? q.p("gedantypeId") : "0",
                "image", image.isEmpty() ? s(d.cfg, "gedan_image") : image, "play_num", 0, "state", "0"));
        JsonObject out = ok("创建成功", "创建成功");
        out.addProperty("gedanId", n(g, "id"));
        return out;
    }

    public Object editAlbum(Req q) {
        JsonObject g = owned(q.p("gedan_id"), q.p("userId"));
        if (g == null) return fail("编辑失败");
        if (!q.p("name").isEmpty()) g.addProperty("name", q.p("name"));
        if (q.params.containsKey("album_intro")) g.addProperty("intro", q.p("album_intro"));
        if (q.has("gedantypeId")) g.addProperty("type_id", q.p("gedantypeId"));
        String image = upload(q, "image", "gedan");
        if (!image.isEmpty()) g.addProperty("image", image);
        return ok("编辑成功");
    }

    public Object delMyGedan(Req q) {
        JsonObject g = owned(q.p("gedanId"), q.p("userId"));
        if (g == null) return fail("删除失败");
        d.rows("gedans").remove(g);
        d.rows("gedan_songs").removeAll(d.where("gedan_songs", "gedan_id", s(g, "id")));
        d.rows("likes").removeAll(d.where("likes", r -> s(r, "kind").equals("gedan") && s(r, "target_id").equals(s(g, "id"))));
        return ok("删除成功");
    }

    /** Adds one song or a comma list of songs, skipping those already in the list. */
    public Object songIntoGedan(Req q) {
        JsonObject g = d.get("gedans", q.p("gedanId"));
        if (g == null) return fail("歌单不存在");
        int added = 0;
        for (String id : q.p("songId").split(",")) {
            String songId = id.trim();
            if (d.get("songs", songId) == null) continue;
            if (d.where("gedan_songs", r -> s(r, "gedan_id").equals(s(g, "id")) && s(r, "song_id").equals(songId)).isEmpty()) {
                d.add("gedan_songs", o("gedan_id", s(g, "id"), "song_id", songId));
                added++;
            }
        }
        return added == 0 ? fail("歌曲已在歌单中") : ok("添加成功");
    }

    /** The owner hands the song list in as an album: it is published and shows under the user's albums. */
    public Object albumApply(Req q) {
        JsonObject g = owned(q.p("album_id"), q.p("uid"));
        if (g == null || s(g, "state").equals("2") || songsOf(g).isEmpty()) return fail("投稿失败");
        JsonArray ids = new JsonArray();
        for (JsonObject s : songsOf(g)) ids.add(s(s, "id"));
        JsonObject a = d.add("albums", o("name", s(g, "name"), "image", s(g, "image"), "user_id", s(g, "user_id"), "singer_id", "0",
                "play_num", 0, "language", "", "company", "", "type_name", s(d.get("gedan_types", s(g, "type_id")), "name"),
                "describe", s(g, "intro"), "shoufa", "0", "price", "0"));
        a.add("songs", ids);
        g.addProperty("state", "2");
        return ok("投稿成功");
    }

    private JsonObject owned(String gedanId, String uid) {
        JsonObject g = d.get("gedans", gedanId);
        return g != null && !uid.isEmpty() && s(g, "user_id").equals(uid) ? g : null;
    }
}
