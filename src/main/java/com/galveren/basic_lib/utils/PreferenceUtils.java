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

    /**
     * 监听取值变化。SharedPreferences 只弱引用监听者,调用方需持有它
     */
    public static void addChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences().registerOnSharedPreferenceChangeListener(listener);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public static int getInt(String key) {
        return preferences().getInt(key, 0);
    }

    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
