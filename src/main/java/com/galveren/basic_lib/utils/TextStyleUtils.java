package com.galveren.basic_lib.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 类名:  TextStyleUtils
 * 功能:  详情页"值 + 名称"、"名称 + 值"文字的样式
 */
public final class TextStyleUtils {

    private static final int LABEL_COLOR = Color.parseColor("#999999");

    private TextStyleUtils() {
    }

    /**
     * 末尾 labelLength 个字为名称:灰色、12sp
     */
    public static void applyLabelStyle(Context context, SpannableString text, int labelLength) {
        int start = text.length() - labelLength;
        text.setSpan(new ForegroundColorSpan(LABEL_COLOR), start, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(12, true), start, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 开头 keyLength 个字为名称:灰色
     */
    public static SpannableString styleKey(String text, int keyLength) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new ForegroundColorSpan(LABEL_COLOR), 0, keyLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return styled;
    }
}
