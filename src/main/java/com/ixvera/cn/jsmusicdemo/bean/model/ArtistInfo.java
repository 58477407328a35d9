/*
 * Holds a local singer's id and name, both settable and kept as strings.
 */
package com.ixvera.cn.jsmusicdemo.bean.model;

/**
 * 本地歌手
 */
public class ArtistInfo {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
