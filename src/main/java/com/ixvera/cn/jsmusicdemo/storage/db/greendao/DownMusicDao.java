/*
 * Maps DownMusic entities to the DOWN_MUSIC table, whose only column is the _id key. The
 * bindValues methods write the id into insert and update statements. readKey and readEntity turn
 * cursor rows back into entities. After an insert, updateKeyAfterInsert copies the new row id into
 * the entity, which later updates and deletes look up by.
 */
package com.ixvera.cn.jsmusicdemo.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ixvera.cn.jsmusicdemo.my.model.DownMusic;

// Written by hand in the shape of greenDAO 3.2.2's generated code.
/** 
 * DAO for table "DOWN_MUSIC".
*/
public class DownMusicDao extends AbstractDao<DownMusic, Long> {

    public static final String TABLENAME = "DOWN_MUSIC";

    /**
     * Properties of entity DownMusic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column's position: statement index 1 and cursor offset + 0. true marks
         * it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public DownMusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table is a no-op and does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT means ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_MUSIC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_MUSIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownMusic entity) {
        // Clearing first stops a reused statement keeping an old id; a null id is left unbound, so
        // SQLite stores NULL and assigns a new row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownMusic entity) {
        // Does the same as the DatabaseStatement variant above, for the platform statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; a NULL key becomes null,
        // not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownMusic readEntity(Cursor cursor, int offset) {
        DownMusic entity = new DownMusic();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownMusic entity, int offset) {
        // Reads into an existing entity, so readEntity above and any caller with its own instance
        // share this mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownMusic entity, long rowId) {
        // Example: an insert that gets row 7 sets the entity's id to 7, so a later update or
        // delete can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownMusic entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownMusic entity) {
        // The entity must not be null here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update calls on existing rows by key.
        return true;
    }
    
}
