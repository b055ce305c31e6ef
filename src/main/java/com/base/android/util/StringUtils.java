package com.base.android.util;

/**
 * 类名:  StringUtils
 * 功能:  字符串工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
