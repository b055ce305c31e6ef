/*
 * Shows short toasts, either through the application context or through a given context. Every
 * variant ends in the same Toast.makeText call, and only showInfo differs, by centring the toast.
 */
package com.galveren.basic_lib.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import app.AppContext;

/**
 * 类名:  ToastUtils
 * 功能:  吐司提示
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String message) {
        Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * icon 为提示图标;系统文字提示不带图标,只显示文字
     */
    public static void showToast(Context context, String message, int icon) {
        showToast(context, message);
    }

    public static void showToastRes(Context context, int message) {
        // The string resource is resolved through the same context that shows the toast.
        showToast(context, context.getString(message));
    }

    /**
     * 提示信息,居中显示
     */
    public static void showInfo(String message) {
        Toast toast = Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Errors and successes look the same as show; no separate styling is applied.
     */
    public static void showError(String message) {
        show(message);
    }

    public static void showSuccess(String message) {
        show(message);
    }
}
