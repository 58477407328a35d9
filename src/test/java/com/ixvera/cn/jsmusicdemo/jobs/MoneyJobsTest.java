/*
 * Exercises the money-related screens under Robolectric against a stub server: VIP plans and
 * payment, the daily sign-in, the cash page with its inviter code, withdrawals and the earnings
 * log, inviting friends, help and feedback, and the about and ad pages. Each test logs in a seeded
 * user by id, reaches a screen through openFromMine or openFromLeftMenu, then checks views, toasts
 * and store rows. Many expectations rest on seeded data: user 1 has a balance of 10.25 and invite
 * code 100001, and user 2 has code 100002 and one invitee. The helpers at the end find views that
 * sit outside the activity's own tree, such as dialogs, popup windows and XRecyclerView rows
 * offset by a refresh header.
 */
package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.cn.jsmusicdemo.AppTestBase;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AboutWeActivity;
import com.ixvera.cn.jsmusicdemo.activity.AccountMoneyListActivity;
import com.ixvera.cn.jsmusicdemo.activity.AdvertiseActivity;
import com.ixvera.cn.jsmusicdemo.activity.BeVIPActivity;
import com.ixvera.cn.jsmusicdemo.activity.FeedBackActivity;
import com.ixvera.cn.jsmusicdemo.activity.FeedBackDetailActivity;
import com.ixvera.cn.jsmusicdemo.activity.GetCrashActivity;
import com.ixvera.cn.jsmusicdemo.activity.GetMonyActivity;
import com.ixvera.cn.jsmusicdemo.activity.InvitePeopelRuleActivity;
import com.ixvera.cn.jsmusicdemo.activity.InvitePeopleActivity;
import com.ixvera.cn.jsmusicdemo.activity.LoginActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.MyFeedBackActivity;
import com.ixvera.cn.jsmusicdemo.activity.SignInActivity;
import com.ixvera.cn.jsmusicdemo.activity.WantToFeedBackActivity;
import com.ixvera.cn.jsmusicdemo.activity.WebActivity;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.yzs.imageshowpickerview.ImageShowPickerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Predicate;

import stubserver.Store;

// A tall screen: the placeholder layouts put the lists below long texts.
@Config(qualifiers = "w360dp-h1200dp")
public class MoneyJobsTest extends AppTestBase {

    // ---- VIP ----

