/*
 * Formats the current time as a 24-hour date-time string.
 */
package com.base.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 类名:  DateUtils
 * 功能:  日期工具
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * 当前时间, yyyy-MM-dd HH:mm:ss
     */
    public static String getNowString() {
        // A fresh formatter is built on each call, using the device's default locale and time
        // zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
