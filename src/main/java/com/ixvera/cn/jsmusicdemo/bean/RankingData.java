/*
 * Builds one ranking payload: biaoNum as an int, three other counts as strings, and four
 * RankingItem lists, each parsed by RankingItem.parseList. parseList applies parseItem to each
 * array element in order.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankingData {

    public int biaoNum;
    public String hotNum;
    public String dateNewNum;
    public String yuanchuangNum;
    public List<RankingItem> biao;
    public List<RankingItem> hot;
    public List<RankingItem> dateNew;
    public List<RankingItem> yuanchuang;

    public static ArrayList<RankingData> parseList(JSONArray json) throws JSONException {
        ArrayList<RankingData> datalist = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            datalist.add(parseItem(json.getJSONObject(i)));
        }
        return datalist;
    }

    public static RankingData parseItem(JSONObject json) throws JSONException {

        RankingData bean = new RankingData();
        // biaoNum reads 0 when missing, while hotNum, dateNewNum and yuanchuangNum read as empty
        // strings when missing.
        bean.biaoNum = json.optInt("biaoNum");
        bean.hotNum = json.optString("hotNum");
        bean.dateNewNum = json.optString("dateNewNum");
        bean.yuanchuangNum = json.optString("yuanchuangNum");

        // Each list is parsed only when its key holds an array; otherwise the field stays null, so
        // callers must null-check biao, hot, dateNew and yuanchuang rather than expect an empty
        // list.
        if (json.optJSONArray("biao") != null) {
            bean.biao = RankingItem.parseList(json.optJSONArray("biao"));
        }

        if (json.optJSONArray("hot") != null) {
            bean.hot = RankingItem.parseList(json.optJSONArray("hot"));
        }
        if (json.optJSONArray("dateNew") != null) {
            bean.dateNew = RankingItem.parseList(json.optJSONArray("dateNew"));
        }

        if (json.optJSONArray("yuanchuang") != null) {
            bean.yuanchuang = RankingItem.parseList(json.optJSONArray("yuanchuang"));
        }


        return bean;
    }


}
