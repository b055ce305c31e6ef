/*
 * Switches views between VISIBLE and GONE, so hidden views give up their layout space.
 */
package com.galveren.basic_lib.utils;

import android.view.View;

/**
 * 类名:  ViewUtils
 * 功能:  控件显示与隐藏
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static boolean isShown(View view) {
        // INVISIBLE and GONE both count as not shown, and ancestors are not checked.
        return view.getVisibility() == View.VISIBLE;
    }
}
