package com.galveren.basic_lib.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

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
}
