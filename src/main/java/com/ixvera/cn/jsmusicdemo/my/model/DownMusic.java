package com.ixvera.cn.jsmusicdemo.my.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of the download table registered in DaoSession; no screen reads its rows.
 */
@Entity
public class DownMusic {

    @Id(autoincrement = true)
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
