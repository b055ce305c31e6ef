/*
 * Null and blank checks, plus display helpers that show a placeholder, a dash or an empty string
 * when a value is missing.
 */
package com.base.android.util;

/**
 * 类名:  StringUtils
 * 功能:  字符串工具
 */
public final class StringUtils {

    /**
     * The placeholder returned by display, withUnit and textWithUnit for missing values.
     */
    private static final String EMPTY_TEXT = "暂无";

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(CharSequence s) {
        // Text made only of whitespace counts as blank, because trim strips every character up to
        // and including space.
        return s == null || s.toString().trim().isEmpty();
    }

    /**
     * 空值显示"暂无"
     */
    public static String display(Object value) {
        // An object whose toString is empty also gets the placeholder, but a single space does
        // not.
        return value == null || value.toString().isEmpty() ? EMPTY_TEXT : value.toString();
    }

    /**
     * 数值带单位,空值显示"暂无"
     */
    public static String withUnit(Number value, String unit) {
        // The number is concatenated through its toString, so 12.5 with unit m gives 12.5m.
        return value == null ? EMPTY_TEXT : value + unit;
    }

    /**
     * 文字带单位,空值显示"暂无"
     */
    public static String textWithUnit(String text, String unit) {
        return isEmpty(text) ? EMPTY_TEXT : text + unit;
    }

    /**
     * 前后加上文字,text 为空时返回空串
     */
    public static String wrapText(String prefix, String text, String suffix) {
        // Returns an empty string, not the placeholder, so the prefix and suffix vanish along with
        // the text.
        return isEmpty(text) ? "" : prefix + text + suffix;
    }

    /**
     * 空值显示"-"
     */
    public static String orDash(String text) {
        return isEmpty(text) ? "-" : text;
    }

    /**
     * null 显示为空串
     */
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
