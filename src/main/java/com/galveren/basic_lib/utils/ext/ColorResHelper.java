/*
 * Resolves a colour resource to an ARGB int through ContextCompat, using the context's theme where
 * the platform supports it.
 */
package com.galveren.basic_lib.utils.ext;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 类名:  ColorResHelper
 * 功能:  读取颜色资源
 */
public final class ColorResHelper {

    private ColorResHelper() {
    }

    public static int getColor(Context context, int color) {
        return ContextCompat.getColor(context, color);
    }
}
