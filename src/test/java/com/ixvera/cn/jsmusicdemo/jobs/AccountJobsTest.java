/*
 * Walks the account journeys end to end through the real screens: password, QQ and WeChat login
 * with phone binding, registration, password reset, logout and local cancellation, profile and
 * avatar editing, and personal and business verification. Each test drives views with click, type
 * and tap, and moves to the next screen with startNext. Because a started-for-result screen does
 * not report back by itself, the tests hand results back explicitly with receiveResult. Outcomes
 * are checked in three places: toasts, the values SPHelper keeps, and the records in
 * server.store(). The store's sms table also supplies the codes that are typed back in.
 */
package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.cn.jsmusicdemo.AppTestBase;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.AuthActivity;
import com.ixvera.cn.jsmusicdemo.activity.BindPhoneActivity;
import com.ixvera.cn.jsmusicdemo.activity.BusinessAuthActivity;
import com.ixvera.cn.jsmusicdemo.activity.FindPassWordActivity;
import com.ixvera.cn.jsmusicdemo.activity.LoginActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.PersonAuthActivity;
import com.ixvera.cn.jsmusicdemo.activity.RegisterActivity;
import com.ixvera.cn.jsmusicdemo.activity.SendRegisterCodeActivity;
import com.ixvera.cn.jsmusicdemo.activity.SetMineMessage;
import com.ixvera.cn.jsmusicdemo.activity.UserHomeActivity;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import stubserver.Store;

public class AccountJobsTest extends AppTestBase {

    /**
     * This is the phone of user 1 in the store. The login, reset and cancellation tests depend on
     * that pairing.
     */
    private static final String PHONE_1 = "13800000001";