    @Test
    public void buyVip() {
        // User 1 is not a member, so the tip reads 您还不是会员 once the status call answers.
        logIn("1");
        BeVIPActivity vip = openFromMine(R.id.ll_openvip);
        TextView tips = find(vip, R.id.tv_tips);
        waitFor("the VIP status", () -> tips.getText().length() > 0);
        assertEquals("您还不是会员", tips.getText().toString());
        RecyclerView plans = find(vip, R.id.rv_vip);
        waitFor("the plans", () -> texts(plans).contains("3个月付费音乐包"));
        // The plan rows carry their names and prices; the full text list goes into the message if
        // the check fails.
        assertTrue(texts(plans).toString(), texts(plans).containsAll(List.of("1个月付费音乐包", "￥15", "￥12", "2个月付费音乐包", "￥60")));

        // Alipay: an order is made for the plan's price, the payment stand-in answers not paid.
        click(row(plans, 0).findViewById(R.id.btn_kai));
        // The payment choice is a popup window, not part of the activity's views, so it is found
        // through the window manager.
        click(popupView(R.id.ll_alli));
        waitFor("the pay answer", () -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject ali = server.store().where("orders", "channel", "ali").get(0);
        // The first plan's order is stored at 12.00, two decimals, with status 0 because the
        // payment answered not paid.
        assertEquals("12.00", Store.s(ali, "amount"));
        assertEquals("1个月VIP", Store.s(ali, "subject"));
        assertEquals("0", Store.s(ali, "status"));

        // WeChat: an order and its pay request; no WeChat app is here, so nothing is paid.
        click(row(plans, 2).findViewById(R.id.btn_kai));
        // The third plan row makes an order of 60.00 in the wx channel.
        click(popupView(R.id.ll_wechat));
        waitFor("the WeChat order", () -> !server.store().where("orders", "channel", "wx").isEmpty());
        settle(300);
        assertEquals("60.00", Store.s(server.store().where("orders", "channel", "wx").get(0), "amount"));
        // A null here means no attached window shows the choice any more, so the popup closed
        // after the choice.
        assertEquals(null, popupWindowWith(R.id.ll_wechat));
        // vip_expire stays 0 because no payment went through.
        assertEquals(0, Store.n(server.store().get("users", "1"), "vip_expire"));
    }

    @Test
    public void vipUserSeesWhenTheMembershipEnds() {
        logIn("2");
        // setVip gives user 2 a membership with a stored expiry; the tip shows that expiry
        // formatted as yyyy-MM-dd.
        server.setVip("2", true);
        BeVIPActivity vip = openFromMine(R.id.ll_openvip);
        TextView tips = find(vip, R.id.tv_tips);
        waitFor("the VIP status", () -> tips.getText().length() > 0);
        String end = Store.date(Store.n(server.store().get("users", "2"), "vip_expire"), "yyyy-MM-dd");
        assertEquals("会员有效期至 " + end, tips.getText().toString());
    }

    @Test
    public void moneyRowsOfMineAskALoggedOutUserToLogIn() {
        // No logIn, so every money row should divert to the login screen.
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.ll_mine));
        waitFor("the mine tab", () -> main.findViewById(R.id.ll_openvip) != null);
        settle(300);
        // Clears earlier starts so each getNextStartedActivity call below sees only the start
        // caused by the tap before it.
        shadowOf(app()).clearNextStartedActivities();
        for (int id : new int[]{R.id.ll_openvip, R.id.ll_qiandao, R.id.ll_get_money, R.id.ll_invite}) {
            click(main.findViewById(id));
            Intent next = shadowOf(app()).getNextStartedActivity();
            // If a row started nothing, next would be null and the test would fail with a
            // NullPointerException rather than an assertion.
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    // ---- sign-in ----

    @Test
    public void dailySignInThroughTheRewardVideo() {
        logIn("1");
        SignInActivity sign = openFromMine(R.id.ll_qiandao);
        RecyclerView days = find(sign, R.id.recycleView);
        waitFor("the week", () -> texts(days).contains("今天"));
        // Seven cells for the week; the seeded streak for user 1 is 2 and the balance 10.25.
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals("2", ((TextView) find(sign, R.id.tv_signin_count)).getText().toString());
        assertEquals("我的余额10.25", ((TextView) find(sign, R.id.tv_money_count)).getText().toString());
        assertTrue(((TextView) find(sign, R.id.tv_rules)).getText().toString().contains("每日签到可获得0.10元奖励"));

        click(dayCell(days, "今天"));
        waitFor("the reward dialog", () -> shownDialogWith(R.id.tv_content) != null);
        Dialog reward = shownDialogWith(R.id.tv_content);
        // The reward amount is read from the newest money_log row for user 1, so the dialog is
        // checked against what the server actually granted.
        String amount = Store.s(Store.newest(server.store().where("money_log", "user_id", "1")).get(0), "money");
        assertEquals(amount, ((TextView) reward.findViewById(R.id.tv_content)).getText().toString());
        // The streak rises from 2 to 3 after signing, and the same count is saved locally under
        // sign_num_day.
        waitFor("the refreshed streak", () -> "3".equals(((TextView) find(sign, R.id.tv_signin_count)).getText().toString()));
        assertEquals("3", SPHelper.getInstance().getString("sign_num_day"));
        // BigDecimal keeps the sum exact: if the reward were 0.10, the stored money would have to
        // read 10.35.
        assertEquals(new java.math.BigDecimal("10.25").add(new java.math.BigDecimal(amount)).toPlainString(),
                Store.s(server.store().get("users", "1"), "money"));
        reward.dismiss();
        click(find(sign, R.id.tv_ti_xian));
        assertEquals(GetCrashActivity.class.getName(), nextScreen());
    }

    @Test
    public void onlyTodayCanBeSignedAndOnlyOnce() {
        logIn("1");
        // Adds a sign-in row for user 1 before the screen loads, so today already counts as
        // signed.
        server.store().add("signins", Store.o("user_id", "1"));
        SignInActivity sign = openFromMine(R.id.ll_qiandao);
        RecyclerView days = find(sign, R.id.recycleView);
        waitFor("the week", () -> texts(days).contains("今天"));
        click(dayCell(days, "今天"));
        assertEquals("今天已经签过到", ShadowToast.getTextOfLatestToast());
        View other = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            // Keeps the sign area of the last cell that is not today, whichever day that is.
            if (!texts(days.getChildAt(i)).contains("今天")) other = days.getChildAt(i).findViewById(R.id.ll_sign);
        }
        click(other);
        assertEquals("不是今天不能签到", ShadowToast.getTextOfLatestToast());
        settle(300);
        // Two seeded rows plus the one added here make 3, so neither refused tap created a row.
        assertEquals(3, server.store().where("signins", "user_id", "1").size());
    }

