/*
 * Parses a response whose data is an object on success and some other value on failure, putting it
 * into data or data2 according to code.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankingBean {
    public int code;
    public RankingData data;
    public String data2;

    public static ArrayList<RankingBean> parseList(JSONArray json) throws JSONException {
        ArrayList<RankingBean> datalist = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            datalist.add(parseItem(json.getJSONObject(i)));
        }
        return datalist;
    }

    public static RankingBean parseItem(JSONObject json) throws JSONException {
        RankingBean bean = new RankingBean();
        bean.code = json.optInt("code");
        // {"code":0,"data":{...}} fills data and leaves data2 null; {"code":2,"data":"err"} sets
        // data2 to "err"; code 0 with a non-object data leaves both null.
        if (json.optJSONObject("data") != null && bean.code == 0) {
            bean.data = RankingData.parseItem(json.optJSONObject("data"));
        }
        if (bean.code != 0) {
            bean.data2 = json.optString("data");
        }
        return bean;
    }
}
