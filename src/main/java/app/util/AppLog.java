/*
 * Thin static wrappers over android.util.Log for info, warning and error messages. Tag and text
 * pass through unchanged.
 */
package app.util;

import android.util.Log;

/**
 * 类名:  AppLog
 * 功能:  日志
 */
public final class AppLog {

    private AppLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
