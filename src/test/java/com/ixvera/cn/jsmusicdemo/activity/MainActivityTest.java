/*
 * Starts the main screen under different login and server states and checks how it opens: the
 * selected tab, the unread badge counted from the store's notices, the avatar URL cached in
 * SPHelper, the logged-out menu, and whether the update dialog appears. Where data arrives
 * asynchronously the tests poll it with waitFor. Otherwise they only settle before asserting.
 */
package com.ixvera.cn.jsmusicdemo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.AppTestBase;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startOpensTheCircleTabWithBadgeAndAvatarOfTheLoggedInUser() {
        logIn("1");
        // Clearing the cached photo first means the later wait on a non-empty value can pass only
        // after the app has fetched and saved the avatar URL again.
        SPHelper.getInstance().putString("photo", "");
        MainActivity main = (MainActivity) startApp();
        TextView badge = find(main, R.id.tv_message_num);
        waitFor("the unread badge", () -> badge.getVisibility() == View.VISIBLE);

        assertEquals(1, ((ViewPager) find(main, R.id.vp_dowm)).getCurrentItem());
        // The selected tab is recognised by its highlight text colour, which must equal this exact
        // hex value.
        assertEquals(Color.parseColor("#35cbd9"), ((TextView) find(main, R.id.tv_musicFriend)).getCurrentTextColor());
        assertEquals(4, ((ViewPager) find(main, R.id.vp_dowm)).getAdapter().getCount());
        // The expected badge text is computed from the store: notices for user 1 whose read flag
        // is 0. For example, three such rows must show as "3".
        long unread = server.store().where("notices", r -> Store.s(r, "user_id").equals("1") && Store.n(r, "read") == 0).size();
        assertEquals("" + unread, badge.getText().toString());
        waitFor("the avatar refresh", () -> !SPHelper.getInstance().getString("photo").isEmpty());
        assertEquals(Store.url(Store.s(server.store().get("users", "1"), "image")), SPHelper.getInstance().getString("photo"));
        assertEquals("林小乐", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void loggedOutStartOffersLogin() {
        MainActivity main = (MainActivity) startApp();
        settle(500);
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, find(main, R.id.tv_message_num).getVisibility());
    }

    @Test
    public void startChecksForAnUpdateAndOffersANewerVersion() {
        // Raising versionCode to 2 in the server config is what makes the check find a newer
        // version. versionName is the text the dialog must contain.
        server.store().cfg.getAsJsonObject("app_version").addProperty("versionCode", 2);
        server.store().cfg.getAsJsonObject("app_version").addProperty("versionName", "4.25");
        startApp();
        waitFor("the update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertTrue(texts(prompt.getWindow().getDecorView()).toString(),
                texts(prompt.getWindow().getDecorView()).toString().contains("4.25"));
    }

    @Test
    public void noPromptWhenTheServerHasNoNewerVersion() {
        startApp();
        // There is no event to wait for here, so a fixed settle gives the update check time to
        // answer before asserting that no dialog was ever created.
        settle(1500);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
