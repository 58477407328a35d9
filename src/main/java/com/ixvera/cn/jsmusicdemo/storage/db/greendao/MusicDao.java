/*
 * Maps Music entities to the twelve-column MUSIC table. Properties gives each field an ordinal,
 * and the same number is used in three places: column order in createTable, statement index
 * (ordinal + 1) in bindValues, and cursor position (offset + ordinal) in readEntity. Adding or
 * reordering a field means changing all three together, plus the version in DaoMaster, whose
 * DevOpenHelper drops tables on upgrade. Primitive fields are stored as NOT NULL columns; object
 * fields are nullable.
 */
package com.ixvera.cn.jsmusicdemo.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import com.ixvera.cn.jsmusicdemo.my.model.Music;

// Written by hand in the shape of greenDAO 3.2.2's generated code.
/** 
 * DAO for table "MUSIC".
*/
public class MusicDao extends AbstractDao<Music, Long> {

    public static final String TABLENAME = "MUSIC";

    /**
     * Properties of entity Music.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name;
         * queries use these to build column references.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int and long types match the NOT NULL columns TYPE, SONG_ID and DURATION; String fields
         * may be stored as NULL.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property SongId = new Property(2, long.class, "songId", false, "SONG_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Artist = new Property(4, String.class, "artist", false, "ARTIST");
        public final static Property Album = new Property(5, String.class, "album", false, "ALBUM");
        public final static Property Path = new Property(6, String.class, "path", false, "PATH");
        public final static Property FileName = new Property(7, String.class, "fileName", false, "FILE_NAME");
        public final static Property CoverPath = new Property(8, String.class, "coverPath", false, "COVER_PATH");
        public final static Property CoverLinePath = new Property(9, String.class, "coverLinePath", false, "COVER_LINE_PATH");
        public final static Property Geci = new Property(10, String.class, "geci", false, "GECI");
        public final static Property Duration = new Property(11, long.class, "duration", false, "DURATION");
    }


    public MusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the ordinals: _id, TYPE, SONG_ID, then eight TEXT columns,
        // with DURATION last.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"SONG_ID\" INTEGER NOT NULL ," + // 2: songId
                "\"TITLE\" TEXT," + // 3: title
                "\"ARTIST\" TEXT," + // 4: artist
                "\"ALBUM\" TEXT," + // 5: album
                "\"PATH\" TEXT," + // 6: path
                "\"FILE_NAME\" TEXT," + // 7: fileName
                "\"COVER_PATH\" TEXT," + // 8: coverPath
                "\"COVER_LINE_PATH\" TEXT," + // 9: coverLinePath
                "\"GECI\" TEXT," + // 10: geci
                "\"DURATION\" INTEGER NOT NULL );"); // 11: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Music entity) {
        // Clearing first matters because null strings are skipped, not bound; without it a reused
        // statement would keep the previous row's text.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitives are always bound, so these NOT NULL columns always receive a value, 0 when
        // the entity never set one.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getSongId());
 
        String title = entity.getTitle();
        if (title != null) {
            // Example: title "A" and artist null bind index 4 to "A" and leave index 5 unbound,
            // which stores NULL in ARTIST.
            stmt.bindString(4, title);
        }
 
        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(5, artist);
        }
 
        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(6, album);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(8, fileName);
        }
 
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(9, coverPath);
        }
 
        String coverLinePath = entity.getCoverLinePath();
        if (coverLinePath != null) {
            stmt.bindString(10, coverLinePath);
        }
 
        String geci = entity.getGeci();
        if (geci != null) {
            stmt.bindString(11, geci);
        }
        // Index 12 equals ordinal 11 plus 1, the last column.
        stmt.bindLong(12, entity.getDuration());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Music entity) {
        // Wraps the platform statement so both statement types use the single mapping above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity be read out of a wider cursor; for example, with offset 12 the
        // key is at column 12.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Music readEntity(Cursor cursor, int offset) {
        Music entity = new Music();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Music entity, int offset) {
        // Every column is read at offset + ordinal; for example, with offset 0 the title is at
        // column 3 and the duration at column 11.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read with no null check because the column is NOT NULL.
        entity.setType(cursor.getInt(offset + 1));
        entity.setSongId(cursor.getLong(offset + 2));
        // The isNull check keeps a stored NULL as null; without it the cursor's own result for a
        // NULL text column would be used.
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArtist(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlbum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFileName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCoverPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCoverLinePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGeci(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Duration is stored as whatever long the entity held; no unit is converted here.
        entity.setDuration(cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Music entity, long rowId) {
        // Writes the new row id back so the entity can be updated or deleted by key from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Music entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Music entity) {
        // The entity must be non-null; a missing id means it has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows existing rows to be updated in place by key.
        return true;
    }
    
}
