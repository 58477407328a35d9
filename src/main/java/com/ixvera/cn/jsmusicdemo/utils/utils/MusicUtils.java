/*
 * Gathers audio track, artist and album lists, either by querying the platform MediaStore on
 * external storage or by listing .mp3 and .wav files in the app's music directory. MediaStore
 * queries keep only tracks over 1 MiB and one minute. They map rows to MusicInfo, ArtistInfo or
 * AlbumInfo, and build each cover as a content URI from the album id through
 * getMediaStoreAlbumCoverUri. Directory listing instead parses artist and title from file names,
 * and one variant pairs each song with a cover file by name. On the normal path each query closes
 * its cursor before returning, and the only shared state is the fixed projections and filters.
 */
package com.ixvera.cn.jsmusicdemo.utils.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.audiofx.AudioEffect;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ixvera.cn.jsmusicdemo.bean.model.AlbumInfo;
import com.ixvera.cn.jsmusicdemo.bean.model.ArtistInfo;
import com.ixvera.cn.jsmusicdemo.bean.model.MusicInfo;
import com.ixvera.cn.jsmusicdemo.my.model.Music;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class MusicUtils {

    /**
     * Columns fetched for each audio row; every getColumnIndex lookup in the row mappers below
     * must name one of these.
     */
    private static String[] proj_music = new String[]{
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.IS_MUSIC,
            MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION, };
    /**
     * Album columns; queryAlbum reads ALBUM, _ID and ARTIST from them, and getAlbumdata reads
     * ALBUM_ART.
     */
    private static String[] proj_album = new String[]{
            MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM_ART,
            MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.NUMBER_OF_SONGS,
            MediaStore.Audio.Albums.ARTIST};
    /**
     * Artist columns read by queryArtist.
     */
    private static String[] proj_artist = new String[]{
            MediaStore.Audio.Artists._ID,
            MediaStore.Audio.Artists.ARTIST};
    private static String[] proj_folder = new String[]{
            MediaStore.Audio.Media.DATA};

    /**
     * Minimum size in bytes, 1024*1024 = 1 MiB, bound as the first SELECTION argument.
     */
    public static final String FILTER_SIZE = "1048576";
    /**
     * Minimum duration in milliseconds, 60000 ms = one minute, bound as the second SELECTION
     * argument.
     */
    public static final String FILTER_DURATION = "60000";

    /**
     * Inclusive filter whose two placeholders take FILTER_SIZE then FILTER_DURATION; the
     * hand-built filters below use strict >, so a track of exactly 1048576 bytes passes here but
     * not in queryMusic.
     */
    private static final String SELECTION = MediaStore.Audio.Media.SIZE + " >= ?" + " AND "
            + MediaStore.Audio.Media.DURATION + " >= ?";

    private static final String TAG = "MusicUtils";

    /**
     * Refills the caller's list in place: it is cleared first, so a null cursor leaves it empty
     * rather than holding old entries.
     */
    public static void scanMusic(Context context, List<MusicInfo> musicInfos) {
        Cursor cursor = null;
        musicInfos.clear();
        cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj_music, SELECTION, new String[]{FILTER_SIZE, FILTER_DURATION}, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            MusicInfo m = null;
            int isMusic = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
            // Rows not flagged IS_MUSIC are skipped, except when SystemUtils.isFlyme() is true, in
            // which case every row passing the size and duration filter is kept.
            if (SystemUtils.isFlyme() || isMusic != 0) {
                m = new MusicInfo();
                m.songId = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Audio.Media._ID));
                m.albumId = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                m.albumName = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Audio.Media.ALBUM));
                // The cover is not read from the row; it is the albumart content URI for the album
                // id, turned into a string, built whether or not artwork exists.
                m.albumData = "" + getMediaStoreAlbumCoverUri(m.albumId);
                m.duration = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Audio.Media.DURATION));
                m.musicName = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Audio.Media.TITLE));
                m.size = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Audio.Media.SIZE));
                m.artist = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Audio.Media.ARTIST));
                m.artistId = cursor.getLong(cursor
                        .getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));
                m.data = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Audio.Media.DATA));
                // Folder is DATA up to its last separator, e.g. /sdcard/Music/a.mp3 gives
                // /sdcard/Music; DATA must contain a separator, since lastIndexOf's -1 would make
                // substring throw.
                m.folder = m.data.substring(0, m.data.lastIndexOf(File.separator));

                musicInfos.add(m);
            }
        }

        cursor.close();
    }

    /**
     * Builds MusicInfo entries from file names alone, without MediaStore; returns null when the
     * music directory does not exist and an empty list when nothing in it matches.
     */
    public static List<MusicInfo> queryMusicByFileDir(Context context) {
        File musicDir = new File(FileUtils.getMusicDir());
        if (!musicDir.exists()) {
            return null;
        }
        List<MusicInfo> musicInfos = new ArrayList<>();
        File[] musics = musicDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Case-sensitive suffix test, so a name ending in .MP3 is not listed.
                return (name.endsWith(".mp3") || name.endsWith(".wav"));
            }
        });
        for (File music : musics) {
            MusicInfo musicInfo = new MusicInfo();
            // The id is the file name's hash, unrelated to MediaStore ids used by scanMusic and
            // queryMusic.
            musicInfo.songId = music.getName().hashCode();
            musicInfo.lrc = "";
            musicInfo.data = music.getAbsolutePath();
            musicInfo.folder = music.getParent();
            String name = music.getName();
            // Splits at the first hyphen and drops the last four characters, the extension:
            // Singer-My-Song.mp3 gives artist Singer and title My-Song, while Song.wav gives title
            // Song and a fixed placeholder artist.
            if (name.contains("-")) {
                musicInfo.musicName = name.substring(name.indexOf("-") + 1, name.length() - 4);
                musicInfo.artist = music.getName().substring(0, music.getName().indexOf("-"));
            } else {
                musicInfo.musicName = name.substring(0, name.length() - 4);
                musicInfo.artist = "未知艺术家";
            }
            musicInfo.albumData = "";
            musicInfos.add(musicInfo);
        }

        return musicInfos;
    }

    /**
     * Like queryMusicByFileDir, but yields Music objects and also looks in the album directory for
     * a cover file whose name matches the song title.
     */
    public static List<Music> queryMusicByFileDir2(Context context) {
        File musicDir = new File(FileUtils.getMusicDir());
        File albumDir = new File(FileUtils.getAlbumDir());
        if (!musicDir.exists()) {
            return null;
        }
        List<Music> musicInfos = new ArrayList<>();
        File[] musics = musicDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return (name.endsWith(".mp3") || name.endsWith(".wav"));
            }
        });
        for (File music : musics) {
            // The album directory is listed anew for each song, and the filter accepts every
            // entry.
            File[] albums = albumDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return true;
                }
            });
            Music musicInfo = new Music();
            musicInfo.setType(0);
            musicInfo.setPath(music.getAbsolutePath());
            String name = music.getName();
            musicInfo.setFileName(name);
            if (name.contains("-")) {
                musicInfo.setTitle(name.substring(name.indexOf("-") + 1, name.length() - 4));
                musicInfo.setArtist(music.getName().substring(0, music.getName().indexOf("-")));
            } else {
                musicInfo.setTitle(name.substring(0, name.length() - 4));
                musicInfo.setArtist("未知艺术家");
            }
            // listFiles returns null when the directory is missing or unreadable, so an empty
            // array keeps the matching loop valid.
            if (albums == null) {
                albums = new File[0];
            }
            // A cover matches when the text after its first hyphen, extension included, equals the
            // title: for title Song, Singer-Song and Song match but Singer-Song.jpg does not; with
            // several matches the last one listed wins.
            for (File album : albums) {
                name = album.getName();
                if (name.contains("-")) {
                    name = name.substring(name.indexOf("-") + 1, name.length());
                } else {
                    name = name.substring(0, name.length());
                }
                if (name.equals(musicInfo.getTitle())) {
                    musicInfo.setAlbum(album.getAbsolutePath());
                    musicInfo.setCoverLinePath(album.getAbsolutePath());
                }
            }
            musicInfos.add(musicInfo);
        }

        return musicInfos;
    }

    /**
     * Returns MusicInfo rows with a non-empty title, size over 1 MiB and duration over one minute,
     * in MediaStore's default order, or null when the query yields no cursor.
     */
    public static List<MusicInfo> queryMusic(final Context context) {

        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentResolver cr = context.getContentResolver();
        // 1=1 lets every appended clause begin with and; the numeric limits are written into the
        // SQL text rather than bound as arguments.
        StringBuilder where = new StringBuilder(" 1=1 and "
                + MediaStore.Audio.Media.TITLE + " != ''");

        where.append(" and " + MediaStore.Audio.Media.SIZE + " > 1*1024*1024");
        where.append(" and " + MediaStore.Audio.Media.DURATION + " > 1*60*1000");

        Cursor cursor = cr.query(uri, proj_music, where.toString(), null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        ArrayList<MusicInfo> data = getMusicListByCursor(cursor);
        return data;
    }

    /**
     * Takes ownership of the cursor and closes it after reading all rows; a null cursor gives
     * null, not an empty list. The mapping matches scanMusic's, but without the IS_MUSIC check.
     */
    public static ArrayList<MusicInfo> getMusicListByCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        ArrayList<MusicInfo> data = new ArrayList<>();
        MusicInfo m;
        while (cursor.moveToNext()) {
            m = new MusicInfo();
            m.songId = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.Audio.Media._ID));
            m.albumId = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
            m.albumName = cursor.getString(cursor
                    .getColumnIndex(MediaStore.Audio.Media.ALBUM));
            m.albumData = "" + getMediaStoreAlbumCoverUri(m.albumId);
            m.duration = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.Audio.Media.DURATION));
            m.musicName = cursor.getString(cursor
                    .getColumnIndex(MediaStore.Audio.Media.TITLE));
            m.size = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.Audio.Media.SIZE));
            m.artist = cursor.getString(cursor
                    .getColumnIndex(MediaStore.Audio.Media.ARTIST));
            m.artistId = cursor.getLong(cursor
                    .getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));
            m.data = cursor.getString(cursor
                    .getColumnIndex(MediaStore.Audio.Media.DATA));
            m.folder = m.data.substring(0, m.data.lastIndexOf(File.separator));
            data.add(m);
        }
        cursor.close();
        return data;
    }

    /**
     * Lists artists that have at least one track over 1 MiB and one minute, by restricting Artists
     * rows to ids found by a subquery on the audio_meta table.
     */
    public static List<ArtistInfo> queryArtist(final Context context) {
        Uri uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
        ContentResolver cr = context.getContentResolver();

        // The built text is _id in (select distinct artist_id from audio_meta where (1=1 )
        // followed by the SIZE and DURATION clauses, and the final append closes the IN subquery,
        // so parentheses must stay balanced when clauses are added.
        StringBuilder where = new StringBuilder("_id in (select distinct "
                + MediaStore.Audio.Media.ARTIST_ID + " from audio_meta where ("
                + "1=1"
                + " )");

        where.append(" and " + MediaStore.Audio.Media.SIZE + " > 1*1024*1024");
        where.append(" and " + MediaStore.Audio.Media.DURATION + " > 1*60*1000");

        where.append(")");
        Cursor cursor = cr.query(uri, proj_artist, where.toString(), null, MediaStore.Audio.Artists.DEFAULT_SORT_ORDER);
        List<ArtistInfo> data = new ArrayList<>();
        while (cursor.moveToNext()) {
            ArtistInfo artistMusic = new ArtistInfo();
            artistMusic.setName(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Artists.ARTIST)));
            // The numeric id is stored as its decimal string.
            artistMusic.setId(String.valueOf(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Artists._ID))));
            data.add(artistMusic);
        }
        cursor.close();
        return data;
    }

    /**
     * Uses the same subquery approach as queryArtist, for albums; the try/finally closes the
     * cursor even when row mapping throws.
     */
    public static List<AlbumInfo> queryAlbum(final Context context) {
        List<AlbumInfo> data = new ArrayList<>();
        Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
        ContentResolver cr = context.getContentResolver();
        StringBuilder where = new StringBuilder("_id  in (select distinct "
                + MediaStore.Audio.Media.ALBUM_ID + " from audio_meta "
                + " where ( " + "1=1" + " )");

        where.append(" and " + MediaStore.Audio.Media.SIZE + " > 1*1024*1024");
        where.append(" and " + MediaStore.Audio.Media.DURATION + " > 1*60*1000");

        where.append(" )");
        Cursor cursor = null;
        try {
            cursor = cr.query(uri, proj_album, where.toString(), null, MediaStore.Audio.Albums.DEFAULT_SORT_ORDER);
            while (cursor.moveToNext()) {
                AlbumInfo albumMusic = new AlbumInfo();
                albumMusic.album_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM));
                albumMusic.album_id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Albums._ID));
                // The cover is the albumart URI for the album id, not the ALBUM_ART column that
                // proj_album also fetches.
                albumMusic.album_art = "" + getMediaStoreAlbumCoverUri(albumMusic.album_id);
                albumMusic.album_artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST));
                data.add(albumMusic);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return data;
    }

    /**
     * Two-step lookup: finds the song's album id, then reads that album's ALBUM_ART path. Returns
     * null if either query yields no cursor, and an empty string when the song is not found.
     */
    public static String getAlbumdata(final Context context, long songId) {
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj_music,
                MediaStore.Audio.Media._ID + " = " + songId, null, null);
        if (cursor == null) {
            return null;
        }
        long id = -1;
        if (cursor.moveToNext()) {
            id = cursor.getLong(cursor
                    .getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
        }

        // When no song row was found, the first cursor is kept; the moveToNext below fails on it
        // again, so the result stays empty and that cursor is still closed.
        if (id != -1) {
            cursor.close();
            cursor = cr.query(
                    MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, proj_album,
                    MediaStore.Audio.Albums._ID + " = " + id, null,
                    null);
        }

        if (cursor == null) {
            return null;
        }

        String data = "";
        if (cursor.moveToNext()) {
            // Can be null when the album row has no artwork path.
            data = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART));
        }

        cursor.close();

        return data;
    }

    /**
     * Returns the albumart URI for the song's album; when no row matches, id stays -3 and the URI
     * is built from that value. Returns null only when the query yields no cursor.
     */
    public static Uri getAlbumUri(Context context, long songId) {
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj_music,
                MediaStore.Audio.Media._ID + " =" + songId, null, null);
        long id = -3;
        if (cursor == null) {
            return null;
        }
        if (cursor.moveToFirst()) {
            id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
        }
        cursor.close();
        return getMediaStoreAlbumCoverUri(id);
    }

    /**
     * 获得专辑封面Uri
     */
    public static Uri getMediaStoreAlbumCoverUri(long albumId) {
        // The id is appended as given, without checking that artwork exists; e.g. album 12 gives
        // the albumart base followed by /12.
        final Uri sArtworkUri = Uri
                .parse("content://media/external/audio/albumart");
        return ContentUris.withAppendedId(sArtworkUri, albumId);
    }

    /**
     * 判断系统中是否存在可以启动的系统均衡器
     */
    public static boolean isAudioControlPanelAvailable(final Context context) {
        final Intent intent = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
        return isIntentAvailable(context, intent);
    }

    private static boolean isIntentAvailable(final Context context, final Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        // resolveActivity returns null when no activity can handle the intent; the flags value 64
        // is passed through as is.
        return packageManager.resolveActivity(intent,
                64) != null;
    }

    /**
     * 整理MusicInfo,防止为null初始化
     */
    public static MusicInfo optimalMusicInfo(MusicInfo musicInfo) {
        // A null input is returned unchanged; only lrc is normalized, with null or empty turned
        // into an empty string, and the same object is returned.
        if (musicInfo == null) {
            return musicInfo;
        }

        if (TextUtils.isEmpty(musicInfo.lrc)) {
            musicInfo.lrc = "";
        }

        return musicInfo;
    }

}
