package com.ixvera.cn.jsmusicdemo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.ixvera.cn.jsmusicdemo.activity.CommentActivity;
import com.ixvera.cn.jsmusicdemo.activity.LoginActivity;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.MusicRankActivity;
import com.ixvera.cn.jsmusicdemo.activity.MyInfoActivity;
import com.ixvera.cn.jsmusicdemo.activity.SignInActivity;
import com.ixvera.cn.jsmusicdemo.activity.makemusic.AccompanyMainActivity;
import com.ixvera.cn.jsmusicdemo.activity.makemusic.AddLyricActivity;
import com.ixvera.cn.jsmusicdemo.application.Constants;
import com.ixvera.cn.jsmusicdemo.dao.DownFileStore;
import com.ixvera.cn.jsmusicdemo.dao.MyOpenHelper;
import com.ixvera.cn.jsmusicdemo.dao.RecentStore;
import com.ixvera.cn.jsmusicdemo.fragment.GetMonyFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MineFragment;
import com.ixvera.cn.jsmusicdemo.fragment.Music2Fragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFollowFriendFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicFriendFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MusicHomeFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MyInfoCircleFragment;
import com.ixvera.cn.jsmusicdemo.fragment.MyInfoFavorMusicFragment;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.service.PlayService;
import com.ixvera.cn.jsmusicdemo.netconfig.HttpClient;
import com.ixvera.cn.jsmusicdemo.service.DownMusicService;
import com.ixvera.cn.jsmusicdemo.utils.SPHelper;
import com.zhy.http.okhttp.request.RequestCall;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Predicate;

import okhttp3.OkHttpClient;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Runs the app as its host does (MyApplication from the manifest, activities from the intents the
 * app sends) against the backend stand-in, started in-process on a free port with fresh data for
 * every test and reached through the JVM's proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        server.start(0);
        server.useAsProxy();
        // The host's part: media get a length when decoded, and PlayService binds for real.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        IBinder binder = Robolectric.setupService(PlayService.class).onBind(new Intent(app(), PlayService.class));
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), PlayService.class), binder);
    }

    /**
     * Starts each test as a new install would: the app's singletons and screen handlers, Glide's
     * caches, the play queue and the app's files outlive a test in this JVM. Robolectric plays
     * an endless animation (now playing's spinning disc) by moving the clock on by its length;
     * without animations time passes only where a test lets it.
     */
    @Before
    public void freshProcess() throws Exception {
        for (Class<?> c : new Class<?>[]{MyOpenHelper.class, RecentStore.class, DownFileStore.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        for (Class<?> screen : new Class<?>[]{MainActivity.class, SignInActivity.class, LoginActivity.class,
                CommentActivity.class, MyInfoActivity.class, MusicRankActivity.class, AccompanyMainActivity.class,
                AddLyricActivity.class, MyInfoCircleFragment.class, MineFragment.class, Music2Fragment.class,
                GetMonyFragment.class, MyInfoFavorMusicFragment.class, MusicHomeFragment.class,
                MusicFollowFriendFragment.class, MusicFriendFragment.class}) {
            screen.getField("handler_").set(null, null);
        }
        Glide.get(app()).clearMemory();
        Thread disk = new Thread(() -> Glide.get(app()).clearDiskCache());
        disk.start();
        disk.join();
        DownMusicService.getPrepareTaskList().clear();
        AudioPlayer.get().deleteAll();
        deleteTree(new File(Constants.FILE_DATA_ROOT_PATH));
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
    }

    /** Lets the answers still on their way reach the test that asked for them, then stops the server. */
    @After
    public void stopServer() throws Exception {
        answered();
        server.stop();
        for (OkHttpClient client : clients()) {
            client.connectionPool().evictAll(); // the next test's server listens elsewhere
        }
    }

    /** The app's OkHttp clients that have been made: okhttputils' (RequestCall) and the file downloads' (HttpClient). */
    private static List<OkHttpClient> clients() throws ReflectiveOperationException {
        List<OkHttpClient> clients = new ArrayList<>();
        for (Field field : new Field[]{RequestCall.class.getDeclaredField("client"), HttpClient.class.getDeclaredField("sClient")}) {
            field.setAccessible(true);
            if (field.get(null) != null) {
                clients.add((OkHttpClient) field.get(null));
            }
        }
        return clients;
    }

    /** Lets every answer on its way reach the screen that asked for it. */
    protected static void answered() throws ReflectiveOperationException {
        for (OkHttpClient client : clients()) {
            waitFor("the answers on their way", () -> client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run (network answers are posted to it) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Hands the service intents that the app started to DownMusicService, as the host does. */
    private ServiceController<DownMusicService> downService;

    protected void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (intent.getAction() == null || !intent.getAction().startsWith("com.ixvera.cn.jsmusicdemo.")) {
                continue;
            }
            if (downService == null) {
                downService = Robolectric.buildService(DownMusicService.class, intent).create();
            }
            downService.withIntent(intent).startCommand(0, 1);
        }
    }

    /** Waits as waitFor does, running the downloads the app hands to DownMusicService, until the condition holds and none is left. */
    protected void waitForDownloads(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            runStartedServices();
            return condition.getAsBoolean() && DownMusicService.getPrepareTaskList().isEmpty();
        });
    }

    /** Lets the main looper run for a while, for answers that are awaited to change nothing. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the manifest's launcher activity, as the host starts the app. */
    protected static Activity startApp() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(launch);
    }

    /** Starts the activity that an intent of the app names, and brings it to the resumed state. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started, started for real. */
    protected static <T extends Activity> T startNext() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null) {
            fail("the app started no activity");
        }
        return start(next);
    }

    /** Reads the backend stand-in's data while no request is changing it, for more than one lookup (get and where hold the lock themselves). */
    protected <T> T data(Function<Store, T> read) {
        synchronized (server.store()) {
            return read.apply(server.store());
        }
    }

    /** Logs in a seeded user the way LoginActivity stores a login. */
    protected void logIn(String uid) {
        JsonObject user = server.store().get("users", uid);
        SPHelper sp = SPHelper.getInstance();
        sp.putString("uid", uid);
        sp.putBoolean("is_login", true);
        sp.putBoolean("first_login", false);
        sp.putString("username", user.get("nickname").getAsString());
        sp.putString("photo", Store.url(user.get("image").getAsString()));
        sp.putString("phone", user.get("phone").getAsString());
    }

    /**
     * The host's frames: time passes and the window is drawn, so that scrolls started by a tap
     * (a pager moving to its new page) run to their end.
     */
    protected static void frames(Activity activity) {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            View root = activity.getWindow().getDecorView();
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends View> T find(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The TextView below a view, on the screen, that shows exactly the text; null if none does. */
    protected static View withText(View view, String text) {
        return first(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown());
    }

    /** The first view, the given one or one below it, that matches; null if none does. */
    protected static View first(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The fragment of a type that a manager holds, once its view is made. */
    protected static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on the screen");
    }

    /** The view of the 我的 tab. */
    protected static View mineView(MainActivity main) {
        return fragment(main.getSupportFragmentManager(), MineFragment.class).getView();
    }

    /** A finger that touches a view at x and the first height, moves through the others and lets go at the last. */
    protected static void touch(View view, float x, float... ys) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * ys.length, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
    }

    /** The texts of the TextViews below a view that are on the screen, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }
}
