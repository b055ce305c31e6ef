package com.galveren.basic_lib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.base.app.widget.dialog.listener.OnConfirmListener;
import com.galveren.basic_lib.R;

/**
 * 类名:  DialogUtils
 * 功能:  常用对话框
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * 显示加载中对话框,调用方负责关闭
     */
    public static Dialog showLoadingDialog(Context context, String message) {
        Dialog dialog = new Dialog(context, R.style.IOSDialog);
        dialog.setContentView(R.layout.dialog_loading);
        ((TextView) dialog.findViewById(R.id.tvLoading)).setText(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * 提示对话框:标题、内容与一个关闭按钮
     */
    public static Dialog showTipDialog(Activity activity, String title, String button, String content) {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
                .setPositiveButton(button, null).show();
    }

    /**
     * 确认对话框:按钮点击交给监听者(为 null 时只关闭对话框)
     */
    public static Dialog showConfirmDialog(Activity activity, String title, String content, String confirm, String cancel,
                                           OnConfirmListener onConfirm, OnConfirmListener onCancel) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
                .setPositiveButton(confirm, null).setNegativeButton(cancel, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> click(dialog, onConfirm));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> click(dialog, onCancel));
        return dialog;
    }

    private static void click(Dialog dialog, OnConfirmListener listener) {
        if (listener == null) {
            dialog.dismiss();
        } else {
            listener.onConfirm(dialog);
        }
    }
}
