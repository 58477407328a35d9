/*
 * Turns org.json data into song entries: parseList walks the array in index order and hands each
 * object to parseItem, which copies the name and the singer name.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One song of a chart in RankingData.
 */
public class RankingItem {
    public String name;
    public String singerName;

    public static ArrayList<RankingItem> parseList(JSONArray json) throws JSONException {
        ArrayList<RankingItem> mlist = new ArrayList<>();
        // getJSONObject throws JSONException if an element is not an object, so one bad element
        // aborts the whole list.
        for (int i = 0; i < json.length(); i++) {
            mlist.add(parseItem(json.getJSONObject(i)));
        }
        return mlist;
    }

    public static RankingItem parseItem(JSONObject json) throws JSONException {
        RankingItem bean = new RankingItem();
        // optString gives an empty string instead of throwing when a key is missing.
        bean.name = json.optString("name");
        bean.singerName = json.optString("singerName");
        return bean;
    }
}