    // ---- cash page ----

    @Test
    public void cashPageShowsTheBalanceAndTakesAnInviterCode() {
        logIn("1");
        GetMonyActivity cash = openFromMine(R.id.ll_get_money);
        TextView money = find(cash, R.id.tv_money);
        // The balance and the invite code arrive asynchronously, and the test waits for both.
        waitFor("the balance", () -> "10.25".equals(money.getText().toString()));
        View codeRow = find(cash, R.id.rl_invite_code);
        waitFor("the invite code", () -> "100001".equals(SPHelper.getInstance().getString("invite_code")));
        // The code row shows because user 1 has not named an inviter.
        assertEquals(View.VISIBLE, codeRow.getVisibility());

        click(find(cash, R.id.tv_create_code));
        Dialog dialog = shownDialogWith(R.id.et_code);
        ((EditText) dialog.findViewById(R.id.et_code)).setText("100002");
        click(dialog.findViewById(R.id.tv_ok));
        waitFor("the answer", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // Success hides the row, sets user 1's parent_id to 2 and leaves user 2's money at 10.00.
        assertEquals(View.GONE, codeRow.getVisibility());
        assertEquals("2", Store.s(server.store().get("users", "1"), "parent_id"));
        assertEquals("10.00", Store.s(server.store().get("users", "2"), "money"));

        // Each of these entries starts a screen; nextScreen checks which class was started without
        // driving it.
        click(find(cash, R.id.rl_singn));
        assertEquals(SignInActivity.class.getName(), nextScreen());
        click(find(cash, R.id.rl_withdraw));
        assertEquals(GetCrashActivity.class.getName(), nextScreen());
        click(find(cash, R.id.tv_to_invite));
        assertEquals(InvitePeopleActivity.class.getName(), nextScreen());
    }

    @Test
    public void inviterCodeMistakesAreRefused() {
        logIn("1");
        GetMonyActivity cash = openFromMine(R.id.ll_get_money);
        waitFor("the invite code", () -> "100001".equals(SPHelper.getInstance().getString("invite_code")));
        click(find(cash, R.id.tv_create_code));
        Dialog dialog = shownDialogWith(R.id.et_code);
        // An empty code is refused on the spot with a toast, and the dialog stays open.
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("请填写邀请码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_code)).setText("100001");
        click(dialog.findViewById(R.id.tv_ok));
        waitFor("the answer", () -> "不能填写自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, find(cash, R.id.rl_invite_code).getVisibility());
        assertEquals("0", Store.s(server.store().get("users", "1"), "parent_id"));
    }

    @Test
    public void userWhoNamedAnInviterSeesNoCodeRow() {
        logIn("3");
        GetMonyActivity cash = openFromMine(R.id.ll_get_money);
        View codeRow = find(cash, R.id.rl_invite_code); // shown until the page's answer says otherwise
        // User 3 has already named an inviter, so the page's answer hides the row.
        waitFor("the code row to hide", () -> codeRow.getVisibility() == View.GONE);
    }

    @Test
    public void shareGoesBackToTheHomeTab() {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.ll_mine));
        waitFor("the mine tab", () -> main.findViewById(R.id.ll_get_money) != null);
        shadowOf(app()).clearNextStartedActivities();
        click(main.findViewById(R.id.ll_get_money));
        GetMonyActivity cash = startNext();
        // Share finishes the cash page, and the main screen's pager is expected back on its first
        // page.
        click(find(cash, R.id.tv_share));
        assertTrue(cash.isFinishing());
        assertEquals(0, ((android.support.v4.view.ViewPager) find(main, R.id.vp_dowm)).getCurrentItem());
    }

    // ---- withdraw, earnings detail ----

    @Test
    public void withdrawToAlipay() {
        logIn("1");
        GetCrashActivity withdraw = openWithdraw();
        ((EditText) find(withdraw, R.id.et_account_name)).setText("林小乐");
        ((EditText) find(withdraw, R.id.et_account_alipay)).setText("lin@example.com");
        ((EditText) find(withdraw, R.id.et_withdraw_money)).setText("10");
        // Withdrawing 10 from 10.25 leaves 0.25 on the page once the answer arrives.
        click(find(withdraw, R.id.btn_get_crash));
        waitFor("the answer", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        TextView money = find(withdraw, R.id.tv_money);
        waitFor("the new balance", () -> "0.25".equals(money.getText().toString()));
        JsonObject w = server.store().rows("withdrawals").get(0);
        // Type 0 marks an Alipay withdrawal; the amount typed as 10 is stored as 10.0.
        assertEquals("0", Store.s(w, "type"));
        assertEquals("lin@example.com", Store.s(w, "ali_no"));
        assertEquals("10.0", Store.s(w, "money"));
    }

    @Test
    public void amountAndAccountRules() {
        logIn("1");
        GetCrashActivity withdraw = openWithdraw();
        EditText name = find(withdraw, R.id.et_account_name);
        EditText alipay = find(withdraw, R.id.et_account_alipay);
        EditText amount = find(withdraw, R.id.et_withdraw_money);
        View submit = find(withdraw, R.id.btn_get_crash);
        // Each submit is refused by the first rule not yet met: account name, then Alipay account,
        // then an empty amount.
        click(submit);
        assertEquals("请输入提现账户名", ShadowToast.getTextOfLatestToast());
        name.setText("林小乐");
        click(submit);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        alipay.setText("lin@example.com");
        click(submit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // A lone dot is rejected as an invalid amount.
        amount.setText(".");
        click(submit);
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        // 9.9 falls under the 10 minimum, and 10.3 exceeds the 10.25 balance.
        amount.setText("9.9");
        click(submit);
        assertEquals("提现金额最少10元", ShadowToast.getTextOfLatestToast());
        amount.setText("10.3");
        click(submit);
        assertEquals("账号金额不足", ShadowToast.getTextOfLatestToast());
        settle(300);
        // None of the refused submits created a withdrawal row.
        assertTrue(server.store().rows("withdrawals").isEmpty());
    }

    @Test
    public void aRefusedWithdrawalTakesNothing() {
        logIn("1");
        GetCrashActivity withdraw = openWithdraw();
        // the balance shown is no longer there (spent elsewhere since the page loaded)
        server.store().get("users", "1").addProperty("money", "5.25");
        ((EditText) find(withdraw, R.id.et_account_name)).setText("林小乐");
        ((EditText) find(withdraw, R.id.et_account_alipay)).setText("lin@example.com");
        ((EditText) find(withdraw, R.id.et_withdraw_money)).setText("10");
        click(find(withdraw, R.id.btn_get_crash));
        waitFor("the answer", () -> "请求失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().rows("withdrawals").isEmpty());
        // The refusal leaves the store untouched: no withdrawal row and the same 5.25 balance.
        assertEquals("5.25", Store.s(server.store().get("users", "1"), "money"));
    }

    @Test
    public void withdrawToABankCard() {
        logIn("1");
        GetCrashActivity withdraw = openWithdraw();
        click(find(withdraw, R.id.rl_crash_type));
        ((NumberPicker) first(withdraw.getWindow().getDecorView(), v -> v instanceof NumberPicker)).setValue(1);
        click(find(withdraw, R.id.tv_finish));
        assertEquals("银行卡", ((TextView) find(withdraw, R.id.tv_crash_type)).getText().toString());
        assertEquals(View.GONE, find(withdraw, R.id.rl_account_alipay).getVisibility());
        ((EditText) find(withdraw, R.id.et_account_name)).setText("林小乐");
        ((EditText) find(withdraw, R.id.et_withdraw_money)).setText("10");
        click(find(withdraw, R.id.btn_get_crash));
        // Bank name is asked for before card number.
        assertEquals("请输入开户行", ShadowToast.getTextOfLatestToast());
        ((EditText) find(withdraw, R.id.et_banck_name)).setText("招商银行");
        click(find(withdraw, R.id.btn_get_crash));
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) find(withdraw, R.id.et_banck_code)).setText("6225880000000000");
        click(find(withdraw, R.id.btn_get_crash));
        waitFor("the answer", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject w = server.store().rows("withdrawals").get(0);
        // Type 1 marks a bank-card withdrawal, with bank name and card number stored as typed.
        assertEquals("1", Store.s(w, "type"));
        assertEquals("招商银行", Store.s(w, "bank_name"));
        assertEquals("6225880000000000", Store.s(w, "bank_no"));
    }

    @Test
    public void earningsDetail() {
        logIn("1");
        GetCrashActivity withdraw = openWithdraw();
        click(find(withdraw, R.id.rl_right));
        AccountMoneyListActivity log = startNext();
        RecyclerView list = find(log, R.id.recyclerView);
        waitFor("the log", () -> texts(list).contains("新人红包"));
        List<String> shown = texts(list);
        // Entries are shown in the order served: 分享奖励 sits above 新人红包, and amounts carry a sign,
        // as in +10.00.
        assertTrue(shown.toString(), shown.indexOf("分享奖励") < shown.indexOf("新人红包"));
        assertTrue(shown.toString(), shown.contains("+10.00"));
    }

    // ---- invite friends ----

    @Test
    public void inviteFriends() {
        logIn("2");
        InvitePeopleActivity invite = openFromMine(R.id.ll_invite);
        TextView code = find(invite, R.id.tv_invite_code);
        waitFor("my code", () -> code.getText().length() > 0);
        // User 2's code is shown with its label; the invitee block appears once the list loads,
        // showing one person and 5.00元.
        assertEquals("我的邀请码:100002", code.getText().toString());
        waitFor("the invitees", () -> find(invite, R.id.ll_have_invate_people).getVisibility() == View.VISIBLE);
        assertEquals("1人", ((TextView) find(invite, R.id.tv_invite_people_number)).getText().toString());
        assertEquals("5.00元", ((TextView) find(invite, R.id.tv_invite_total_money)).getText().toString());
        waitFor("the marquee", () -> find(invite, R.id.ll_invite).getVisibility() == View.VISIBLE);

        click(find(invite, R.id.tv_copy_code));
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the whole label-plus-code text on the clipboard, not just the digits.
        assertEquals("我的邀请码:100002", clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(find(invite, R.id.tv_go_to));
        assertEquals(GetCrashActivity.class.getName(), nextScreen());

        click(find(invite, R.id.rl_rule));
        InvitePeopelRuleActivity rule = startNext();
        // The rule text is expected to include the own-code restriction.
        waitFor("the rules", () -> shows(rule, "邀请规则"));
        assertTrue(((TextView) find(rule, R.id.tv_content)).getText().toString().contains("不能填写自己的邀请码"));
    }

    @Test
    public void userWithoutInviteesSeesTheEmptyState() {
        logIn("1");
        InvitePeopleActivity invite = openFromMine(R.id.ll_invite);
        waitFor("my code", () -> ((TextView) find(invite, R.id.tv_invite_code)).getText().length() > 0);
        // User 1 has no invitees, so the empty block shows and the filled one is hidden.
        assertEquals(View.VISIBLE, find(invite, R.id.ll_nohave_invate_people).getVisibility());
        assertEquals(View.GONE, find(invite, R.id.ll_have_invate_people).getVisibility());
    }

    // ---- help and feedback ----

    @Test
    public void readFaqAnswers() {
        // Reading the FAQ needs no login.
        FeedBackActivity help = openFromLeftMenu(R.id.ll_set_bangzhu);
        RecyclerView list = find(help, R.id.rv_custom);
        waitFor("the questions", () -> texts(list).contains("如何成为会员？"));
        click(itemWithText(list, "如何成为会员？"));
        FeedBackDetailActivity detail = startNext();
        TextView content = find(detail, R.id.tv_content);
        waitFor("the answer", () -> content.getText().length() > 0);
        // The detail's text must equal the content of faq row 2, and its title the question
        // tapped.
        assertEquals(Store.s(server.store().get("faq", "2"), "content"), content.getText().toString());
        assertEquals("如何成为会员？", ((TextView) find(detail, R.id.fankun_leixing)).getText().toString());
    }

    @Test
    public void submitFeedbackWithImages() throws Exception {
        logIn("1");
        WantToFeedBackActivity form = openFeedbackForm();
        // The test expects the second type choice to be saved as type_id 3.
        click(find(form, R.id.tv_2));
        ((EditText) find(form, R.id.et_content_feed)).setText("歌词不同步");
        click(itemWithText(find(form, R.id.show_pic), "+"));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A single pick comes back through setData.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(shot("shot.png")));
        // A second pick of two more pictures adds just those two.
        click(itemWithText(find(form, R.id.show_pic), "+"));
        // A multi-pick comes back as ClipData holding two Uris; together with the first pick the
        // form holds 3 images.
        ClipData two = ClipData.newRawUri("", shot("a.png"));
        two.addItem(new ClipData.Item(shot("b.png")));
        Intent picked = new Intent();
        picked.setClipData(two);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        assertEquals(3, ((ImageShowPickerView) find(form, R.id.show_pic)).getDataList().size());
        click(find(form, R.id.btn_ti_jiao));
        waitFor("the answer", () -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        JsonObject f = server.store().where("feedback", "user_id", "1").get(0);
        assertEquals("3", Store.s(f, "type_id"));
        assertEquals("歌词不同步", Store.s(f, "content"));
        // All three images are saved with the feedback, under type 3 and the typed text.
        assertEquals(3, Store.strings(f, "images").size());
    }

    @Test
    public void feedbackNeedsTypeTextAndImage() {
        logIn("1");
        WantToFeedBackActivity form = openFeedbackForm();
        ((EditText) find(form, R.id.et_content_feed)).setText("歌词不同步");
        // Text without a type is refused.
        click(find(form, R.id.btn_ti_jiao));
        assertEquals("请选择类型和输入内容!", ShadowToast.getTextOfLatestToast());
        // A type plus text is still refused with the same toast while no image is attached.
        click(find(form, R.id.tv_1));
        click(find(form, R.id.btn_ti_jiao));
        assertEquals("请选择类型和输入内容!", ShadowToast.getTextOfLatestToast());
        settle(300);
        // None of the refused submits stored feedback.
        assertTrue(server.store().where("feedback", "user_id", "1").isEmpty());
    }

    @Test
    public void myFeedbackHistory() {
        // User 2's seeded feedback carries one image, so the detail's image list has one item.
        logIn("2");
        FeedBackActivity help = openFromLeftMenu(R.id.ll_set_bangzhu);
        click(find(help, R.id.ll_my_feed));
        MyFeedBackActivity mine = startNext();
        RecyclerView list = find(mine, R.id.rv_my_feed);
        waitFor("my feedback", () -> texts(list).contains("播放时偶尔卡顿。"));
        click(itemWithText(list, "播放时偶尔卡顿。"));
        FeedBackDetailActivity detail = startNext();
        TextView type = find(detail, R.id.fankun_leixing);
        waitFor("the detail", () -> type.getText().length() > 0);
        assertEquals("播放问题", type.getText().toString());
        assertEquals(1, ((RecyclerView) find(detail, R.id.rv_image)).getAdapter().getItemCount());
    }

    // ---- about, ad links ----

    @Test
    public void aboutUsAgreementsAndRating() throws Exception {
        AboutWeActivity about = openFromLeftMenu(R.id.ll_set_aboutwe);
        // The version row shows 4.24.
        assertEquals("版本号:4.24", ((TextView) find(about, R.id.tv_version)).getText().toString());
        // The three arrays are parallel: row i must open a web page whose URL ends in pages[i] and
        // whose title is titles[i].
        int[] rows = {R.id.rl_version_detail, R.id.tv_user_protocal, R.id.tv_policy_privacy};
        String[] pages = {"about", "yhxkxy", "yszc"};
        String[] titles = {"关于我们", "用户许可协议", "隐私政策"};
        for (int i = 0; i < rows.length; i++) {
            click(find(about, rows[i]));
            WebActivity web = startNext();
            String url = shadowOf((WebView) find(web, R.id.web)).getLastLoadedUrl();
            assertTrue(url, url.endsWith("/index.php/Info/" + pages[i] + ".html"));
            // Fetching the URL checks the server really serves a page there, not only that the
            // WebView was pointed at it.
            assertTrue(get(url).contains("<html"));
            assertEquals(titles[i], ((TextView) find(web, R.id.tv_title)).getText().toString());
        }
        click(find(about, R.id.iv_pingfen));
        // Rating opens a market search for the app's package.
        Intent market = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://search?q=com.ixvera.cn.jsmusicdemo", market.getDataString());
    }

    @Test
    public void openAnAdLinkFromTheCashPage() throws Exception {
        logIn("1");
        GetMonyActivity cash = openFromMine(R.id.ll_get_money);
        View banner = find(cash, R.id.banner);
        waitFor("the banner", () -> banner.getVisibility() == View.VISIBLE);
        // Clears earlier starts so the next start seen is the one opened by the banner tap.
        shadowOf(app()).clearNextStartedActivities();
        // The banner's image is not clickable itself, so the tap goes to the nearest clickable
        // parent.
        click(tapTarget(banner, v -> v instanceof ImageView));
        AdvertiseActivity ad = startNext();
        String url = shadowOf((WebView) find(ad, R.id.web)).getLastLoadedUrl();
        assertEquals(Store.url("/index.php/Info/ad1.html"), url);
        assertTrue(get(url).contains("<html"));
    }

    // ---- helpers ----

    /** Starts the app, opens the 我的 tab and taps one of its rows; returns the screen that opens. */
    private <T extends Activity> T openFromMine(int row) {
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.ll_mine));
        // Waits until the row exists and is shown, so the tap lands on a visible row.
        waitFor("the mine tab", () -> main.findViewById(row) != null && main.findViewById(row).isShown());
        settle(300);
        // Clears earlier starts so that only the screen opened by this tap is picked up.
        shadowOf(app()).clearNextStartedActivities();
        click(main.findViewById(row));
        return startNext();
    }

    /** Starts the app, opens the left menu and taps one of its rows. */
    private <T extends Activity> T openFromLeftMenu(int row) {
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.iv_minesetting));
        // Gives the menu time to open before the row is tapped.
        settle(200);
        shadowOf(app()).clearNextStartedActivities();
        click(main.findViewById(row));
        return startNext();
    }

