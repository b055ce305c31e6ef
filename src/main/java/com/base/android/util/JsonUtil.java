/*
 * Converts objects to and from JSON through one shared Gson instance with default settings.
 */
package com.base.android.util;

import com.google.gson.Gson;

/**
 * 类名:  JsonUtil
 * 功能:  JSON 转换
 */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
