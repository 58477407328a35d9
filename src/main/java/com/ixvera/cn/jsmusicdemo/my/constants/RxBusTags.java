/*
 * Holds one string tag constant, SCAN_MUSIC, for bus events.
 */
package com.ixvera.cn.jsmusicdemo.my.constants;

public interface RxBusTags {

    String SCAN_MUSIC = "scan_music";

}
