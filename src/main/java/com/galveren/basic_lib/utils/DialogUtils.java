package com.galveren.basic_lib.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.base.android.util.DensityUtils;
import com.galveren.basic_lib.R;
import com.galveren.basic_lib.views.dialog.IOSDialog;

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
     * 确认对话框(标题为空时不显示标题);设了监听的按钮由监听关闭对话框
     */
    public static Dialog showConfirm(Context context, String title, CharSequence message, String confirm, String cancel,
                                     IOSDialog.onConfirmClickListener confirmListener,
                                     IOSDialog.onCancelClickListener cancelListener) {
        return new IOSDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setOnConfirmClickListener(confirm, confirmListener)
                .setOnCancelClickListener(cancel, cancelListener)
                .build()
                .shown();
    }

    /**
     * 显示一条消息(如操作成功),调用方负责关闭
     */
    public static Dialog showMessageDialog(Context context, String message) {
        Dialog dialog = new Dialog(context, R.style.IOSDialog);
        TextView textView = new TextView(context);
        int padding = DensityUtils.dp2px(20);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(message);
        dialog.setContentView(textView);
        dialog.show();
        return dialog;
    }
}
