/*
 * Stands in for XPopup's popup view (com.lxj.xpopup.core.BasePopupView). show() lays the popup
 * over its activity's window: on the first show it inflates getImplLayoutId() and calls onCreate;
 * each show then calls onShow, each dismiss removes it and calls onDismiss, with the callbacks the
 * builder gave. Anchored (atView) it sits under the anchor; otherwise where placeContent puts it.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {

    private View atView;
    private XPopupCallback callback;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    public void setup(View atView, XPopupCallback callback) {
        this.atView = atView;
        this.callback = callback;
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Where the content goes when the popup has no anchor: the middle of the window. */
    protected int contentGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        ViewGroup window = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        window.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (atView != null) {
                Rect anchor = new Rect();
                atView.getGlobalVisibleRect(anchor);
                params.topMargin = anchor.bottom;
            } else {
                params.gravity = contentGravity();
            }
            addView(content, params);
            onCreate();
            if (callback != null) {
                callback.onCreated();
            }
        }
        onShow();
        if (callback != null) {
            callback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }
}
