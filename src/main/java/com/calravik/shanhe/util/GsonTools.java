/*
 * Shares one Gson instance for parsing JSON into a class and writing objects back as JSON.
 */
package com.calravik.shanhe.util;

import com.google.gson.Gson;

public class GsonTools {

    private static final Gson GSON = new Gson();

    public static <T> T gsontobean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
