/*
 * Returns the display width in pixels, taken from the given context's current display metrics.
 */
package com.galveren.basic_lib.utils;

import android.content.Context;

/**
 * 类名:  ScreenUtils
 * 功能:  屏幕尺寸
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
