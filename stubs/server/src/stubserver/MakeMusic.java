// Stands in for the backend's mtime paths of making music: accompaniments, recordings and videos.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Req;

import static stubserver.Store.date;
import static stubserver.Store.n;
import static stubserver.Store.newest;
import static stubserver.Store.o;
import static stubserver.Store.page;
import static stubserver.Store.s;
import static stubserver.Store.url;

class MakeMusic extends Api {

    /** Accompaniments (type 1: the user's favourites); use_count = recordings made over it. */
    public Object getMusicBgm(Req q) {
        String uid = q.p("user_id");
        List<JsonObject> rows = d.where("bgms", r -> !q.p("type").equals("1") || d.liked("bgm", uid, s(r, "id")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : page(rows, q.p("page"), q.p("limit"))) {
            out.add(o("id", s(b, "id"), "bgm_name", s(b, "bgm_name"), "bgm_singer", s(b, "bgm_singer"), "thumb", url(s(b, "thumb")),
                    "url", url(s(b, "url")), "duration", s(b, "duration"), "is_favor", d.liked("bgm", uid, s(b, "id")) ? 1 : 0,
                    "use_count", d.where("records", "bgm_id", s(b, "id")).size()));
        }
        return ok(list(out));
    }

    public Object favorMusicBgm(Req q) {
        if (user(q.p("user_id")) == null || d.get("bgms", q.p("bgm_id")) == null) return fail("操作失败");
        String msg = d.toggle("bgm", q.p("user_id"), q.p("bgm_id")) ? "收藏成功" : "取消收藏";
        return ok(msg, msg);
    }

    /** A recording over an accompaniment: audio record_file, cover thumb, lyrics as a JSON array of lines. */
    public Object addMusicRecord(Req q) {
        JsonObject bgm = d.get("bgms", q.p("bgm_id"));
        String audio = upload(q, "record_file", "record");
        if (user(q.p("user_id")) == null || audio.isEmpty()) return fail("上传失败");
        String thumb = upload(q, "thumb", "record");
        JsonArray lyrics;
        try {
            lyrics = new JsonParser().parse(q.p("lyrics")).getAsJsonArray();
        } catch (Exception e) {
            lyrics = new JsonArray();
        }
        JsonObject r = d.add("records", o("user_id", q.p("user_id"), "bgm_id", q.p("bgm_id"), "name", q.p("name"), "intro", q.p("intro"),
                "url", audio, "thumb", thumb.isEmpty() ? s(bgm, "thumb") : thumb, "duration", s(bgm, "duration"),
                "play_count", 0, "show_status", q.p("show_status").isEmpty() ? "1" : q.p("show_status")));
        r.add("lyrics", lyrics);
        return ok("上传成功", "上传成功");
    }

    /** Public recordings, most played first. */
    public Object getRecommMusicRecord(Req q) {
        List<JsonObject> rows = newest(d.where("records", "show_status", "1"));
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "play_count")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : page(rows, q.p("page"), q.p("limit"))) {
            JsonObject u = user(s(r, "user_id")), bgm = d.get("bgms", s(r, "bgm_id"));
            JsonObject item = o("id", s(r, "id"), "u_id", s(r, "user_id"), "name", s(r, "name"), "nickname", s(u, "nickname"),
                    "face", url(s(u, "image")), "thumb", url(s(r, "thumb")), "url", url(s(r, "url")), "duration", s(r, "duration"),
                    "play_count", "" + n(r, "play_count"), "bgm_info", o("bgm_name", s(bgm, "bgm_name"), "thumb", url(s(bgm, "thumb"))));
            item.add("lyrics", r.has("lyrics") ? r.get("lyrics") : new JsonArray());
            out.add(item);
        }
        return ok(list(out));
    }

    /** Public recordings of other_user_id. */
    public Object getMusicRecord(Req q) {
        String owner = q.p("other_user_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : page(newest(d.where("records", x -> s(x, "user_id").equals(owner) && s(x, "show_status").equals("1"))),
                q.p("page"), q.p("limit"))) {
            out.add(o("id", s(r, "id"), "name", s(r, "name"), "nickname", s(user(owner), "nickname"), "thumb", url(s(r, "thumb")),
                    "create_time", date(n(r, "time"))));
        }
        return ok(list(out));
    }

    /** One recording to play; counts a play. */
    public Object getMusicRecordInfo(Req q) {
        JsonObject r = d.get("records", q.p("record_id"));
        if (r == null) return fail("作品不存在", o());
        r.addProperty("play_count", n(r, "play_count") + 1);
        JsonObject out = o("song", s(r, "name"), "singerName", s(user(s(r, "user_id")), "nickname"), "image", url(s(r, "thumb")),
                "link", url(s(r, "url")), "duration", s(r, "duration"));
        out.add("lyrics", r.has("lyrics") ? r.get("lyrics") : new JsonArray());
        return ok(out);
    }

    // ---- videos ----

    /** Public videos, newest first. */
    public Object getRecommMusicVideo(Req q) {
        List<JsonObject> rows = newest(d.where("videos", "show_status", "1"));
        return ok(list(videos(page(rows, q.p("page"), q.p("limit")), q.p("user_id"))));
    }

    public Object getMusicVideo(Req q) {
        String owner = q.p("other_user_id");
        List<JsonObject> rows = newest(d.where("videos", v -> s(v, "user_id").equals(owner) && s(v, "show_status").equals("1")));
        return ok(list(videos(page(rows, q.p("page"), q.p("limit")), q.p("user_id"))));
    }

    private List<JsonObject> videos(List<JsonObject> rows, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : rows) {
            JsonObject u = user(s(v, "user_id"));
            out.add(o("id", s(v, "id"), "u_id", s(v, "user_id"), "name", s(v, "name"), "nickname", s(u, "nickname"),
                    "face", url(s(u, "image")), "thumb", url(s(v, "thumb")), "url", url(s(v, "url")),
                    "isFavor", d.liked("video", viewer, s(v, "id")) ? 1 : 0));
        }
        return out;
    }

    /** A video (mv_file); its poster is the uploader's avatar, as no frame is taken from it here. */
    public Object addMusicVideo(Req q) {
        JsonObject u = user(q.p("user_id"));
        String file = upload(q, "mv_file", "video");
        if (u == null || file.isEmpty()) return fail("上传失败");
        d.add("videos", o("user_id", q.p("user_id"), "name", q.p("name"), "url", file,
                "thumb", s(u, "image"), "show_status", q.p("show_status").isEmpty() ? "1" : q.p("show_status")));
        return ok("上传成功", "上传成功");
    }
}
