package com.galveren.basic_lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContext;

/**
 * 类名:  PreferenceUtils
 * 功能:  SharedPreferences 读写
 */
public final class PreferenceUtils {

    private static final String NAME = "app_preferences";

    private PreferenceUtils() {
    }

    private static SharedPreferences preferences() {
        return AppContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    public static int getInt(String key) {
        return preferences().getInt(key, 0);
    }
}
