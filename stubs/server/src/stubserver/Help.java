// Stands in for the backend's feedback paths and the app update check.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Req;

import static stubserver.Store.date;
import static stubserver.Store.n;
import static stubserver.Store.newest;
import static stubserver.Store.o;
import static stubserver.Store.page;
import static stubserver.Store.s;
import static stubserver.Store.url;

class Help extends Api {

    /** Common questions. */
    public Object fankuiTypeList(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : d.rows("faq")) out.add(o("id", s(f, "id"), "name", s(f, "name")));
        return ok(out);
    }

    /** A common question or one of the user's feedbacks (their ids never meet: feedback ids start at 1001). */
    public Object detilQuestion(Req q) {
        JsonObject f = d.get("faq", q.p("id"));
        if (f != null) return ok(o("content", s(f, "content"), "type_name", s(f, "name"), "image", new ArrayList<>()));
        f = d.get("feedback", q.p("id"));
        if (f == null) return fail("尚无反馈", o());
        List<String> images = new ArrayList<>();
        for (String i : Store.strings(f, "images")) images.add(url(i));
        return ok(o("content", s(f, "content"), "type_name", s(d.cfg.getAsJsonObject("feedback_types"), s(f, "type_id")), "image", images));
    }

    public Object myQuestion(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : page(newest(d.where("feedback", "user_id", q.p("userId"))), q.p("pageNum"), q.p("pageLen"))) {
            out.add(o("id", s(f, "id"), "content", s(f, "content"), "createtime", date(n(f, "time"))));
        }
        return ok(out);
    }

    /** Feedback with its pictures (every part named image[]). */
    public Object fankui(Req q) {
        if (user(q.p("userId")) == null) return fail("请先登录");
        if (q.p("content").isEmpty()) return fail("请填写反馈内容");
        d.add("feedback", o("user_id", q.p("userId"), "type_id", q.p("typeId"), "content", q.p("content"),
                "images", uploads(q, "image[]", "feedback")));
        return ok("提交成功");
    }

    /** The update check (/index.php//other/getAppVersion): what the app's update parser reads from data. */
    public Object getAppVersion(Req q) {
        JsonObject v = d.cfg.getAsJsonObject("app_version");
        long have = Store.toLong(q.p("versionCode"), 0);
        int status = n(v, "versionCode") > have ? (s(v, "force").equals("1") ? 2 : 1) : 0;
        return ok(o("UpdateStatus", status, "VersionCode", n(v, "versionCode"), "VersionName", s(v, "versionName"),
                "ModifyContent", s(v, "content")));
    }
}
