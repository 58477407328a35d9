/*
 * Parses a string to a long, returning 0 for null or unparsable input. parseInt is limited to the
 * int range, so "3000000000" gives 0 there but parses in parseLong.
 */
package com.ixvera.cn.jsmusicdemo.utils.utils;

public class ParseUtils {

    public static long parseInt(String tag) {
        long tag1 = 0;
        try {
            tag1 = Integer.parseInt(tag);
        } catch (NumberFormatException e) {
        }
        return (tag1);
    }

    public static long parseLong(String tagID) {
        long tag = 0;
        try {
            tag = Long.parseLong(tagID);
        } catch (NumberFormatException e) {
        }
        return tag;
    }

}
