/*
 * Builds styled text with spans: a leading number and its unit get separate styles, a keyword is
 * coloured, and a label at the start or end of a string is greyed. Methods that take a
 * SpannableString change it in place, while the others return a new one.
 */
package com.galveren.basic_lib.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.galveren.basic_lib.R;

/**
 * 类名:  TextStyleUtils
 * 功能:  文字样式:数字与单位分开着色、字号,关键字标色,详情页"值 + 名称"、"名称 + 值"
 */
public final class TextStyleUtils {

    private static final int LABEL_COLOR = Color.parseColor("#999999");

    private TextStyleUtils() {
    }

    /**
     * 开头的数字用 style、numberColor、numberSize(sp),其后的单位用 unitColor、unitSize(sp),如 "12套"
     */
    public static void applySpanStyle(Context context, SpannableString text, int style, int numberColor, int unitColor,
                                      int numberSize, int unitSize) {
        int end = 0;
        // Scans leading digits and dots: for "12.5m2" the scan stops at index 4, so "12.5" takes
        // the number style and "m2" the unit style; text with no leading digit gets only the unit
        // style.
        while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.')) {
            end++;
        }
        text.setSpan(new StyleSpan(style), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(numberColor), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sizes are in density-independent pixels, because the second argument is true.
        text.setSpan(new AbsoluteSizeSpan(numberSize, true), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(unitColor), end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(unitSize, true), end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * text 中第一次出现的 keyword 标为主题绿
     */
    public static SpannableString highlight(Context context, String text, String keyword) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // A null or empty keyword gives -1 and no span. Otherwise only the first match is
        // coloured: "sunny garden" with "garden" colours indices 6 to 12.
        int start = keyword == null || keyword.isEmpty() ? -1 : span.toString().indexOf(keyword);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorGreen)),
                    start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 末尾 labelLength 个字为名称:灰色、12sp
     */
    public static void applyLabelStyle(Context context, SpannableString text, int labelLength) {
        // labelLength must lie between 0 and the text length, or setSpan rejects the range; for
        // "89.5 Total" with 5, the span covers 5 to 10.
        int start = text.length() - labelLength;
        text.setSpan(new ForegroundColorSpan(LABEL_COLOR), start, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(12, true), start, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 开头 keyLength 个字为名称:灰色
     */
    public static SpannableString styleKey(String text, int keyLength) {
        SpannableString styled = new SpannableString(text);
        // keyLength must not exceed the text length.
        styled.setSpan(new ForegroundColorSpan(LABEL_COLOR), 0, keyLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return styled;
    }
}
