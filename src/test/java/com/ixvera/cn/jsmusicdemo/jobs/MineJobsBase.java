/*
 * Shared helpers for the "我的" tab tests: they build Music entries that point at the stub server's
 * wav files, open the tab from a fresh start, find list rows by their text, and drive the most
 * recently shown dialog through Robolectric's ShadowDialog. They also read back the last toast and
 * the titles in the AudioPlayer queue. The dialog helpers act on whichever dialog was shown last,
 * so call them right after the tap that opens it.
 */
package com.ixvera.cn.jsmusicdemo.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ixvera.cn.jsmusicdemo.AppTestBase;
import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.activity.MainActivity;
import com.ixvera.cn.jsmusicdemo.my.model.Music;
import com.ixvera.cn.jsmusicdemo.my.service.AudioPlayer;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the "我的" jobs, run on a tall screen so that lists show whole.
 */
@Config(qualifiers = "w360dp-h3000dp")
public abstract class MineJobsBase extends AppTestBase {

    /**
     * The path is the stub server's URL for the numbered wav file, so file 2 gives
     * Store.url("/Public/Uploads/music/2.wav"); type and duration are the same for every song
     * built here.
     */
    protected static Music song(long id, String title, String artist, int file) {
        Music m = new Music();
        m.setSongId(id);
        m.setType(1);
        m.setTitle(title);
        m.setArtist(artist);
        m.setPath(Store.url("/Public/Uploads/music/" + file + ".wav"));
        m.setDuration(4000);
        return m;
    }

    /** Starts the app and opens the "我的" tab (T3) as the user does. */
    protected MainActivity openMine() {
        // The app is started the way a user starts it, and then the tab is tapped rather than set
        // directly; frames(main) runs before returning, after the click.
        MainActivity main = (MainActivity) startApp();
        click(find(main, R.id.ll_mine));
        frames(main);
        return main;
    }

    /** The row (a list's direct child) that shows the text. */
    protected static View row(View root, String text) {
        // A missing text fails the test with every text on screen listed, which is more useful
        // than a null to a caller.
        View label = withText(root, text);
        if (label == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        View v = label;
        // Climbs from the label until its parent is a RecyclerView or an AbsListView. The label
        // must sit inside such a list.
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps an item of the list dialog on the screen. */
    protected static void chooseItem(int position) {
        // Menus may be built either as framework or as support AlertDialogs, and the two expose
        // getListView separately, so the cast follows the actual class.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((android.support.v7.app.AlertDialog) dialog).getListView();
        // No item view is passed, and the position doubles as the id. Idling the main looper runs
        // the work the click posts before the caller checks anything.
        items.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the positive button of the dialog on the screen. */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View ok = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        click(ok);
    }

    /**
     * Reads the text of the last toast shown.
     */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Titles come back in the player's queue order.
     */
    protected static List<String> queueTitles() {
        List<String> out = new ArrayList<>();
        for (Music m : AudioPlayer.get().getMusicList()) {
            out.add(m.getTitle());
        }
        return out;
    }
}
