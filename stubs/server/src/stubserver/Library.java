// Stands in for the backend's music library paths: home page, songs, charts, search, albums, singers, pages.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

import static stubserver.Store.date;
import static stubserver.Store.n;
import static stubserver.Store.newest;
import static stubserver.Store.now;
import static stubserver.Store.o;
import static stubserver.Store.page;
import static stubserver.Store.s;
import static stubserver.Store.sortDesc;
import static stubserver.Store.url;

class Library extends Api {

    /** Home page: song lists by plays, newest songs, newest albums. */
    public Object yinyueguan(Req q) {
        List<JsonObject> hot = new ArrayList<>(), fresh = new ArrayList<>(), albums = new ArrayList<>();
        for (JsonObject g : page(sortDesc(d.where("gedans", r -> true), "play_num"), "1", "6")) {
            hot.add(o("id", s(g, "id"), "image", url(s(g, "image")), "name", s(g, "name"), "play_num", "" + n(g, "play_num")));
        }
        for (JsonObject s : page(newest(d.where("songs", r -> true)), "1", "6")) {
            JsonObject song = song(s, "");
            fresh.add(o("id", s(s, "id"), "image", s(song, "cover"), "name", s(s, "name"), "singerName", s(song, "singerName")));
        }
        for (JsonObject a : page(newest(d.where("albums", r -> true)), "1", "6")) albums.add(album(a));
        return ok(o("hotSong", hot, "newSong", fresh, "xindie", albums));
    }

