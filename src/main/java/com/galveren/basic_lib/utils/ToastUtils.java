package com.galveren.basic_lib.utils;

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

    /**
     * 提示信息,居中显示
     */
    public static void showInfo(String message) {
        Toast toast = Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showError(String message) {
        show(message);
    }

    public static void showSuccess(String message) {
        show(message);
    }
}
