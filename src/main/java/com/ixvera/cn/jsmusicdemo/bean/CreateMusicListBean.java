/*
 * Turns JSON objects carrying code, data and gedanId into public-field beans. parseList runs
 * parseItem on each array element in order, and a non-object element makes getJSONObject throw.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateMusicListBean {
    public int code;
    public String data;
    public int gedanId;

    public static ArrayList<CreateMusicListBean> parseList(JSONArray json) throws JSONException {
        ArrayList<CreateMusicListBean> mlist = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            mlist.add(parseItem(json.getJSONObject(i)));
        }
        return mlist;
    }

    /**
     * A missing or non-numeric code reads as 0 and counts as success; gedanId is read only then,
     * so {"code":1,"gedanId":5} leaves gedanId at 0.
     */
    public static CreateMusicListBean parseItem(JSONObject json) throws JSONException {
        CreateMusicListBean bean = new CreateMusicListBean();
        bean.code = json.optInt("code");
        bean.data= json.optString("data");
        if (bean.code==0) {
            bean.gedanId= json.optInt("gedanId");
        }
        return bean;

    }


}
