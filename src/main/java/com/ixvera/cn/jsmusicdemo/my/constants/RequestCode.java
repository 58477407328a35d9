/*
 * Distinct integer request codes, 0 to 2, for telling returned results apart.
 */
package com.ixvera.cn.jsmusicdemo.my.constants;

/**
 * RequestCode
 */

public interface RequestCode {

    int REQUEST_WRITE_SETTINGS = 0;
    int REQUEST_ALBUM = 1;
    int REQUEST_CORP = 2;

}
