/*
 * Builds dialogs and returns each one as a Dialog so the caller can close it later. Loading, ad
 * and message dialogs use the IOSDialog style with their own content view. The tip is a platform
 * AlertDialog, and the confirm dialogs come from IOSDialog.Builder.
 */
package com.galveren.basic_lib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.android.util.DensityUtils;
import com.bumptech.glide.Glide;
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
        // Back presses and outside taps do not close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * 提示对话框:标题、内容与一个关闭按钮
     */
    public static Dialog showTipDialog(Activity activity, String title, String button, String content) {
        // A null button listener still closes the dialog, because AlertDialog dismisses after any
        // button click.
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
                .setPositiveButton(button, null).show();
    }

    /**
     * iOS 风格的确认对话框(未显示):确定与取消各自的监听负责关闭
     */
    public static Dialog createIosDialog(Context context, String title, CharSequence message, String confirmText, String cancelText,
                                         IOSDialog.onConfirmClickListener confirmListener,
                                         IOSDialog.onCancelClickListener cancelListener) {
        return new IOSDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setOnConfirmClickListener(confirmText, confirmListener)
                .setOnCancelClickListener(cancelText, cancelListener)
                .build();
    }

    /**
     * 显示 iOS 风格的确认对话框
     */
    public static Dialog showConfirm(Activity activity, String title, CharSequence message, String confirmText, String cancelText,
                                     IOSDialog.onConfirmClickListener confirmListener,
                                     IOSDialog.onCancelClickListener cancelListener) {
        // Takes an Activity, because showing a dialog needs a window token, and leaves building to
        // createIosDialog.
        Dialog dialog = createIosDialog(activity, title, message, confirmText, cancelText, confirmListener, cancelListener);
        dialog.show();
        return dialog;
    }

    /**
     * 广告弹窗:点图片执行 onClick,点关闭执行 onClose,之后关闭弹窗
     */
    public static Dialog showAdDialog(Activity activity, String imageUrl, View.OnClickListener onClick, View.OnClickListener onClose) {
        // Shares the IOSDialog style with the loading dialog but uses the ad layout, which must
        // contain ivAdImage and ivAdClose.
        Dialog dialog = new Dialog(activity, R.style.IOSDialog);
        dialog.setContentView(R.layout.dialog_ad);
        ImageView image = dialog.findViewById(R.id.ivAdImage);
        // Glide bound to the activity stops the load when the activity is destroyed.
        Glide.with(activity).load(imageUrl).into(image);
        // onClick and onClose must be non-null. Each handler dismisses first and then calls back,
        // so a callback that opens a page does so with the popup already gone.
        image.setOnClickListener(v -> {
            dialog.dismiss();
            onClick.onClick(v);
        });
        dialog.findViewById(R.id.ivAdClose).setOnClickListener(v -> {
            dialog.dismiss();
            onClose.onClick(v);
        });
        dialog.show();
        return dialog;
    }

    /**
     * 显示一条消息(如操作成功),调用方负责关闭
     */
    public static Dialog showMessageDialog(Context context, String message) {
        Dialog dialog = new Dialog(context, R.style.IOSDialog);
        TextView textView = new TextView(context);
        // Pads the text by 20 through dp2px on all four sides, and the TextView is the dialog's
        // only content.
        int padding = DensityUtils.dp2px(20);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(message);
        dialog.setContentView(textView);
        // Cancelable by default, unlike the loading dialog, so the back key closes it.
        dialog.show();
        return dialog;
    }
}
