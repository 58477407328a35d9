/*
 * Builds song entries with id, name, singerName and image from JSON; parseList runs parseItem on
 * each array element in order.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMusicLibrary_songList {
    public String id;
    public String name;
    public String singerName;
    public String image;

    public static ArrayList<GetMusicLibrary_songList> parseList(JSONArray json) throws JSONException {
        ArrayList<GetMusicLibrary_songList> mlist = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {

            mlist.add(parseItem(json.getJSONObject(i)));
        }
        return mlist;
    }

    public static GetMusicLibrary_songList parseItem(JSONObject json) throws JSONException {
        GetMusicLibrary_songList bean = new GetMusicLibrary_songList();
        bean.id = json.optString("id");
        bean.name = json.optString("name");
        bean.singerName = json.optString("singerName");
        // optString gives an empty string for a missing key, so image stays null when missing or
        // empty, while id, name and singerName become empty strings.
        if (!json.optString("image").isEmpty()) {   //可能为空
            bean.image = json.optString("image");

        }

        return bean;

    }
}
