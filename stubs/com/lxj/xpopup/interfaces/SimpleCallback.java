/*
 * Stands in for XPopup's SimpleCallback (com.lxj.xpopup.interfaces.SimpleCallback): callbacks
 * that do nothing until overridden.
 */
package com.lxj.xpopup.interfaces;

public class SimpleCallback implements XPopupCallback {

    @Override
    public void onCreated() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
