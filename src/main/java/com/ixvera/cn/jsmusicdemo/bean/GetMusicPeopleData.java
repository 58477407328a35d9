/*
 * Maps a JSON array of objects to beans holding id, name and image, one bean per element in array
 * order.
 */
package com.ixvera.cn.jsmusicdemo.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMusicPeopleData {
    public String id;
    public String name;
    public String image;

    public static ArrayList<GetMusicPeopleData> parseList(JSONArray json) throws JSONException {
        ArrayList<GetMusicPeopleData> deList = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            deList.add(parseItem(json.getJSONObject(i)));
        }
        return deList;

    }


    public static GetMusicPeopleData parseItem(JSONObject json) throws JSONException {

        GetMusicPeopleData bean = new GetMusicPeopleData();
        bean.id = json.optString("id");
        bean.name = json.optString("name");
        // Unlike GetMusicLibrary_songList, image is stored as given, so a missing key yields an
        // empty string rather than null.
        bean.image = json.optString("image");
        return bean;

    }
}