    @Test
    public void logInWithPhoneAndPassword() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);

        logInWith(login, PHONE_1, "123456");

        SPHelper sp = SPHelper.getInstance();
        // uid "1" shows the phone was resolved to user 1. login_type "1" is saved for a password
        // login, while the QQ test below finds its new user by login_type "2".
        assertEquals("1", sp.getString("uid"));
        assertTrue(sp.getBoolean("is_login"));
        assertEquals("林小乐", sp.getString("username"));
        assertEquals(PHONE_1, sp.getString("phone"));
        assertEquals("1", sp.getString("login_type"));
        // The login screen reports success through its result code. The menu is checked only after
        // returnResult passes that result to MainActivity.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // the device token the app sent is kept with the user
        assertFalse(Store.s(server.store().get("users", "1"), "device_token").isEmpty());

        returnResult(main, login);
        assertEquals("林小乐", menuName(main));
        // The logout row's label differs when logged in; the logout test checks the logged-out
        // wording.
        assertEquals("退出登录", ((TextView) main.findViewById(R.id.tv_set_logout)).getText().toString());
    }

    @Test
    public void logInFromTheMineTabFillsIt() {
        MainActivity main = (MainActivity) startApp();
        View mine = openMineTab(main);
        // While logged out, the Mine tab shows its login button in place of the user block.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.bt_login).getVisibility());

        click(mine.findViewById(R.id.bt_login));
        // The Mine tab's button queues the login screen in the same way the menu row does.
        LoginActivity login = startNext();
        logInWith(login, "13800000002", "123456");
        returnResult(main, login);

        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_user_info).getVisibility());
        assertEquals("周一鸣", ((TextView) mine.findViewById(R.id.user_name)).getText().toString());
        TextView auth = mine.findViewById(R.id.tv_auth_info);
        // The verification label is polled rather than asserted at once, unlike the name just
        // above it.
        waitFor("the verification text", () -> "原创音乐人".equals(auth.getText().toString()));
        assertEquals("周一鸣", menuName(main));
    }

    @Test
    public void wrongPasswordOrEmptyFieldKeepsTheUserLoggedOut() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);

        // Only the username is filled, so the empty-password check fires. That check gives its
        // toast immediately after the click, with no wait.
        type(login, R.id.et_username, PHONE_1);
        click(find(login, R.id.bt_login));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "654321");
        click(find(login, R.id.bt_login));
        // A wrong password needs the server's answer, hence the wait. The login screen must stay
        // open and is_login must stay false.
        waitFor("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(SPHelper.getInstance().getBoolean("is_login"));
    }

    @Test
    public void logInWithQqThenBindAPhone() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);

        // QQ login opens the bind-phone screen instead of finishing. The new user's uid is already
        // saved, but is_login stays false until a phone is bound.
        click(find(login, R.id.iv_qq));
        waitFor("the bind-phone screen", () -> peekNext() != null);
        // get(0) takes the only QQ-type user, the one this login just created.
        JsonObject user = server.store().where("users", r -> Store.s(r, "login_type").equals("2")).get(0);
        String uid = Store.s(user, "id");
        assertEquals(uid, SPHelper.getInstance().getString("uid"));
        assertFalse(SPHelper.getInstance().getBoolean("is_login"));

        BindPhoneActivity bind = startNext();
        type(bind, R.id.etPhone, "13900000009");
        click(find(bind, R.id.btGetCode));
        waitFor("the code to be sent", () -> "发送验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the sms table only after the success toast, so the record already
        // exists when it is looked up.
        type(bind, R.id.etCode, smsCode("13900000009"));
        type(bind, R.id.etPwd, "abc123");
        click(find(bind, R.id.btOk));
        // Binding finishes BindPhoneActivity. The short settle lets the login screen and the menu
        // react before the asserts run.
        waitFor("the binding", bind::isFinishing);
        settle(100);

        // The user object fetched earlier now shows the bound phone and the chosen password, so
        // the store updated that same record.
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
    public void logInWithWechatReusesTheAccountOfTheSameUnionId() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);
        click(find(login, R.id.iv_wechat));
        waitFor("the bind-phone screen", () -> peekNext() != null);
        String first = SPHelper.getInstance().getString("uid");

        // A second WeChat login must reuse the first account: the uid stays the same, and
        // afterwards exactly one login_type "2" user exists.
        click(find(login, R.id.iv_wechat));
        settle(500);
        assertEquals(first, SPHelper.getInstance().getString("uid"));
        assertEquals(1, server.store().where("users", r -> Store.s(r, "login_type").equals("2")).size());
    }

    @Test
    public void wrongCodeIsRefused() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);
        click(find(login, R.id.iv_qq));
        waitFor("the bind-phone screen", () -> peekNext() != null);
        BindPhoneActivity bind = startNext();

        // Confirming with an empty form is refused at once, before any code has been sent.
        click(find(bind, R.id.btOk));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.etPhone, "13900000009");
        click(find(bind, R.id.btGetCode));
        waitFor("the code to be sent", () -> "发送验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.etCode, wrong(smsCode("13900000009")));
        type(bind, R.id.etPwd, "abc123");
        // The refusal's text is not pinned down, so the toast count is saved and the test waits
        // for it to grow.
        int toasts = ShadowToast.shownToastCount();
        click(find(bind, R.id.btOk));
        waitFor("the refusal", () -> ShadowToast.shownToastCount() > toasts);
        assertFalse(bind.isFinishing());
        assertFalse(SPHelper.getInstance().getBoolean("is_login"));
        // The user created by the QQ login keeps an empty phone because the binding was refused.
        assertEquals("", Store.s(server.store().get("users", SPHelper.getInstance().getString("uid")), "phone"));
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);

        click(find(login, R.id.tv_register));
        // first and second keep the intents that opened the two sign-up screens. Their results are
        // later routed back innermost first: the code screen to the phone screen, then the phone
        // screen to login.
        Intent first = peekNext();
        SendRegisterCodeActivity send = startNext();
        type(send, R.id.et_phone, "13900000007");
        click(find(send, R.id.bt_get_code));
        // The phone screen sends the first code itself before opening the code screen. That is why
        // the loop below expects 2 records after its first tap.
        waitFor("the code screen", () -> peekNext() != null);
        Intent second = peekNext();
        RegisterActivity register = startNext();
        // 获取验证码 sends a new code, and again once its countdown has ended
        View getCode = find(register, R.id.bt_get_code);
        // Each pass taps the button, waits until the sms table holds sent records for this phone,
        // then idles the main looper 61 seconds so the countdown ends. Trace: pass one expects 2
        // records, pass two expects 3.
        for (int sent = 2; sent <= 3; sent++) {
            // tap goes through a touch, which needs the view to be clickable. A button still
            // counting down would therefore not send a new code.
            tap(getCode);
            // The lambda needs an effectively final copy of the loop counter.
            int codes = sent;
            waitFor("a new code", () -> server.store().where("sms", "phone", "13900000007").size() == codes);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        }

        type(register, R.id.et_sendcode, smsCode("13900000007"));
        type(register, R.id.et_password, "pass1234");
        type(register, R.id.et_username, "新来的");
        click(find(register, R.id.btn_regist));
        waitFor("the registration", register::isFinishing);

        // The new user is looked up by phone, since its id comes from the server.
        JsonObject user = server.store().where("users", "phone", "13900000007").get(0);
        assertEquals("新来的", Store.s(user, "nickname"));
        assertEquals("pass1234", Store.s(user, "password"));
        // After registering, SPHelper marks the next login as a first login.
        assertTrue(SPHelper.getInstance().getBoolean("first_login"));

        // The code screen's result finishes the phone screen. The phone screen's result then makes
        // the login screen prompt for the new account's password.
        shadowOf(send).receiveResult(second, shadowOf(register).getResultCode(), null);
        assertTrue(send.isFinishing());
        shadowOf(login).receiveResult(first, shadowOf(send).getResultCode(), null);
        assertEquals("请输入注册的账户密码进行登录", ShadowToast.getTextOfLatestToast());

        logInWith(login, "13900000007", "pass1234");
        assertEquals(Store.s(user, "id"), SPHelper.getInstance().getString("uid"));
    }

    @Test
    public void codeAndPasswordRulesAndATakenPhone() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);
        click(find(login, R.id.tv_register));
        SendRegisterCodeActivity send = startNext();

        // PHONE_1 already belongs to user 1, so the code request is refused and no screen is
        // queued.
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
        // A 5-character password fails the format check, and its toast is there straight after the
        // click.
        type(register, R.id.et_password, "12345");
        click(find(register, R.id.btn_regist));
        assertEquals("密码格式不正确 请重新输入", ShadowToast.getTextOfLatestToast());

        // A 6-character password passes, so the code mismatch is reported next. wrong() guarantees
        // the typed code differs from the real one.
        type(register, R.id.et_sendcode, wrong(code));
        type(register, R.id.et_password, "123456");
        click(find(register, R.id.btn_regist));
        assertEquals("您输入的验证码有误", ShadowToast.getTextOfLatestToast());
        // The settle gives any request time to land before checking that no user exists for this
        // phone.
        settle(300);
        assertTrue(server.store().where("users", "phone", "13900000007").isEmpty());
    }

    @Test
    public void resetAForgottenPassword() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);
        click(find(login, R.id.tv_password));
        // open is kept so FindPassWordActivity's result can be handed to the login screen at the
        // end.
        Intent open = peekNext();
        FindPassWordActivity find = startNext();

        type(find, R.id.et_phone, PHONE_1);
        click(find(find, R.id.bt_get_code));
        waitFor("the code to be sent", () -> "发送验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
        // the button counts down before another code can be asked for
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only the trailing unit is checked, so the exact number of seconds left does not matter.
        assertTrue(((TextView) find(find, R.id.bt_get_code)).getText().toString().endsWith("s"));
        type(find, R.id.et_sendcode, smsCode(PHONE_1));
        type(find, R.id.et_newpassword, "newpass9");
        click(find(find, R.id.bt_sendCode));
        waitFor("the reset", find::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // User 1's stored password is replaced by the new one.
        assertEquals("newpass9", Store.s(server.store().get("users", "1"), "password"));
        // On receiving this result, the login screen asks for the account password.
        shadowOf(login).receiveResult(open, shadowOf(find).getResultCode(), null);
        assertEquals("请输入账户密码进行登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownPhoneOrWrongCodeChangesNothing() {
        MainActivity main = (MainActivity) startApp();
        LoginActivity login = openLoginFromMenu(main);
        click(find(login, R.id.tv_password));
        FindPassWordActivity find = startNext();

        // No user has this number, so sending the code fails.
        type(find, R.id.et_phone, "13900000005");
        click(find(find, R.id.bt_get_code));
        waitFor("the refusal", () -> "发送验证码失败！".equals(ShadowToast.getTextOfLatestToast()));

        type(find, R.id.et_phone, PHONE_1);
        // tap needs a clickable view, so this second request also shows the button is usable again
        // after the failed send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tap(find(find, R.id.bt_get_code));
        waitFor("the code to be sent", () -> "发送验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
        type(find, R.id.et_sendcode, wrong(smsCode(PHONE_1)));
        type(find, R.id.et_newpassword, "newpass9");
        // Both refusals below come straight after the click, without waiting for the server.
        click(find(find, R.id.bt_sendCode));
        assertEquals("您输入的验证码有误", ShadowToast.getTextOfLatestToast());
        // a password deleted back to 3 characters is refused
        type(find, R.id.et_sendcode, smsCode(PHONE_1));
        type(find, R.id.et_newpassword, "new");
        click(find(find, R.id.bt_sendCode));
        assertEquals("请输入6-12位密码", ShadowToast.getTextOfLatestToast());
        settle(300);
        // User 1 keeps its original password, the one the login tests use.
        assertEquals("123456", Store.s(server.store().get("users", "1"), "password"));
    }

    @Test
    public void logOutFromTheLeftMenu() {
        // The menu shows the user right after the app starts, with no login screen in between.
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        settle(300);
        assertEquals("林小乐", menuName(main));

        click(find(main, R.id.iv_minesetting));
        // Logout takes effect within the click: is_login and uid are checked immediately
        // afterwards.
        click(menuRow(main, R.id.ll_set_logout));

        assertFalse(SPHelper.getInstance().getBoolean("is_login"));
        assertEquals("", SPHelper.getInstance().getString("uid"));
        assertEquals("登录/注册", menuName(main));
        assertEquals("退出程序", ((TextView) main.findViewById(R.id.tv_set_logout)).getText().toString());
        // a logged-out user is sent to login again by the left menu
        click(menuRow(main, R.id.ll_login));
        // peekNext reads the queued intent without starting the screen; its class name shows the
        // row now leads to login.
        assertEquals(LoginActivity.class.getName(), peekNext().getComponent().getClassName());
    }

    @Test
    public void cancelAccountInSettingsLogsOutAndRefreshesTheMineTab() {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        View mine = openMineTab(main);
        TextView name = mine.findViewById(R.id.user_name);
        assertEquals("林小乐", name.getText().toString());

        click(mine.findViewById(R.id.rl_right));
        Activity settings = startNext();
        // Cancelling finishes the settings screen and logs out. The Mine tab and the menu must
        // refresh without being reopened.
        click(find(settings, R.id.rl_zhuxiao));
        settle(300);

        assertTrue(settings.isFinishing());
        assertFalse(SPHelper.getInstance().getBoolean("is_login"));
        assertEquals("未登录", name.getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.bt_login).getVisibility());
        assertEquals("登录/注册", menuName(main));
        // the account itself stays on the server: "注销" is a local logout
        assertEquals(PHONE_1, Store.s(server.store().get("users", "1"), "phone"));
    }

    @Test
    public void personalCentreShowsTheUserAndCopiesTheInviteCode() {
        logIn("1");
        SPHelper.getInstance().putString("sign_num_day", "3"); // SignInActivity's streak
        MainActivity main = (MainActivity) startApp();
        openMineTab(main);
        // The invite code reaches SPHelper only after the Mine tab opens. Waiting for it keeps the
        // personal centre from showing an empty code.
        waitFor("the invite code", () -> !SPHelper.getInstance().getString("invite_code").isEmpty());

        click(find(main, R.id.iv_minesetting));
        click(menuRow(main, R.id.ll_login));
        UserHomeActivity home = startNext();
        assertEquals("个人中心", ((TextView) find(home, R.id.tv_title)).getText().toString());
        assertEquals("林小乐", ((TextView) find(home, R.id.tv_user_name)).getText().toString());
        // The streak value "3" stored above is shown with its day suffix.
        assertEquals("3天", ((TextView) find(home, R.id.tv_num_qian)).getText().toString());
        TextView code = find(home, R.id.tv_level);
        assertEquals("100001", code.getText().toString());

        click(code);
        // Clicking the code copies it to the system clipboard, which is read back through the app
        // context.
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editNicknamePhoneSignatureAndSex() {
        logIn("1");
        // A stored sex "1" is shown as the male label. Choosing the other value later saves "0".
        SPHelper.getInstance().putString("sex", "1");
        MainActivity main = (MainActivity) startApp();
        View mine = openMineTab(main);
        click(mine.findViewById(R.id.iv_head));
        UserHomeActivity home = startNext();
        click(find(home, R.id.ll_mine_set));
        SetMineMessage edit = startNext();
        assertEquals("林小乐", ((EditText) find(edit, R.id.et_nickname)).getText().toString());
        assertEquals("男", ((TextView) find(edit, R.id.tv_sex)).getText().toString());

        type(edit, R.id.et_nickname, "乐乐");
        type(edit, R.id.etv_tel_num, "13900000001");
        type(edit, R.id.et_myinfo_desc, "只听好歌");
        click(find(edit, R.id.ll_select_sex));
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        tapLowerThird(popup.findViewById(R.id.picker_sex));
        // Cancelling discards the wheel move. Confirming the reopened popup untouched therefore
        // keeps the old value.
        click(popup.findViewById(R.id.tv_cancel));
        click(find(edit, R.id.ll_select_sex));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure));
        assertEquals("男", ((TextView) find(edit, R.id.tv_sex)).getText().toString());
        click(find(edit, R.id.ll_select_sex));
        popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        // Moving the wheel one item and confirming switches to the other label, which the save
        // sends as "0".
        tapLowerThird(popup.findViewById(R.id.picker_sex));
        click(popup.findViewById(R.id.tv_sure));
        assertEquals("女", ((TextView) find(edit, R.id.tv_sex)).getText().toString());
        click(find(edit, R.id.bt_ok));
        // Saving finishes the editor. The asserts then check the store, SPHelper, and three
        // screens still open behind the editor.
        waitFor("the save", edit::isFinishing);

        JsonObject user = server.store().get("users", "1");
        assertEquals("乐乐", Store.s(user, "nickname"));
        assertEquals("13900000001", Store.s(user, "phone"));
        assertEquals("只听好歌", Store.s(user, "qianming"));
        assertEquals("0", Store.s(user, "sex"));
        SPHelper sp = SPHelper.getInstance();
        assertEquals("乐乐", sp.getString("username"));
        assertEquals("13900000001", sp.getString("phone"));
        assertEquals("只听好歌", sp.getString("qianming"));
        assertEquals("0", sp.getString("sex"));
        // The personal centre, the Mine tab and the menu all show the new nickname without being
        // restarted.
        assertEquals("乐乐", ((TextView) find(home, R.id.tv_user_name)).getText().toString());
        assertEquals("乐乐", ((TextView) mine.findViewById(R.id.user_name)).getText().toString());
        assertEquals("乐乐", menuName(main));
    }

    @Test
    public void changeTheAvatarFromTheGallery() throws Exception {
        logIn("1");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SetMineMessage edit = openProfileEditor();

        click(find(edit, R.id.rl_select_head));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_album));
        // The album row starts a pick-for-result, answered with a file Uri of a generated picture.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = picture("picked.jpg");
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // Receiving the picked image makes the editor start a crop request next. writeCrop answers
        // it by writing bytes to the requested output path.
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        byte[] cropped = writeCrop(crop.intent);
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitFor("the upload", () -> "上传成功!".equals(ShadowToast.getTextOfLatestToast()));

        String photo = SPHelper.getInstance().getString("photo");
        assertEquals(photo, Store.url(Store.s(server.store().get("users", "1"), "image")));
        // A gallery avatar is stored under the face upload folder.
        assertTrue(photo, photo.contains("/Public/Uploads/face/"));
        // The bytes served at the saved URL equal those written by the crop, so the cropped file
        // was uploaded, not the picked one.
        assertArrayEquals(cropped, download(photo));
    }

    @Test
    public void changeTheAvatarWithTheCamera() throws Exception {
        logIn("1");
        // The camera path is opened with storage read/write and camera permissions all granted.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SetMineMessage edit = openProfileEditor();

        click(find(edit, R.id.rl_select_head));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_photograph));
        ShadowActivity.IntentForResult capture = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The app names the capture target in EXTRA_OUTPUT.
        Uri shot = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes its picture to the file behind the app's FileProvider Uri (its root "external")
        File shotFile = new File(Environment.getExternalStorageDirectory(), shot.getPath().substring("/external/".length()));
        // The shot holds a different picture from the crop, so later comparisons can tell which
        // file was used.
        Files.write(shotFile.toPath(), Files.readAllBytes(picture("shot.jpg").toPath()));
        shadowOf(edit).receiveResult(capture.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        // The crop is asked for on the same Uri the camera wrote to.
        assertEquals(shot, crop.intent.getData());
        byte[] cropped = writeCrop(crop.intent);
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        Bitmap shown = ((BitmapDrawable) ((ImageView) find(edit, R.id.round_head)).getDrawable()).getBitmap();
        // Comparing one decoded pixel shows the avatar view now displays the cropped picture
        // rather than the shot.
        assertEquals(BitmapFactory.decodeByteArray(cropped, 0, cropped.length).getPixel(4, 4), shown.getPixel(4, 4));
        waitFor("the upload", () -> "上传成功!".equals(ShadowToast.getTextOfLatestToast()));

        String photo = SPHelper.getInstance().getString("photo");
        assertEquals(photo, Store.url(Store.s(server.store().get("users", "1"), "image")));
        assertArrayEquals(cropped, download(photo));
    }

    @Test
    public void personalVerificationWithThreeUploads() throws Exception {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        View mine = openMineTab(main);
        AuthActivity auth = openAuth(main, mine);

        click(find(auth, R.id.tv_person_auth));
        Intent open = peekNext();
        PersonAuthActivity person = startNext();
        type(person, R.id.etv_name, "林乐");
        // This is a full 18-character id number; the rules test shows that a 10-character one is
        // refused.
        type(person, R.id.etv_id_card_num, "11010119900307123X");
        type(person, R.id.etv_auth_text, "独立音乐人");
        // Each slot gets a picture named after its id, so the three files differ byte for byte.
        for (int id : new int[]{R.id.iv_id_card_0, R.id.iv_id_card_1, R.id.iv_hold}) {
            pickFromGallery(person, id, picture("card" + id + ".jpg"));
        }
        click(find(person, R.id.tv_submit));
        waitFor("the verification", person::isFinishing);

        JsonObject user = server.store().get("users", "1");
        JsonObject form = user.getAsJsonObject("auth");
        assertEquals("林乐", Store.s(form, "name"));
        assertEquals("11010119900307123X", Store.s(form, "idcard"));
        for (String f : new String[]{"positive", "back", "handle"}) {
            assertTrue(f, Store.s(form, f).contains("/Public/Uploads/verify/"));
        }
        // Three distinct URLs show each image was uploaded as its own file.
        assertEquals(3, new java.util.HashSet<>(java.util.Arrays.asList(
                Store.s(form, "positive"), Store.s(form, "back"), Store.s(form, "handle"))).size());
        assertEquals(Activity.RESULT_OK, shadowOf(person).getResultCode());

        // The person screen's result finishes the verification menu. That menu's result then goes
        // back to the main screen so the Mine tab shows the new verification text.
        shadowOf(auth).receiveResult(open, Activity.RESULT_OK, null);
        assertTrue(auth.isFinishing());
        returnResult(main, auth);
        TextView info = mine.findViewById(R.id.tv_auth_info);
        waitFor("the verification text", () -> "独立音乐人".equals(info.getText().toString()));
    }

    @Test
    public void formRulesAndAlreadyVerifiedUser() throws Exception {
        logIn("1");
        MainActivity main = (MainActivity) startApp();
        View mine = openMineTab(main);
        AuthActivity auth = openAuth(main, mine);
        click(find(auth, R.id.tv_person_auth));
        PersonAuthActivity person = startNext();

        type(person, R.id.etv_name, "林乐");
        // A 10-character id number fails the length check before the images are looked at.
        type(person, R.id.etv_id_card_num, "1101011990");
        type(person, R.id.etv_auth_text, "独立音乐人");
        click(find(person, R.id.tv_submit));
        assertEquals("请输入完整的身份证号!", ShadowToast.getTextOfLatestToast());
        type(person, R.id.etv_id_card_num, "11010119900307123X");
        // With only the front image picked, the next missing item reported is the back image.
        pickFromGallery(person, R.id.iv_id_card_0, picture("front.jpg"));
        click(find(person, R.id.tv_submit));
        assertEquals("请上传身份证反面照!", ShadowToast.getTextOfLatestToast());
        assertFalse(person.isFinishing());
        // verify stays -1 in the store, so no submission reached it.
        assertEquals(-1, Store.n(server.store().get("users", "1"), "verify"));

        // a verified user is told so instead of getting the form
        server.store().get("users", "1").addProperty("verify", 1);
        MainActivity again = (MainActivity) startApp();
        View mine2 = openMineTab(again);
        // Clearing queued intents first means the peekNext below sees only what this click starts.
        shadowOf(app()).clearNextStartedActivities();
        click(mine2.findViewById(R.id.music_auth));
        assertEquals(app().getString(R.string.auth_success_want_edit_info_please_connect_customer_service),
                ShadowToast.getTextOfLatestToast());
        assertEquals(null, peekNext());
    }

    @Test
    public void verificationNeedsAPhoneOnFile() {
        logIn("1");
        // An empty phone in SPHelper is enough to block the form before any screen opens.
        SPHelper.getInstance().putString("phone", "");
        MainActivity main = (MainActivity) startApp();
        AuthActivity auth = openAuth(main, openMineTab(main));
        click(find(auth, R.id.tv_person_auth));
        assertEquals("请先绑定手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, peekNext());
    }

    @Test
    public void businessVerification() throws Exception {
        logIn("3");
        MainActivity main = (MainActivity) startApp();
        View mine = openMineTab(main);
        AuthActivity auth = openAuth(main, mine);
        click(find(auth, R.id.tv_business_auth));
        Intent open = peekNext();
        BusinessAuthActivity business = startNext();

        fillBusinessForm(business);
        type(business, R.id.etv_sms_code, smsCode("13900000003"));
        pickFromGallery(business, R.id.iv_business, picture("licence.jpg"));
        click(find(business, R.id.tv_submit));
        waitFor("the verification", business::isFinishing);

        JsonObject user = server.store().get("users", "3");
        JsonObject form = user.getAsJsonObject("auth");
        assertEquals("风声音乐有限公司", Store.s(form, "company_name"));
        assertEquals("13900000003", Store.s(form, "operator_phone"));
        assertTrue(Store.s(form, "pic1").contains("/Public/Uploads/verify/"));
        // Only one licence image was picked, so the second picture field stays empty.
        assertEquals("", Store.s(form, "pic2"));
        // The store records a business submission with verify_type "1".
        assertEquals("1", Store.s(user, "verify_type"));

        shadowOf(auth).receiveResult(open, shadowOf(business).getResultCode(), null);
        returnResult(main, auth);
        TextView info = mine.findViewById(R.id.tv_auth_info);
        waitFor("the verification text", () -> "独立厂牌".equals(info.getText().toString()));
    }

    @Test
    public void wrongSmsCodeIsRefusedOnThePhone() throws Exception {
        logIn("3");
        MainActivity main = (MainActivity) startApp();
        AuthActivity auth = openAuth(main, openMineTab(main));
        click(find(auth, R.id.tv_business_auth));
        BusinessAuthActivity business = startNext();

        // An empty form is refused on its first field.
        click(find(business, R.id.tv_submit));
        assertEquals("请输入认证机构名称!", ShadowToast.getTextOfLatestToast());
        fillBusinessForm(business);
        type(business, R.id.etv_sms_code, wrong(smsCode("13900000003")));
        pickFromGallery(business, R.id.iv_business, picture("licence.jpg"));
        click(find(business, R.id.tv_submit));
        assertEquals("验证码错误,请重试!", ShadowToast.getTextOfLatestToast());
        // the code sent to one phone does not verify another
        type(business, R.id.etv_operate_phone_num, "13900000004");
        type(business, R.id.etv_sms_code, smsCode("13900000003"));
        // The previous toast already had the same text, so resetting makes the assert below fail
        // unless a new refusal appears.
        ShadowToast.reset();
        click(find(business, R.id.tv_submit));
        assertEquals("验证码错误,请重试!", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertFalse(business.isFinishing());
        // verify stays -1, so neither refused submission reached the store.
        assertEquals(-1, Store.n(server.store().get("users", "3"), "verify"));
    }

    // ---- helpers ----

    /** Shows the Mine tab the way its bottom button does, and gives back its view once it has loaded. */
    private static View openMineTab(MainActivity main) {
        // The first settle lets startup finish before the tab click. The second gives the tab's
        // content time to load before callers read it.
        settle(300);
        click(find(main, R.id.ll_mine));
        View view = mineView(main);
        settle(800);
        return view;
    }

    /** Mine tab ▸ 身份认证, as a user with no verification yet reaches it. */
    private static AuthActivity openAuth(MainActivity main, View mine) {
        // Clearing older intents makes the wait below fire only on the intent this click starts.
        shadowOf(app()).clearNextStartedActivities();
        click(mine.findViewById(R.id.music_auth));
        waitFor("the verification screen", () -> peekNext() != null);
        return startNext();
    }

    /** Mine tab ▸ avatar ▸ personal centre ▸ 完善个人资料. */
    private static SetMineMessage openProfileEditor() {
        MainActivity main = (MainActivity) startApp();
        click(openMineTab(main).findViewById(R.id.iv_head));
        UserHomeActivity home = startNext();
        click(find(home, R.id.ll_mine_set));
        return startNext();
    }

    /** Taps an image slot, chooses the album in the photo popup and answers the picker with the file. */
    private static void pickFromGallery(Activity activity, int slot, File file) {
        click(find(activity, slot));
        // The album row starts a pick-for-result, which is answered at once with the file's Uri.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_album));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The wait ends when the latest dialog is no longer showing, which is taken as the upload
        // having finished.
        waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A picture file made for the test. */
    private static File picture(String name) throws Exception {
        File file = new File(app().getExternalCacheDir(), name);
        // The fill colour's red channel is name.length() * 20. For example, "shot.jpg" has 8
        // characters and gives red 160.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(name.length() * 20, 80, 160));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // Appending the name after the JPEG data makes files with equal-length names still
            // differ byte for byte. The upload comparisons rely on this.
            out.write(name.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** What the system crop screen does: writes the cropped picture where the app asked. */
    private static byte[] writeCrop(Intent crop) throws Exception {
        // The app chooses where the crop output goes, and the file's parent directories are
        // created when absent.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(out.getPath());
        file.getParentFile().mkdirs();
        // The bytes are returned so callers can compare them with what the server later serves.
        byte[] bytes = Files.readAllBytes(picture("cropped.jpg").toPath());
        Files.write(file.toPath(), bytes);
        return bytes;
    }

    /** Fetches a URL the app was given, through the backend stand-in. */
    private static byte[] download(String url) throws Exception {
        // The URL is opened with java.net.URL, so it must point at a server reachable from the JVM
        // running the test.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** A finger's tap on a view (unlike performClick, it needs the view to be clickable). */
    private static void tap(View view) {
        // The touch lands at the view's centre. Idling the main looper runs the resulting click
        // before the method returns.
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the lower third of a wheel picks the next item. */
    private static void tapLowerThird(View picker) {
        // y is five sixths of the height, the middle of the lower third; for a 180-pixel picker
        // that is 150. max(1, …) keeps y at 1 when the height is still 0.
        touch(picker, 10, Math.max(1, picker.getHeight() * 5f / 6));
    }

    /** Opens the left menu from the header and taps its login row, then starts the screen it opens. */
    private LoginActivity openLoginFromMenu(MainActivity main) {
        settle(300);
        click(find(main, R.id.iv_minesetting));
        click(menuRow(main, R.id.ll_login));
        return startNext();
    }

    /**
     * Returns only once the login screen finishes, so it suits successful logins; a refused login
     * never satisfies the wait.
     */
    private static void logInWith(LoginActivity login, String phone, String password) {
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        click(find(login, R.id.bt_login));
        waitFor("the login", login::isFinishing);
    }

    /** Fills the business form (all but the code) and has the code sent to the operator's phone. */
    private static void fillBusinessForm(BusinessAuthActivity business) {
        type(business, R.id.etv_name, "风声音乐");
        type(business, R.id.etv_auth_text, "独立厂牌");
        type(business, R.id.etv_industry, "音乐");
        type(business, R.id.etv_address, "北京市朝阳区");
        type(business, R.id.etv_business_name, "风声音乐有限公司");
        type(business, R.id.etv_license_num, "91110105MA00000000");
        type(business, R.id.etv_operate, "夏风");
        type(business, R.id.etv_operate_phone_num, "13900000003");
        TextView getCode = find(business, R.id.tv_get_sms_code);
        click(getCode);
        // The disabled button is taken as the sign that the code request went out and the
        // countdown began.
        waitFor("the code countdown", () -> !getCode.isEnabled());
    }

    /** A code other than the one sent. */
    private static String wrong(String code) {
        // "000000" is returned unless that is the real code, in which case "111111" is.
        return code.equals("000000") ? "111111" : "000000";
    }

    /** A row of the left menu (the Mine tab has views with the same ids). */
    private static View menuRow(MainActivity main, int id) {
        // Searching from the parent of the menu's name view confines findViewById to the menu.
        // This avoids matching the Mine tab's views that share the same ids.
        return ((View) main.findViewById(R.id.tv_name).getParent()).findViewById(id);
    }

    private static String menuName(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * setText fills the field directly, without focus or key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        // The finished screen's own start intent is used as the request being answered, together
        // with its result code and data.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static Intent peekNext() {
        // Peeking leaves the intent in the queue.
        return shadowOf(app()).peekNextStartedActivity();
    }

    /** The newest code the app had the server "send" to the phone, as the user reads it from the SMS. */
    private String smsCode(String phone) {
        // Only sms records for this phone are considered. get(0) throws if none exist, so a code
        // must have been requested first.
        List<JsonObject> sms = Store.newest(server.store().where("sms", "phone", phone));
        return Store.s(sms.get(0), "code");
    }
}
