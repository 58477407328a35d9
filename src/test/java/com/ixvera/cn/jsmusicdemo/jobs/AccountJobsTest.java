package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.cn.jsmusicdemo.AppTestBase;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.BindPhoneActivity;
import com.ixvera.cn.jsmusicdemo.activity.FindPassWordActivity;
import com.ixvera.cn.jsmusicdemo.activity.LoginActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.RegisterActivity;
import com.ixvera.cn.jsmusicdemo.activity.SendRegisterCodeActivity;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

public class AccountJobsTest extends AppTestBase {

    private static final String PHONE_1 = "13800000001";

    @Test
    public void J03_logInWithPhoneAndPassword() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);

        type(login, R.id.et_username, PHONE_1);
        type(login, R.id.et_password, "123456");
        click(find(login, R.id.bt_login));
        waitFor("the login", login::isFinishing);

        SPHelper sp = SPHelper.getInstance();
        assertEquals("1", sp.getString("uid"));
        assertTrue(sp.getBoolean("is_login"));
        assertEquals("林小乐", sp.getString("username"));
        assertEquals(PHONE_1, sp.getString("phone"));
        assertEquals("1", sp.getString("login_type"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // the device token the app sent is kept with the user
        assertFalse(Store.s(server.store().get("users", "1"), "device_token").isEmpty());

        returnResult(main, login);
        assertEquals("林小乐", menuName(main));
        assertEquals("退出登录", ((TextView) main.findViewById(R.id.tv_set_logout)).getText().toString());
    }

    @Test
    public void J03_wrongPasswordOrEmptyFieldKeepsTheUserLoggedOut() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);

        type(login, R.id.et_username, PHONE_1);
        click(find(login, R.id.bt_login));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "654321");
        click(find(login, R.id.bt_login));
        waitFor("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(SPHelper.getInstance().getBoolean("is_login"));
    }

    @Test
    public void J04_J05_logInWithQqThenBindAPhone() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);

        click(find(login, R.id.iv_qq));
        waitFor("the bind-phone screen", () -> peekNext() != null);
        JsonObject user = server.store().where("users", r -> Store.s(r, "login_type").equals("2")).get(0);
        String uid = Store.s(user, "id");
        assertEquals(uid, SPHelper.getInstance().getString("uid"));
        assertFalse(SPHelper.getInstance().getBoolean("is_login"));

        BindPhoneActivity bind = startNext();
        type(bind, R.id.etPhone, "13900000009");
        click(find(bind, R.id.btGetCode));
        waitFor("the code to be sent", () -> "发送验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.etCode, smsCode("13900000009"));
        type(bind, R.id.etPwd, "abc123");
        click(find(bind, R.id.btOk));
        waitFor("the binding", bind::isFinishing);
        settle(100);

        assertEquals("13900000009", Store.s(user, "phone"));
        assertEquals("abc123", Store.s(user, "password"));
        SPHelper sp = SPHelper.getInstance();
        assertTrue(sp.getBoolean("is_login"));
        assertEquals(uid, sp.getString("uid"));
        assertEquals("13900000009", sp.getString("phone"));
        assertTrue(login.isFinishing());
        assertEquals(Store.s(user, "nickname"), menuName(main));
    }

    @Test
    public void J04_logInWithWechatReusesTheAccountOfTheSameUnionId() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);
        click(find(login, R.id.iv_wechat));
        waitFor("the bind-phone screen", () -> peekNext() != null);
        String first = SPHelper.getInstance().getString("uid");

        click(find(login, R.id.iv_wechat));
        settle(500);
        assertEquals(first, SPHelper.getInstance().getString("uid"));
        assertEquals(1, server.store().where("users", r -> Store.s(r, "login_type").equals("2")).size());
    }

    @Test
    public void J05_wrongCodeIsRefused() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);
        click(find(login, R.id.iv_qq));
        waitFor("the bind-phone screen", () -> peekNext() != null);
        BindPhoneActivity bind = startNext();

        click(find(bind, R.id.btOk));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.etPhone, "13900000009");
        click(find(bind, R.id.btGetCode));
        waitFor("the code to be sent", () -> "发送验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
        String code = smsCode("13900000009");
        type(bind, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        type(bind, R.id.etPwd, "abc123");
        int toasts = ShadowToast.shownToastCount();
        click(find(bind, R.id.btOk));
        waitFor("the refusal", () -> ShadowToast.shownToastCount() > toasts);
        assertFalse(bind.isFinishing());
        assertFalse(SPHelper.getInstance().getBoolean("is_login"));
        assertEquals("", Store.s(server.store().get("users", SPHelper.getInstance().getString("uid")), "phone"));
    }

    @Test
    public void J06_registerThenLogInWithTheNewAccount() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);

        click(find(login, R.id.tv_register));
        Intent first = peekNext();
        SendRegisterCodeActivity send = startNext();
        type(send, R.id.et_phone, "13900000007");
        click(find(send, R.id.bt_get_code));
        waitFor("the code screen", () -> peekNext() != null);
        Intent second = peekNext();
        RegisterActivity register = startNext();

        type(register, R.id.et_sendcode, smsCode("13900000007"));
        type(register, R.id.et_password, "pass1234");
        type(register, R.id.et_username, "新来的");
        click(find(register, R.id.btn_regist));
        waitFor("the registration", register::isFinishing);

        JsonObject user = server.store().where("users", "phone", "13900000007").get(0);
        assertEquals("新来的", Store.s(user, "nickname"));
        assertEquals("pass1234", Store.s(user, "password"));
        assertTrue(SPHelper.getInstance().getBoolean("first_login"));

        shadowOf(send).receiveResult(second, shadowOf(register).getResultCode(), null);
        assertTrue(send.isFinishing());
        shadowOf(login).receiveResult(first, shadowOf(send).getResultCode(), null);
        assertEquals("请输入注册的账户密码进行登录", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_username, "13900000007");
        type(login, R.id.et_password, "pass1234");
        click(find(login, R.id.bt_login));
        waitFor("the login", login::isFinishing);
        assertEquals(Store.s(user, "id"), SPHelper.getInstance().getString("uid"));
    }

    @Test
    public void J06_codeAndPasswordRulesAndATakenPhone() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);
        click(find(login, R.id.tv_register));
        SendRegisterCodeActivity send = startNext();

        type(send, R.id.et_phone, PHONE_1);
        click(find(send, R.id.bt_get_code));
        waitFor("the refusal", () -> "账号已注册！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, peekNext());

        type(send, R.id.et_phone, "13900000007");
        click(find(send, R.id.bt_get_code));
        waitFor("the code screen", () -> peekNext() != null);
        RegisterActivity register = startNext();
        String code = smsCode("13900000007");
        type(register, R.id.et_username, "新来的");

        type(register, R.id.et_sendcode, code);
        type(register, R.id.et_password, "12345");
        click(find(register, R.id.btn_regist));
        assertEquals("密码格式不正确 请重新输入", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_sendcode, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.et_password, "123456");
        click(find(register, R.id.btn_regist));
        assertEquals("您输入的验证码有误", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertTrue(server.store().where("users", "phone", "13900000007").isEmpty());
    }

    @Test
    public void J07_resetAForgottenPassword() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);
        click(find(login, R.id.tv_password));
        Intent open = peekNext();
        FindPassWordActivity find = startNext();

        type(find, R.id.et_phone, PHONE_1);
        click(find(find, R.id.bt_get_code));
        waitFor("the code to be sent", () -> "发送验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
        type(find, R.id.et_sendcode, smsCode(PHONE_1));
        type(find, R.id.et_newpassword, "newpass9");
        click(find(find, R.id.bt_sendCode));
        waitFor("the reset", find::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass9", Store.s(server.store().get("users", "1"), "password"));
        shadowOf(login).receiveResult(open, shadowOf(find).getResultCode(), null);
        assertEquals("请输入账户密码进行登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void J07_unknownPhoneOrWrongCodeChangesNothing() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);
        click(find(login, R.id.tv_password));
        FindPassWordActivity find = startNext();

        type(find, R.id.et_phone, "13900000005");
        click(find(find, R.id.bt_get_code));
        waitFor("the refusal", () -> "发送验证码失败！".equals(ShadowToast.getTextOfLatestToast()));

        type(find, R.id.et_phone, PHONE_1);
        click(find(find, R.id.bt_get_code));
        waitFor("the code to be sent", () -> "发送验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
        String code = smsCode(PHONE_1);
        type(find, R.id.et_sendcode, code.equals("000000") ? "111111" : "000000");
        type(find, R.id.et_newpassword, "newpass9");
        click(find(find, R.id.bt_sendCode));
        assertEquals("您输入的验证码有误", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertEquals("123456", Store.s(server.store().get("users", "1"), "password"));
    }

    // ---- helpers ----

    /** Opens the left menu from the header and taps its login row, then starts the screen it opens. */
    private LoginActivity openLoginFromMenu(MainActivity main) {
        settle(300);
        click(find(main, R.id.iv_minesetting));
        click(menuRow(main, R.id.ll_login));
        return startNext();
    }

    /** A row of the left menu (the Mine tab has views with the same ids). */
    private static View menuRow(MainActivity main, int id) {
        return ((View) main.findViewById(R.id.tv_name).getParent()).findViewById(id);
    }

    private static String menuName(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_name)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static Intent peekNext() {
        return shadowOf(app()).peekNextStartedActivity();
    }

    /** The newest code the app had the server "send" to the phone, as the user reads it from the SMS. */
    private String smsCode(String phone) {
        List<JsonObject> sms = Store.newest(server.store().where("sms", "phone", phone));
        return Store.s(sms.get(0), "code");
    }
}
