/*
 * Stands in for XPopup (com.lxj.xpopup.XPopup), a popup UI library that isn't served. Its Builder
 * hands a custom popup view its anchor and callbacks; the view shows itself (BasePopupView).
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {

        private View atView;
        private XPopupCallback callback;

        public Builder(Context context) {
        }

        /** Shows the popup under this view instead of at its own place. */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setup(atView, callback);
            return popupView;
        }
    }
}
