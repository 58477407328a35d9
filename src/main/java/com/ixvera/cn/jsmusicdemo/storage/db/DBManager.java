/*
 * Singleton that opens the greenDAO database "database.db" and keeps its MusicDao. init must run
 * before getMusicDao, which returns null until then.
 */
package com.ixvera.cn.jsmusicdemo.storage.db;

import android.content.Context;

import com.ixvera.cn.jsmusicdemo.storage.db.greendao.DaoMaster;
import com.ixvera.cn.jsmusicdemo.storage.db.greendao.DaoSession;
import com.ixvera.cn.jsmusicdemo.storage.db.greendao.MusicDao;

import org.greenrobot.greendao.database.Database;

/**
 * greenDAO 数据库：播放列表（Music 表）
 */
public class DBManager {
    private static final String DB_NAME = "database.db";
    private MusicDao musicDao;

    private DBManager() {
    }

    private static class SingletonHolder {
        private static DBManager instance = new DBManager();
    }

    public static DBManager get() {
        return SingletonHolder.instance;
    }

    public void init(Context context) {
        // DevOpenHelper drops and recreates every table when the schema version rises, so a
        // version bump loses stored rows.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        Database db = helper.getWritableDb();
        // newSession uses the Session identity scope, so inside this session one row maps to one
        // cached Music object.
        DaoSession daoSession = new DaoMaster(db).newSession();
        // Calling init again opens a new helper and session and replaces the DAO.
        musicDao = daoSession.getMusicDao();
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }
}
