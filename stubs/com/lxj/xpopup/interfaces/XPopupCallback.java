/*
 * Stands in for XPopup's popup callbacks (com.lxj.xpopup.interfaces.XPopupCallback).
 */
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {

    /** The popup's content was made, once, on its first show. */
    void onCreated();

    void onShow();

    void onDismiss();
}
