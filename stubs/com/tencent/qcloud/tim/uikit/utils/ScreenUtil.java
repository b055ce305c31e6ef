/*
 * Stands in for the chat UI kit's screen helper (com.tencent.qcloud.tim.uikit.utils.ScreenUtil):
 * whether the window shows a navigation bar, and its height.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Activity;
import android.view.WindowInsets;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static boolean isNavigationBarShow(Activity activity) {
        return getNavHeight(activity) > 0;
    }

    /** The bottom system inset of the activity's window, in pixels. */
    public static int getNavHeight(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? 0 : insets.getSystemWindowInsetBottom();
    }
}
