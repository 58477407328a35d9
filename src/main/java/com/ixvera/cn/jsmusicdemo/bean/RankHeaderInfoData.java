/*
 * Reads headerImg, headerSinger and headerName from JSON objects into public-field beans;
 * parseList does this for each array element, in order.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankHeaderInfoData {
    public String headerImg;
    public String headerSinger;
    public String headerName;

    public static ArrayList<RankHeaderInfoData> parseList(JSONArray json) throws JSONException {
        ArrayList<RankHeaderInfoData> mlist = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            mlist.add(parseItem(json.getJSONObject(i)));
        }
        return mlist;
    }

    /**
     * Missing keys become empty strings through optString, so after parsing the three fields are
     * never null.
     */
    public static RankHeaderInfoData parseItem(JSONObject json) throws JSONException {
        RankHeaderInfoData bean = new RankHeaderInfoData();
        bean.headerImg = json.optString("headerImg");
        bean.headerSinger = json.optString("headerSinger");
        bean.headerName = json.optString("headerName");
        return bean;
    }
}
