/*
 * Saves and reads app settings in two private SharedPreferences files. put writes Boolean, String,
 * Integer, Long and Float values to the main file. It Java-serializes every other non-null value
 * into Base64 text, stored under the same key in a second file. get reads the second file first
 * and falls back to the main one. The typed getters and putters use only the main file, with the
 * defaults false, 0 and the empty string.
 */
package com.galveren.basic_lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.AppContext;

/**
 * 类名:  PreferenceUtils
 * 功能:  SharedPreferences 读写
 */
public final class PreferenceUtils {

    private static final String NAME = "app_preferences";

    /**
     * 对象(Serializable)序列化后另存一处,与同名的基本类型值分开
     */
    private static final String OBJECTS_NAME = "app_preferences_objects";

    private PreferenceUtils() {
    }

    private static SharedPreferences preferences() {
        return AppContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences objects() {
        return AppContext.getContext().getSharedPreferences(OBJECTS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存任意值:基本类型与字符串原样保存,其它对象须可序列化;null 删除该项
     */
    public static void put(String key, Object value) {
        // Clearing the key in both files first lets a null value delete it, and stops a value of
        // one kind from leaving an older copy of the other kind behind; the later put on the same
        // editor overrides the removal.
        SharedPreferences.Editor editor = preferences().edit().remove(key);
        SharedPreferences.Editor objectEditor = objects().edit().remove(key);
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            } catch (IOException e) {
                throw new IllegalArgumentException("不能保存 " + key, e);
            }
            objectEditor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        }
        editor.apply();
        objectEditor.apply();
    }

    /**
     * 读取 put 保存的值,没有时为 null
     */
    public static Object get(String key) {
        // A serialized copy takes precedence; the main file is read only when the object file has
        // no entry for the key.
        String serialized = objects().getString(key, null);
        if (serialized == null) {
            return preferences().getAll().get(key);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(serialized, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Unreadable bytes or a class that can't be found give null, the same as an absent
            // key.
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key) {
        // The cast is unchecked, so a wrong type fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) get(key);
    }

    public static boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    /**
     * 监听取值变化。SharedPreferences 只弱引用监听者,调用方需持有它
     */
    public static void addChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Only the main file is watched, so keys that put serializes into the object file raise no
        // callback.
        preferences().registerOnSharedPreferenceChangeListener(listener);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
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