    /** The class of the next screen the app started (not started here). */
    private static String nextScreen() {
        // getNextStartedActivity takes the intent off the queue, so successive calls check
        // successive starts.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return next.getComponent().getClassName();
    }

    private GetCrashActivity openWithdraw() {
        GetMonyActivity cash = openFromMine(R.id.ll_get_money);
        click(find(cash, R.id.rl_withdraw));
        GetCrashActivity withdraw = startNext();
        TextView money = find(withdraw, R.id.tv_money);
        // Every withdrawal test starts once user 1's seeded 10.25 is on the page.
        waitFor("the balance", () -> "10.25".equals(money.getText().toString()));
        return withdraw;
    }

    /** A small picture file the picker hands back, as a file Uri. */
    private static Uri shot(String name) throws Exception {
        // Writes four bytes and returns the file's Uri; the form only needs to receive and count
        // the file, and never decodes it.
        File image = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return Uri.fromFile(image);
    }

    private WantToFeedBackActivity openFeedbackForm() {
        FeedBackActivity help = openFromLeftMenu(R.id.ll_set_bangzhu);
        click(find(help, R.id.ll_want_feed));
        return startNext();
    }

    /** A row of an XRecyclerView (its refresh header takes position 0). */
    private static View row(RecyclerView list, int position) {
        // Layout positions are offset by one, so plan row 0 is layout position 1; the result is
        // null for a row not laid out.
        return list.getLayoutManager().findViewByPosition(position + 1);
    }

