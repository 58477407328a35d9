/*
 * Builds one greenDAO session for the DownMusic and Music tables. The constructor takes each DAO's
 * config from the map, clones it, gives the clone an identity scope of the requested type, creates
 * the DAO on it and registers that DAO under its entity class. The getters hand out those two
 * DAOs, and clear() empties both identity scopes.
 */
package com.ixvera.cn.jsmusicdemo.storage.db.greendao;

import com.ixvera.cn.jsmusicdemo.my.model.DownMusic;
import com.ixvera.cn.jsmusicdemo.my.model.Music;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig downMusicDaoConfig;
    private final DaoConfig musicDaoConfig;

    private final DownMusicDao downMusicDao;
    private final MusicDao musicDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone, not the map's entry, receives the identity scope, so the scope belongs to
        // this session's own config.
        downMusicDaoConfig = daoConfigMap.get(DownMusicDao.class).clone();
        downMusicDaoConfig.initIdentityScope(type);

        musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.initIdentityScope(type);

        downMusicDao = new DownMusicDao(downMusicDaoConfig, this);
        musicDao = new MusicDao(musicDaoConfig, this);

        registerDao(DownMusic.class, downMusicDao);
        registerDao(Music.class, musicDao);
    }

    public void clear() {
        downMusicDaoConfig.clearIdentityScope();
        musicDaoConfig.clearIdentityScope();
    }

    public DownMusicDao getDownMusicDao() {
        return downMusicDao;
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }

}
