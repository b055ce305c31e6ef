package com.galveren.basic_lib.utils;

import android.os.SystemClock;

/**
 * 类名:  MapNavigationUtils
 * 功能:  地图与位置相关的工具
 */
public final class MapNavigationUtils {

    private MapNavigationUtils() {
    }

    /**
     * 用分隔符连接非空的部分
     */
    public static String join(String[] parts, String separator) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(part);
        }
        return builder.toString();
    }

    private static long lastClickTime;

    /**
     * 500 毫秒内的第二次点击算连点
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