    private static View dayCell(RecyclerView days, String label) {
        // Searches only the cells currently attached to the list, and fails the test when no cell
        // has the label.
        for (int i = 0; i < days.getChildCount(); i++) {
            if (texts(days.getChildAt(i)).contains(label)) return days.getChildAt(i).findViewById(R.id.ll_sign);
        }
        throw new AssertionError("no day " + label);
    }

    /** The clickable view around the first shown view below root that matches. */
    private static View tapTarget(View root, Predicate<View> match) {
        // Walks up from the first shown match to the nearest clickable ancestor, or to null, which
        // fails the test.
        View v = first(root, x -> x.isShown() && match.test(x));
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertNotNull("nothing to tap", v);
        return v;
    }

    private static View itemWithText(View root, String text) {
        // Matches the whole text exactly, so 如何成为会员？ will not match a longer label that contains
        // it.
        return tapTarget(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** A dialog on the screen that holds the view (progress dialogs come and go around it). */
    private static Dialog shownDialogWith(int id) {
        // The shadow's list also keeps dialogs already dismissed, hence the isShowing filter; null
        // when none holds the view.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /** A view of a popup window on the screen (popups are windows of their own). */
    private static View popupView(int id) {
        View v = popupWindowWith(id);
        assertNotNull("no popup shows this view", v);
        return v;
    }

    private static View popupWindowWith(int id) {
        // Scans every window's root view, since a popup is not in the activity's tree; only
        // attached roots count, so a closed popup returns null.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View v = root.findViewById(id);
            if (v != null && root.isAttachedToWindow()) return v;
        }
        return null;
    }

    /** Fetches a page the way the WebView would, through the proxy. */
    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Fails on any status other than 200 before reading the body as UTF-8.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
