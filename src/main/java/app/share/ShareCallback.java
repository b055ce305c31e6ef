/*
 * Share sheet that opens as soon as a subclass is constructed. Each share choice dismisses the
 * sheet before calling its abstract method, and cancel only dismisses.
 */
package app.share;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shaoxing.zzhf.R;

/**
 * 分享面板:创建即弹出,选微信好友或朋友圈后回调
 */
public abstract class ShareCallback {

    /**
     * Building and showing happen in the constructor, so the Activity must be able to show a
     * dialog when a subclass is created.
     */
    public ShareCallback(Activity activity) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.dialog_share);
        dialog.findViewById(R.id.tvWeixin).setOnClickListener(v -> {
            dialog.dismiss();
            onWeixinClick();
        });
        dialog.findViewById(R.id.tvWeixinCircle).setOnClickListener(v -> {
            dialog.dismiss();
            onWeixinCircleClick();
        });
        dialog.findViewById(R.id.tvShareCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public abstract void onWeixinClick();

    public abstract void onWeixinCircleClick();
}
