package com.umeng.umverify.listener;

/**
 * Stands in for Umeng one-click verify's token callback
 * (com.umeng.umverify.listener.UMTokenResultListener). Both methods get a UMTokenRet as JSON.
 */
public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