    public Object banner(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : sortDesc(d.where("banners", r -> true), "sort")) out.add(link(b));
        return out.isEmpty() ? fail("无数据", out) : ok(out);
    }

    public Object get_ad_list(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : sortDesc(d.where("ads", "slot", q.p("type")), "sort")) {
            out.add(Store.put(link(a), "type", n(a, "type"), "title", s(a, "title"), "ad_content", s(a, "ad_content")));
        }
        return out.isEmpty() ? fail("无数据", list(out)) : ok(list(out));
    }

    /** A banner or ad: id and name of the album (type 0) or song list (1) it opens, or the page URL (2). */
    private JsonObject link(JsonObject b) {
        String type = s(b, "type"), target = s(b, "target");
        String name = type.equals("2") ? url(target) : s(d.get(type.equals("0") ? "albums" : "gedans", target), "name");
        return o("id", type.equals("2") ? s(b, "id") : target, "type", type, "name", name, "image", url(s(b, "image")));
    }

    /** One song to play: its name (song) and its album's (zjName); counts a play unless addNumber=0. */
    public Object getSongOne(Req q) {
        JsonObject s = d.get("songs", q.p("songId"));
        if (s == null) return fail("歌曲不存在", o());
        if (!q.p("addNumber").equals("0")) {
            s.addProperty("play_num", n(s, "play_num") + 1);
            d.add("plays", o("song_id", s(s, "id")));
        }
        JsonObject song = song(s, q.p("userId"));
        return ok(o("singerName", s(song, "singerName"), "song", s(s, "name"), "zjName", s(song, "zjName"),
                "geci", s(s, "geci"), "image", s(song, "cover"), "duration", s(s, "duration"), "link", s(song, "url")));
    }

    public Object getSongById(Req q) {
        JsonObject s = d.get("songs", q.p("songId"));
        return s == null ? fail("歌曲不存在", o()) : ok(o("url", url(s(s, "url"))));
    }

    /** The song at the chosen quality (the app always sends type 1, the standard one). */
    public Object difMusic(Req q) {
        JsonObject s = d.get("songs", q.p("songId"));
        if (s == null) return fail("歌曲不存在", o());
        return ok(o("url", url(s(s, "url"))));
    }

    /** Charts (one of biaosheng/playNum/newSong/yuanchuang is 1), first releases (newSong=2), or recommended. */
    public Object getMusicList(Req q) {
        List<JsonObject> rows;
        int kind = q.p("biaosheng").equals("1") ? 1 : q.p("playNum").equals("1") ? 2 : q.p("newSong").equals("1") ? 3
                : q.p("yuanchuang").equals("1") ? 4 : 0;
        if (kind > 0) rows = chart(kind);
        else if (q.p("newSong").equals("2")) rows = newest(d.where("songs", "shoufa", "1"));
        else rows = sortDesc(d.where("songs", r -> true), "weigh");
        List<JsonObject> songs = songs(page(rows, q.p("pageNum"), q.p("pageLen")), q.p("userId"));
        JsonObject top = songs.isEmpty() ? null : songs.get(0);
        JsonObject out = songs.isEmpty() ? fail("无数据", songs) : ok(songs);
        out.add("headerInfo", o("headerImg", s(top, "cover"), "headerSinger", s(top, "singerName"), "headerName", s(top, "name")));
        return out;
    }

    /** 1 rising (plays of the last 7 days), 2 hot (all plays), 3 new (release time), 4 original songs. */
    private List<JsonObject> chart(int kind) {
        if (kind == 3) return newest(d.where("songs", r -> true));
        List<JsonObject> rows = sortDesc(d.where("songs", r -> kind != 4 || s(r, "yuanchuang").equals("1")), "play_num");
        if (kind == 1) rows.sort(Comparator.comparingLong((JsonObject r) -> recentPlays(s(r, "id"))).reversed());
        return rows;
    }

    private long recentPlays(String songId) {
        return d.where("plays", r -> s(r, "song_id").equals(songId) && n(r, "time") > now() - 7 * 86400).size();
    }

    /** The ranking card: the four charts in the order rising, hot, new, original, with their top three. */
    public Object phbList(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (int kind = 1; kind <= 4; kind++) {
            List<JsonObject> rows = chart(kind), top = new ArrayList<>();
            long plays = 0;
            for (JsonObject s : rows) plays += kind == 1 ? recentPlays(s(s, "id")) : n(s, "play_num");
            for (JsonObject s : page(rows, "1", "3")) {
                JsonObject song = song(s, "");
                top.add(o("name", s(s, "name"), "singerName", s(song, "singerName"), "image", s(song, "cover")));
            }
            out.add(o("img", top.isEmpty() ? "" : s(top.get(0), "image"), "num", plays, "list", top));
        }
        return ok(out);
    }

    /** URL of the rules page of a chart. */
    public Object phbxq(Req q) {
        return ok(url("/index.php/Info/phb" + (q.has("type") ? q.p("type") : "1") + ".html"));
    }

    /** Share links: /Home-List-song-author-{singer}-title-{song}.html (JSON id) and /Home-List-player-id-{id}.html. */
    public Object sharePage(Req q) {
        String page = q.p("page");
        if (page.startsWith("player-id-")) {
            JsonObject s = d.get("songs", page.substring(10));
            if (s == null) return null;
            JsonObject song = song(s, "");
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + s(s, "name") + "</title></head><body>"
                    + "<h1>" + s(s, "name") + "</h1><p>" + s(song, "singerName") + "</p><img src=\"" + s(song, "cover")
                    + "\" width=\"200\"><br><audio controls src=\"" + s(song, "url") + "\"></audio></body></html>";
        }
        int t = page.indexOf("-title-");
        if (!page.startsWith("song-author-") || t < 0) return null;
        String singer = page.substring(12, t), name = page.substring(t + 7);
        for (JsonObject s : d.where("songs", "name", name)) {
            if (s(d.get("singers", s(s, "singer_id")), "name").equals(singer)) return ok(o("id", s(s, "id")));
        }
        return fail("歌曲不存在", o());
    }

    // ---- search ----

    public Object search(Req q) {
        String key = q.p("key");
        List<JsonObject> singers = new ArrayList<>(), songs = new ArrayList<>(), albums = new ArrayList<>();
        if (!key.isEmpty()) {
            for (JsonObject r : d.where("singers", r -> s(r, "name").contains(key))) {
                singers.add(o("id", s(r, "id"), "name", s(r, "name"), "info", s(r, "info")));
            }
            for (JsonObject r : d.where("songs", r -> true)) {
                String singer = s(d.get("singers", s(r, "singer_id")), "name");
                if (s(r, "name").contains(key) || singer.contains(key)) {
                    songs.add(o("id", s(r, "id"), "name", s(r, "name"), "singer_name", singer));
                }
            }
            for (JsonObject r : d.where("albums", r -> s(r, "name").contains(key))) {
                albums.add(o("id", s(r, "id"), "name", s(r, "name"), "image", url(s(r, "image")), "singer_name", albumSinger(r)));
            }
            logSearch(key);
        }
        return ok(o("singer", singers, "song", songs, "zhuanji", albums));
    }

    /** The app searches at every keystroke: a keyword that grows or shrinks the last one within 10 s replaces it. */
    private void logSearch(String key) {
        List<JsonObject> log = newest(d.where("search_log", r -> true));
        JsonObject last = log.isEmpty() ? null : log.get(0);
        String prev = s(last, "title");
        if (last != null && !prev.equals(key) && now() - n(last, "time") < 10 && (key.startsWith(prev) || prev.startsWith(key))) {
            last.addProperty("count", n(last, "count") - 1);
            if (n(last, "count") <= 0) d.rows("search_log").remove(last);
        }
        JsonObject row = d.where("search_log", "title", key).stream().findFirst().orElse(null);
        if (row == null) row = d.add("search_log", o("title", key, "count", 0));
        row.addProperty("count", n(row, "count") + 1);
        row.addProperty("time", now());
    }

    public Object getSearchLog(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : page(sortDesc(d.where("search_log", x -> true), "count"), q.p("pageNum"), q.p("pageLen"))) {
            out.add(o("title", s(r, "title")));
        }
        return ok(out);
    }

    // ---- liked songs, shares ----

    public Object likeSong(Req q) {
        if (user(q.p("userId")) == null || d.get("songs", q.p("songId")) == null) return fail("操作失败");
        d.like("song", q.p("userId"), q.p("songId"), q.p("notLike").equals("1"));
        return ok(q.p("notLike").equals("1") ? "收藏成功" : "取消收藏");
    }

    public Object getLikeSong(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : d.liked("song", q.p("userId"))) if (d.get("songs", id) != null) rows.add(d.get("songs", id));
        List<JsonObject> out = songs(page(rows, q.p("pageNum"), q.p("pageLen")), q.p("userId"));
        return out.isEmpty() ? fail("无数据", out) : ok(out);
    }

    /** The first share of a day earns the share reward (the app shows an amount with a "." as cash). */
    public Object addShare(Req q) {
        JsonObject u = user(q.p("uid"));
        if (u == null) return fail("请先登录");
        String today = date(now(), "yyyy-MM-dd");
        boolean first = d.where("shares", r -> s(r, "user_id").equals(q.p("uid")) && date(n(r, "time"), "yyyy-MM-dd").equals(today)).isEmpty();
        d.add("shares", o("user_id", q.p("uid"), "song_id", q.p("song_id")));
        if (!first) return ok("分享成功");
        BigDecimal reward = new BigDecimal(s(d.cfg, "share_reward"));
        credit(u, reward, "分享奖励", "share");
        return ok(reward.toPlainString());
    }

    // ---- albums ----

    /** Albums of a singer (singerId) or first-release albums (shoufa=1), newest first. */
    public Object getZhuanjiList(Req q) {
        List<JsonObject> rows = newest(q.has("singerId") ? d.where("albums", "singer_id", q.p("singerId"))
                : d.where("albums", r -> !q.p("shoufa").equals("1") || s(r, "shoufa").equals("1")));
        return ok(page(rows, q.p("pageNum"), q.p("pageLen")).stream().map(this::album).collect(Collectors.toList()));
    }

    public Object getZhuanjiById(Req q) {
        JsonObject a = d.get("albums", q.p("id"));
        if (a == null) return fail("专辑不存在", o());
        List<JsonObject> songs = new ArrayList<>();
        for (JsonObject s : albumSongs(a)) {
            songs.add(o("id", s(s, "id"), "name", s(s, "name"), "image", url(s(s, "cover")), "mp3", url(s(s, "url")),
                    "geci", s(s, "geci"), "duration", s(s, "duration"), "singerId", s(s, "singer_id"),
                    "sole", s(s, "sole").isEmpty() ? "0" : s(s, "sole")));
        }
        String singer = albumSinger(a);
        JsonObject info = o("id", s(a, "id"), "zname", s(a, "name"), "zjName", s(a, "name"), "zimage", url(s(a, "image")),
                "singer_id", s(a, "singer_id"), "singer_name", singer, "createTime", s(a, "time"), "playNum", "" + n(a, "play_num"),
                "language", s(a, "language"), "company", s(a, "company"), "ztName", s(a, "type_name"), "describe", s(a, "describe"));
        return ok(o("zhuanjiInfo", info, "songList", songs));
    }

    /** The album shop: newest paid albums, best sellers, albums published by users. */
    public Object zhaunjiShop(Req q) {
        List<JsonObject> paid = newest(d.where("albums", r -> Double.parseDouble(s(r, "price").isEmpty() ? "0" : s(r, "price")) > 0));
        List<JsonObject> hot = new ArrayList<>(paid);
        hot.sort(Comparator.comparingLong(this::sales).reversed());
        List<JsonObject> person = newest(d.where("albums", r -> n(r, "user_id") > 0));
        return ok(o("image", url(s(d.cfg, "shop_image")), "dataList", o("new", cards(paid), "hot", cards(hot), "person", cards(person))));
    }

    /** Sales ranking (the app reads none of it, whatever the type): albums sold, best sellers first. */
    public Object zhuanjiPaihang(Req q) {
        List<JsonObject> rows = d.where("albums", r -> sales(r) > 0);
        rows.sort(Comparator.comparingLong(this::sales).reversed());
        return ok(cards(rows));
    }

    private long sales(JsonObject album) {
        return d.where("purchases", "album_id", s(album, "id")).size();
    }

    private List<JsonObject> cards(List<JsonObject> albums) {
        return albums.stream().map(this::album).collect(Collectors.toList());
    }

    /** Albums the user bought; this list gives createTime in milliseconds. */
    public Object myZhuanji(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : newest(d.where("purchases", "user_id", q.p("userId")))) {
            JsonObject a = d.get("albums", s(p, "album_id"));
            if (a != null) out.add(Store.put(album(a), "createTime", "" + n(a, "time") * 1000));
        }
        return ok(out);
    }

    /** Albums a user published from a song list (albumApply). */
    public Object getMyAlbumList(Req q) {
        return ok(cards(page(newest(d.where("albums", "user_id", q.p("user_id"))), q.p("pageNum"), q.p("pageLen"))));
    }

    // ---- singers ----

    public Object getSingerType(Req q) {
        List<JsonObject> t1 = new ArrayList<>(), t2 = new ArrayList<>();
        t1.add(o("id", "0", "name", "全部"));
        t2.add(o("id", "0", "name", "全部"));
        for (JsonObject t : d.rows("singer_types")) (s(t, "kind").equals("1") ? t1 : t2).add(o("id", s(t, "id"), "name", s(t, "name")));
        return ok(o("type1", t1, "type2", t2));
    }

    /** Singers by sex (-1 all), region (singerAddr) and category (singerType); -1 or 0 means all. */
    public Object getSingerList(Req q) {
        List<JsonObject> rows = d.where("singers", r -> (!q.has("sex") || s(r, "sex").equals(q.p("sex")))
                && (!q.has("singerAddr") || q.p("singerAddr").equals("0") || s(r, "type2").equals(q.p("singerAddr")))
                && (!q.has("singerType") || q.p("singerType").equals("0") || s(r, "type1").equals(q.p("singerType"))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : page(rows, q.p("pageNum"), q.p("pageLen"))) out.add(o("id", s(r, "id"), "name", s(r, "name"), "image", url(s(r, "image"))));
        return ok(out);
    }

    public Object getSingerSong(Req q) {
        JsonObject singer = d.get("singers", q.p("singerId"));
        if (singer == null) return fail("无数据", o());
        String id = s(singer, "id");
        List<JsonObject> songs = songs(page(sortDesc(d.where("songs", "singer_id", id), "play_num"), q.p("pageNum"), q.p("pageLen")), q.p("userId"));
        return ok(o("singerName", s(singer, "name"), "image", url(s(singer, "image")), "info", s(singer, "info"),
                "funs", "" + d.likes("singer", id), "like", d.liked("singer", q.p("userId"), id) ? 1 : 0, "dataList", songs));
    }

    public Object likeSinger(Req q) {
        if (user(q.p("userId")) == null || d.get("singers", q.p("singerId")) == null) return fail("操作失败");
        d.like("singer", q.p("userId"), q.p("singerId"), q.p("notLike").equals("1"));
        return ok(q.p("notLike").equals("1") ? "关注成功" : "取消关注");
    }

    public Object gzsinger(Req q) {
        if (user(q.p("id")) == null || d.get("singers", q.p("singerId")) == null) return fail("操作失败");
        return ok(d.toggle("singer", q.p("id"), q.p("singerId")) ? "关注成功" : "取消关注");
    }

    public Object getSingerInfoById(Req q) {
        JsonObject s = d.get("singers", q.p("id"));
        return s == null ? fail("无数据", o()) : ok(o("id", s(s, "id"), "name", s(s, "name"), "image", url(s(s, "image"))));
    }
}
