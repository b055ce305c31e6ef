package com.umeng.umverify.listener;

import android.content.Context;

/**
 * Stands in for Umeng one-click verify's page-control callback
 * (com.umeng.umverify.listener.UMAuthUIControlClickListener): a code for the control pressed and
 * a JSON payload ({"isChecked":...} for the login button and the privacy box).
 */
public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
