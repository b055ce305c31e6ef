package com.base.app.widget.dialog.listener;

import android.app.Dialog;

/**
 * 对话框按钮点击,由调用方决定何时关闭对话框
 */
public interface OnConfirmListener {
    void onConfirm(Dialog dialog);
}
