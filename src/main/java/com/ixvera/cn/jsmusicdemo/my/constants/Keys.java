/*
 * String keys naming a pager index, plus offset and position values for the playlist and the local
 * music list.
 */
package com.ixvera.cn.jsmusicdemo.my.constants;

/**
 * Keys
 */

public interface Keys {

    String VIEW_PAGER_INDEX = "view_pager_index";
    String PLAYLIST_OFFSET = "playlist_offset";
    String PLAYLIST_POSITION = "playlist_position";
    String LOCAL_MUSIC_OFFSET = "local_music_offset";
    String LOCAL_MUSIC_POSITION = "local_music_position";

}
