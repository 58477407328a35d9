/*
 * A singleton that turns a cover path into a bitmap for one of three uses: thumbnail, round or
 * blurred. loadCover checks the cache first. On a miss it decodes the path as a file or a content
 * uri, falls back to the bundled default picture, reshapes the image for the use, and caches the
 * result under the use prefix plus the path. init should supply a context; until then the context
 * is taken from AppCache.
 */
package com.ixvera.cn.jsmusicdemo.my.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import com.ixvera.cn.jsmusicdemo.R;
import com.ixvera.cn.jsmusicdemo.application.my.AppCache;
import com.ixvera.cn.jsmusicdemo.my.model.Music;

import java.io.InputStream;

/**
 * 专辑封面图片加载器：从本地封面文件（或媒体库的封面 uri）读出封面，没有时用默认封面；
 * 按用途裁成缩略图、圆形封面或模糊背景，并缓存。
 */
public class CoverLoader {
    /**
     * Prefixes keep the same path cached once for each shape.
     */
    private static final String THUMB = "thumb#";
    private static final String ROUND = "round#";
    private static final String BLUR = "blur#";

    private Context context;
    private LruCache<String, Bitmap> cache;

    private CoverLoader() {
        // 1/8 of the memory the app may use, counted in KB
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Counted in KB, the same unit as the limit.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    private static class SingletonHolder {
        /**
         * The holder class is only initialised on the first get(), and the JVM runs that class
         * initialisation once.
         */
        private static CoverLoader instance = new CoverLoader();
    }

    public static CoverLoader get() {
        return SingletonHolder.instance;
    }

    public void init(Context context) {
        // Only the application context is kept, so no Activity is held by this singleton.
        this.context = context.getApplicationContext();
    }

    /**
     * Cover file of an online song, as saved by PlayOnlineMusic.
     */
    public Bitmap loadThumb(Music music) {
        return loadCover(THUMB, music.getCoverPath());
    }

    public Bitmap loadRound(String path) {
        return loadCover(ROUND, path);
    }

    public Bitmap loadBlur(String path) {
        return loadCover(BLUR, path);
    }

    private Bitmap loadCover(String type, String path) {
        // A null path makes the key "thumb#null" and the like, under which the reshaped default
        // cover is cached.
        String key = type + path;
        Bitmap bitmap = cache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        bitmap = decode(path);
        if (bitmap == null) {
            // The default picture is reshaped and cached under this key as well, so later calls
            // with the same key get it from the cache.
            bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.default_bigpic);
        }
        if (ROUND.equals(type)) {
            bitmap = toRound(bitmap);
        } else if (BLUR.equals(type)) {
            bitmap = toBlur(bitmap);
        }
        cache.put(key, bitmap);
        return bitmap;
    }

    /**
     * A path is a file, or a content uri of the media store; null when nothing can be read.
     */
    private Bitmap decode(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Anything that is not a content uri is decoded as a file path.
        if (!path.startsWith("content://")) {
            return BitmapFactory.decodeFile(path);
        }
        try {
            InputStream in = getContext().getContentResolver().openInputStream(Uri.parse(path));
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                // The stream is closed even when decoding throws.
                in.close();
            }
        } catch (Exception e) {
            // Any failure opening or reading the uri yields null, which leads to the default
            // cover.
            return null;
        }
    }

    private Bitmap toRound(Bitmap source) {
        // The shorter side sets the size; the shader is not moved, so a 300×200 cover gives a
        // circle of diameter 200 cut from its left 200 columns.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap round = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(round);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return round;
    }

    /**
     * Shrinks the cover to a tenth and scales it back up with filtering, which smears it.
     */
    private Bitmap toBlur(Bitmap source) {
        // A 95×40 cover shrinks to 9×4 before it is scaled back up; the max keeps sides under 10
        // at 1 pixel instead of 0.
        int width = Math.max(1, source.getWidth() / 10);
        int height = Math.max(1, source.getHeight() / 10);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    private Context getContext() {
        // Falls back to AppCache's context when init has not been called.
        return context != null ? context : AppCache.get().getContext();
    }
}
