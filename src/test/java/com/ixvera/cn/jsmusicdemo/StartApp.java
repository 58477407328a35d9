/*
 * Launches the app, waits until every list that is actually on screen has rows, then prints the
 * screen's texts and renders the decor view into a PNG. listsOnScreenFilled is the readiness check
 * that waitFor polls.
 */
package com.ixvera.cn.jsmusicdemo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): launches the manifest's launcher activity against the backend
 * stand-in, waits until the first screen has its data, prints its texts and writes a picture of it
 * to target/start.png. Run by name: mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = startApp();
        View root = screen.getWindow().getDecorView();
        waitFor("the first screen's data", () -> listsOnScreenFilled(root));
        settle(500);
        System.out.println("Started " + screen.getClass().getName() + "; on the screen:");
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        // The bitmap is sized to the decor view as laid out. createBitmap throws if either width
        // or height is zero, so the wait above must first have let the window get a real size.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target/start.png");
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // the target directory does not exist there.
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * Returns false only for a shown RecyclerView that has some visible area and no child rows
     * yet. Hidden subtrees and lists scrolled off screen count as filled, so an unseen tab cannot
     * hold up the wait.
     */
    private static boolean listsOnScreenFilled(View view) {
        if (!view.isShown()) {
            return true;
        }
        if (view instanceof RecyclerView) {
            return !view.getGlobalVisibleRect(new android.graphics.Rect())
                    || ((RecyclerView) view).getChildCount() > 0;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!listsOnScreenFilled(group.getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }
}
