/*
 * Event codes shared across screens: int codes from 256 to 261 and five string codes, all
 * distinct.
 */
package com.ixvera.cn.jsmusicdemo.netconfig;

public interface MyEventCode {
    int CHANGE_NUM=256;
    String changeHeead = "504";
    String changeUserInfo = "100";
    String changeMusic = "10000";
    String albumDetail="532";
    String changeGeDan="531";

    int GE_DAN_CHANGED=257;
    int COMMENT_COUNT_CAHNGE=258;
    int COMMENT_COUNT_FENGXISNG=259;
    int ShouCangGeDan=260;
    int Sign=261;
}
