package com.umeng.umverify.listener;

/**
 * Stands in for Umeng one-click verify's number pre-fetch callback
 * (com.umeng.umverify.listener.UMPreLoginResultListener).
 */
public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
