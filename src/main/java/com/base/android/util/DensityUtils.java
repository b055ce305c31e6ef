/*
 * Converts dp to pixels using the display density of the application context.
 */
package com.base.android.util;

import app.AppContext;

/**
 * 类名:  DensityUtils
 * 功能:  dp 与像素换算
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        // Adds 0.5 before truncating: 10dp at density 2.625 is 26.25, plus 0.5 gives 26.75, so
        // 26px.
        return (int) (dp * AppContext.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
