// Stands in for the backend's VIP, order, coupon, sign-in, invite, balance and withdrawal paths.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

import static stubserver.Store.date;
import static stubserver.Store.n;
import static stubserver.Store.newest;
import static stubserver.Store.now;
import static stubserver.Store.o;
import static stubserver.Store.page;
import static stubserver.Store.s;

class Money extends Api {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    // ---- VIP and orders (nothing here marks an order paid) ----

    public Object isUser(Req q) {
        JsonObject u = user(q.p("userId"));
        if (u == null) return fail("请先登录");
        long expire = n(u, "vip_expire");
        return ok(expire > now() ? "会员有效期至 " + date(expire, "yyyy-MM-dd") : "您还不是会员");
    }

    public Object usermonth(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : d.rows("vip_plans")) out.add(o("id", s(p, "id"), "price", s(p, "price"), "discount", s(p, "discount"), "type", s(p, "type")));
        return ok(out);
    }

    /** A pending WeChat order and the parameters the app hands to the WeChat SDK. */
    public Object createOrderByTx(Req q) throws Exception {
        JsonObject order = order("wx", q.p("body"), q.p("total_fee"));
        if (order == null) return fail("金额错误");
        TreeMap<String, String> pay = new TreeMap<>();
        pay.put("appid", s(d.cfg, "wx_appid"));
        pay.put("partnerid", s(d.cfg, "wx_partnerid"));
        pay.put("prepayid", "wx" + date(n(order, "time"), "yyyyMMddHHmmss") + s(order, "id"));
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", hex(s(order, "id") + n(order, "time")).substring(0, 16));
        pay.put("timestamp", s(order, "time"));
        pay.put("sign", hex(pay.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"))));
        return ok(pay);
    }

    /** A pending Alipay order and its order string. */
    public Object createOrderByAli(Req q) {
        JsonObject order = order("ali", q.p("subject"), q.p("total_amount"));
        if (order == null) return fail("金额错误");
        return ok("out_trade_no=" + s(order, "no") + "&total_amount=" + s(order, "amount") + "&subject=" + s(order, "subject"));
    }

    private JsonObject order(String channel, String subject, String amount) {
        BigDecimal money;
        try {
            money = new BigDecimal(amount);
        } catch (Exception e) {
            return null;
        }
        if (money.signum() <= 0) return null;
        JsonObject order = d.add("orders", o("channel", channel, "subject", subject, "amount", money.setScale(2, RoundingMode.HALF_UP).toPlainString(), "status", "0"));
        order.addProperty("no", date(n(order, "time"), "yyyyMMddHHmmss") + s(order, "id"));
        return order;
    }

    private static String hex(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** Coupons: type 1 usable, 2 used, 3 expired; times in milliseconds. */
    public Object myYouhuiquan(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : d.where("coupons", "user_id", q.p("userId"))) {
            long end = n(c, "time") + n(c, "days") * 86400;
            boolean used = s(c, "used").equals("1"), expired = !used && end < now();
            String type = used ? "2" : expired ? "3" : "1";
            if (type.equals(q.p("type"))) out.add(o("money", s(c, "money"), "begintime", "" + n(c, "time") * 1000, "endtime", "" + end * 1000));
        }
        return ok(out);
    }

    // ---- sign-in ----

    /** This week's sign-in cells (today labelled 今天), the streak, the balance and the rules. */
    public Object signinPage(Req q) {
        JsonObject u = user(q.p("uid"));
        if (u == null) return fail("请先登录", new ArrayList<>());
        Set<String> days = signedDays(q.p("uid"));
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        List<JsonObject> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            boolean signed = days.contains(day(now() + (i - today) * 86400L));
            week.add(o("d", i == today ? "今天" : WEEK[i], "status", signed ? 1 : 0, "haslibao", i == 6 && !signed ? 1 : 0));
        }
        JsonObject out = ok(week);
        Store.put(out, "count", "" + streak(days), "money", s(u, "money"), "rule", s(d.cfg, "sign_rule"));
        return out;
    }

    /** Signs in once a day and credits the reward (more on Sunday, the gift day). */
    public Object signIn(Req q) {
        JsonObject u = user(q.p("uid"));
        if (u == null) return fail("签到失败");
        if (signedDays(q.p("uid")).contains(day(now()))) return ok("今天已签到");
        boolean gift = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
        BigDecimal reward = new BigDecimal(s(d.cfg, gift ? "sign_gift" : "sign_reward"));
        d.add("signins", o("user_id", q.p("uid")));
        credit(u, reward, "签到奖励", "sign");
        return ok(reward.toPlainString());
    }

    private Set<String> signedDays(String uid) {
        return d.where("signins", "user_id", uid).stream().map(r -> day(n(r, "time"))).collect(Collectors.toSet());
    }

    private static int streak(Set<String> days) {
        long t = days.contains(day(now())) ? now() : now() - 86400;
        int count = 0;
        for (; days.contains(day(t)); t -= 86400) count++;
        return count;
    }

    private static String day(long seconds) {
        return date(seconds, "yyyy-MM-dd");
    }

    // ---- balance, invites, withdrawal ----

    public Object get_money_page(Req q) {
        JsonObject u = user(q.p("user_id"));
        if (u == null) return fail("请先登录", o());
        return ok(o("regtime", date(n(u, "time")), "u_id", s(u, "id"), "money", s(u, "money"), "is_new", n(u, "is_new"),
                "parent_id", s(u, "parent_id"), "invite_code", s(u, "invite_code")));
    }

    /** A new user names the inviter once; the inviter earns the invite reward. */
    public Object fill_invite_code(Req q) {
        JsonObject u = user(q.p("user_id"));
        JsonObject inviter = d.where("users", "invite_code", q.p("invite_code")).stream().findFirst().orElse(null);
        if (u == null) return fail("请先登录");
        if (inviter == null || q.p("invite_code").isEmpty()) return fail("邀请码不存在");
        if (inviter == u) return fail("不能填写自己的邀请码");
        if (n(u, "parent_id") > 0 || n(u, "is_new") != 1) return fail("您已填写过邀请码");
        u.addProperty("parent_id", s(inviter, "id"));
        u.addProperty("is_new", 0);
        credit(inviter, new BigDecimal(s(d.cfg, "invite_reward")), "邀请好友奖励", "invite");
        return ok("成功");
    }

    public Object invite_page(Req q) {
        JsonObject u = user(q.p("user_id"));
        if (u == null) return fail("请先登录", o());
        BigDecimal reward = BigDecimal.ZERO;
        for (JsonObject l : d.where("money_log", r -> s(r, "user_id").equals(s(u, "id")) && s(r, "kind").equals("invite"))) {
            reward = reward.add(new BigDecimal(s(l, "money")));
        }
        return ok(o("invite_code", s(u, "invite_code"), "invite_num", "" + invitees(s(u, "id")).size(),
                "invite_reward_money", reward.setScale(2, RoundingMode.HALF_UP).toPlainString(), "reward_rule", s(d.cfg, "invite_rule")));
    }

    /** Marquee lines made from the latest invite rewards. */
    public Object get_invite_slogan(Req q) {
        List<String> out = new ArrayList<>();
        for (JsonObject l : page(newest(d.where("money_log", "kind", "invite")), "1", "10")) {
            JsonObject u = user(s(l, "user_id"));
            String phone = s(u, "phone");
            String who = phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : s(u, "nickname");
            out.add(who + " 邀请好友获得" + s(l, "money") + "元");
        }
        return ok(out);
    }

    public Object get_invite_article(Req q) {
        return ok(d.cfg.get("invite_article"));
    }

    private List<JsonObject> invitees(String uid) {
        return uid.isEmpty() ? new ArrayList<>() : d.where("users", "parent_id", uid);
    }

    /** The money log, newest first, 20 a page. */
    public Object accountLog(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : page(newest(d.where("money_log", "user_id", q.p("uid"))), q.p("p"), "20")) {
            String m = s(l, "money");
            out.add(o("log_money", m.startsWith("-") ? m : "+" + m, "log_remark", s(l, "remark"), "log_add_time", date(n(l, "time"))));
        }
        return ok(list(out));
    }

    /** A withdrawal of at least 10 to Alipay (type 0) or a bank card (type 1), taken from the balance at once. */
    public Object newWdOrder(Req q) {
        JsonObject u = user(q.p("uid"));
        if (u == null) return fail("请先登录");
        BigDecimal money;
        try {
            money = new BigDecimal(q.p("money"));
        } catch (Exception e) {
            return fail("请输入提现金额");
        }
        boolean bank = q.p("type").equals("1");
        if (q.p("uname").isEmpty() || (bank ? q.p("bank_name").isEmpty() || q.p("bank_no").isEmpty() : q.p("ali_no").isEmpty())) {
            return fail("请填写收款账户");
        }
        if (money.compareTo(BigDecimal.TEN) < 0) return fail("提现金额不能少于10元");
        if (money.compareTo(new BigDecimal(s(u, "money"))) > 0) return fail("余额不足");
        d.add("withdrawals", o("user_id", s(u, "id"), "type", bank ? "1" : "0", "uname", q.p("uname"), "ali_no", q.p("ali_no"),
                "bank_name", q.p("bank_name"), "bank_no", q.p("bank_no"), "money", money.toPlainString(), "status", "0"));
        credit(u, money.negate(), "提现", "withdraw");
        return ok("提交成功");
    }
}
