package com.ixvera.cn.jsmusicdemo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvera.cn.jsmusicdemo.AppTestBase;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.activity.Play2Activity;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;
import com.ixvera.cn.jsmusicdemo.my.utils.FileUtils;
import com.ixvera.cn.jsmusicdemo.storage.db.DBManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * Playback and song actions (jobs J43–J48): the play bar, now playing and the queue; a song's
 * menu (info, hide, share, download); the sleep timer and clearing the cache.
 */
public class PlayJobsTest extends AppTestBase {

    /** The player lives as long as the process; each test starts with an empty queue. */
    @Before
    public void emptyQueue() {
        AudioPlayer.get().deleteAll();
    }

    @Test
    public void J43_newSongTapPlaysItWithItsLyricAndOpensNowPlaying() throws Exception {
        MainActivity main = (MainActivity) startApp();
        RecyclerView hall = openHall(main);
        tap(hall, "微光");
        waitFor("the song to play", () -> AudioPlayer.get().isPlaying());

        Music music = AudioPlayer.get().getPlayMusic();
        assertEquals(1, music.getSongId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
        assertTrue(music.getPath(), music.getPath().endsWith("/Public/Uploads/music/1.wav"));
        assertEquals(DataSource.toDataSource(music.getPath()), shadowOf(player()).getDataSource());
        assertEquals(1, DBManager.get().getMusicDao().loadAll().size());
        File lrc = new File(FileUtils.getLrcDir() + FileUtils.getLrcFileName(music.getArtist(), music.getTitle()));
        assertEquals(serverFile("/Public/Uploads/geci/1.lrc"), new String(Files.readAllBytes(lrc.toPath()), StandardCharsets.UTF_8));
        assertTrue(texts(find(main, R.id.fl_play_menu)).contains("陈默 - " + music.getTitle()));

        Activity play = startNext();
        assertTrue(play instanceof Play2Activity);
        List<String> shown = texts(play.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(music.getTitle()) && shown.contains("陈默") && shown.contains("00:04"));
    }

    // ---- helpers ----

    private static android.media.MediaPlayer player() {
        try {
            java.lang.reflect.Field f = AudioPlayer.class.getDeclaredField("mediaPlayer");
            f.setAccessible(true);
            return (android.media.MediaPlayer) f.get(AudioPlayer.get());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String serverFile(String path) throws Exception {
        return new String(Files.readAllBytes(new File("stubs/server/data/server/www" + path).toPath()), StandardCharsets.UTF_8);
    }

    /** T0 "首页", sub-tab "音乐馆", once its new songs are in. */
    private static RecyclerView openHall(MainActivity main) {
        click(find(main, R.id.ll_music));
        RecyclerView list = find(main, R.id.list_content2);
        waitFor("the music hall", () -> row(list, "微光") != null);
        return list;
    }

    /** Taps the row (or tile) of a list that shows a text. */
    private static void tap(RecyclerView list, String text) {
        View view = row(list, text);
        assertNotNull("no row shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The view showing a text inside a list, with the whole list laid out as if scrolled through. */
    private static View row(RecyclerView list, String text) {
        if (list.getAdapter() == null || list.getWidth() == 0) {
            return null;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        return withText(list, text);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets time pass on the main thread (timers, the player's clock). */
    private static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
