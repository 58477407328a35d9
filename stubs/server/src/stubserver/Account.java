// Stands in for the backend's account paths (Info/login, register, codes, profile, avatar, real-name check).
package stubserver;

import com.google.gson.JsonObject;

import stubserver.StubServer.Req;

import static stubserver.Store.n;
import static stubserver.Store.now;
import static stubserver.Store.o;
import static stubserver.Store.put;
import static stubserver.Store.s;
import static stubserver.Store.url;

class Account extends Api {

    /** Phone login, QQ/WeChat login (login_type 2), or the refresh the app sends at start (u_id, face). */
    public Object login(Req q) {
        JsonObject u;
        if (q.p("login_type").equals("2")) {
            u = first(d.where("users", r -> s(r, "openid").equals(q.p("uid")) && s(r, "login_type").equals("2")));
            if (u == null) u = newUser("", "", q.p("name"), q.p("gender").equals("1") ? "1" : "0", q.p("image"), "2");
            u.addProperty("openid", q.p("uid"));
        } else if (q.p("login_type").equals("1")) {
            u = first(d.where("users", "phone", q.p("phone")));
            if (u == null || q.p("phone").isEmpty() || !s(u, "password").equals(q.p("password"))) return fail("账号或密码错误");
            u.addProperty("device_token", q.p("device_token"));
        } else {
            u = user(q.p("u_id"));
            if (u == null) return fail("用户不存在");
            if (!q.p("face").isEmpty()) u.addProperty("image", q.p("face").replace(Store.HOST, ""));
        }
        return ok(loginData(u));
    }

    public Object register(Req q) {
        if (q.p("phone").isEmpty() || q.p("password").isEmpty()) return fail("请填写手机号和密码");
        if (!d.where("users", "phone", q.p("phone")).isEmpty()) return fail("账号已注册");
        newUser(q.p("phone"), q.p("password"), q.p("nickname"), "1", "", "1");
        return ok("注册成功");
    }

    /** "Sends" the code the app made: it is kept for bindMobile (type 0 register/bind, 1 reset). */
    public Object send_code(Req q) {
        boolean known = !d.where("users", "phone", q.p("phone")).isEmpty();
        if (q.p("type").equals("1") && !known) return fail("手机号未注册");
        if (!q.p("type").equals("1") && known) return fail("账号已注册");
        d.add("sms", o("phone", q.p("phone"), "code", q.p("code"), "type", q.p("type")));
        return ok("发送成功");
    }

    public Object verify_code(Req q) {
        if (q.p("phone").isEmpty()) return fail("请填写手机号");
        d.add("sms", o("phone", q.p("phone"), "code", q.p("code"), "type", "2"));
        return ok("发送成功");
    }

    public Object wj_password(Req q) {
        JsonObject u = first(d.where("users", "phone", q.p("phone")));
        if (u == null || q.p("phone").isEmpty()) return fail("手机号未注册");
        u.addProperty("password", q.p("password"));
        return ok("修改成功");
    }

    public Object bindMobile(Req q) {
        JsonObject u = user(q.p("uid"));
        JsonObject sms = first(Store.newest(d.where("sms", r -> s(r, "phone").equals(q.p("mobile")) && s(r, "type").equals("0"))));
        if (u == null) return fail("用户不存在", o());
        if (sms == null || !s(sms, "code").equals(q.p("code")) || now() - n(sms, "time") > 1800) return fail("验证码错误", o());
        if (d.where("users", r -> s(r, "phone").equals(q.p("mobile")) && r != u).size() > 0) return fail("手机号已被绑定", o());
        u.addProperty("phone", q.p("mobile"));
        u.addProperty("password", q.p("pwd"));
        return ok(loginData(u), "绑定成功");
    }

    /** A profile (U): the viewer's own, or other_user_id's as the viewer u_id sees it. */
    public Object info(Req q) {
        String viewer = q.p("u_id");
        String id = q.has("other_user_id") ? q.p("other_user_id") : viewer;
        JsonObject u = user(id);
        if (u == null) return fail("用户不存在", o());
        int likes = 0;
        for (JsonObject p : d.where("posts", "user_id", id)) likes += d.likes("post", s(p, "id"));
        int unread = d.where("notices", r -> s(r, "user_id").equals(viewer) && n(r, "read") == 0).size();
        return ok(put(loginData(u), "face", url(s(u, "image")), "qianming", s(u, "qianming"), "invite_code", s(u, "invite_code"),
                "favor_num", "" + d.liked("user", id).size(), "fans_num", "" + d.likes("user", id), "like_num", "" + likes,
                "is_favor", d.liked("user", viewer, id) ? "1" : "0", "veryfy", n(u, "verify") == 1 ? "1" : "0",
                "type", s(u, "verify_type").isEmpty() ? "0" : s(u, "verify_type"), "verify", n(u, "verify"),
                "renzheng_info", s(u, "renzheng_info"), "not_read_msg_num", "" + unread));
    }

    public Object up_personInfo(Req q) {
        JsonObject u = user(q.p("u_id"));
        if (u == null) return fail("用户不存在");
        for (String k : new String[]{"phone", "nickname", "qianming", "sex"}) if (q.params.containsKey(k)) u.addProperty(k, q.p(k));
        return ok("修改成功");
    }

    public Object up_headImg(Req q) {
        JsonObject u = user(q.p("u_id"));
        String path = upload(q, "face", "face");
        if (u == null || path.isEmpty()) return fail("上传失败");
        u.addProperty("image", path);
        return ok(url(path));
    }

    public Object verify_pic(Req q) {
        String path = upload(q, "verify_pic", "verify");
        return path.isEmpty() ? fail("上传失败") : ok(url(path));
    }

    public Object person_verify(Req q) {
        return verify(q, "0", "name", "idcard", "info", "positive", "back", "handle");
    }

    public Object mechanism_verify(Req q) {
        return verify(q, "1", "name", "info", "hangye", "address", "company_name", "company_num", "operator_name",
                "operator_phone", "pic1", "pic2");
    }

    /** Keeps the application and passes it at once (there is no reviewer here). */
    private Object verify(Req q, String type, String... fields) {
        JsonObject u = user(q.p("uid"));
        if (u == null) return fail("请先登录");
        if (n(u, "verify") == 1) return fail("您已通过认证");
        JsonObject form = new JsonObject();
        for (String f : fields) form.addProperty(f, q.p(f));
        u.add("auth", form);
        u.addProperty("verify", 1);
        u.addProperty("verify_type", type);
        u.addProperty("renzheng_info", q.p("info"));
        return ok("认证成功");
    }

    // ----

    private static JsonObject first(java.util.List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private JsonObject newUser(String phone, String password, String nickname, String sex, String image, String loginType) {
        JsonObject u = d.add("users", o("phone", phone, "password", password, "sex", sex, "qianming", "", "grade", "1",
                "login_type", loginType, "parent_id", "0", "is_new", 1, "money", "0.00", "vip_expire", 0, "verify", -1,
                "verify_type", "0", "renzheng_info", "", "image", image.isEmpty() ? "/Public/Uploads/face/default.png" : image));
        u.addProperty("nickname", nickname.isEmpty() ? "用户" + s(u, "id") : nickname);
        u.addProperty("invite_code", "" + (100000 + n(u, "id") * 7919 % 900000));
        return u;
    }

    private static JsonObject loginData(JsonObject u) {
        return o("u_id", s(u, "id"), "phone", s(u, "phone"), "nickname", s(u, "nickname"), "image", url(s(u, "image")),
                "sex", s(u, "sex"), "grade", s(u, "grade"), "login_type", s(u, "login_type"));
    }
}
