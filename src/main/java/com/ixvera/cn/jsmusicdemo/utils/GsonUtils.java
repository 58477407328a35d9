package com.ixvera.cn.jsmusicdemo.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    /** Like getGson().fromJson, but a body that is not the expected JSON gives null. */
    public static <T> T fromJsonOrNull(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
