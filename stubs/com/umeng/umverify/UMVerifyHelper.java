package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthPage;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * Stands in for Umeng one-click verify (com.umeng.umverify.UMVerifyHelper), a sign-in service
 * that asks the phone's carrier for a token of the SIM's number and can't be had here. What the
 * carrier would answer comes from settings (system properties): {@code umverify.carrier}, the
 * SIM's carrier ("CMCC", "CUCC", "CTCC"; none means no SIM, so the environment is unavailable),
 * and {@code umverify.token}, the token the carrier hands out (none means the carrier refuses).
 * Callbacks run on the main thread, with the result codes the SDK uses.
 */
public class UMVerifyHelper {

    public static final String CARRIER_SETTING = "umverify.carrier";
    public static final String TOKEN_SETTING = "umverify.token";

    private static final String CODE_PAGE_SHOWN = "600001";
    private static final String CODE_PAGE_FAILED = "600002";
    private static final String CODE_PRE_LOGIN_FAILED = "600012";
    private static final String CODE_TOKEN = "600000";
    private static final String CODE_BACK = "700000";
    private static final String CODE_LOGIN = "700002";
    private static final String CODE_CHECK = "700003";

    private static UMVerifyHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private UMTokenResultListener tokenListener;
    private UMAuthRegisterXmlConfig xmlConfig;
    private UMAuthUIConfig uiConfig;
    private UMAuthUIControlClickListener clickListener;
    private UMAuthPage page;

    private UMVerifyHelper() {
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    /** The app's key for the service; the stand-in needs none. */
    public void setAuthSDKInfo(String info) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public boolean checkEnvAvailable() {
        return getCurrentCarrierName() != null;
    }

    public String getCurrentCarrierName() {
        return System.getProperty(CARRIER_SETTING);
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        String carrier = getCurrentCarrierName();
        String token = System.getProperty(TOKEN_SETTING);
        handler.post(() -> {
            if (token != null) {
                listener.onTokenSuccess(carrier);
            } else {
                listener.onTokenFailed(carrier, ret(CODE_PRE_LOGIN_FAILED, "预取号失败", null));
            }
        });
    }

    /** Shows the login page; a login press with the privacy box checked hands out the token. */
    public void getLoginToken(Context context, int timeout) {
        String token = System.getProperty(TOKEN_SETTING);
        handler.post(() -> {
            if (token == null) {
                reportFailed(ret(CODE_PAGE_FAILED, "唤起授权页失败", null));
                return;
            }
            page = new UMAuthPage(context, xmlConfig, uiConfig, new UMAuthPage.Callbacks() {
                @Override
                public void onCheck(boolean checked) {
                    click(CODE_CHECK, context, checked);
                }

                @Override
                public void onLogin(boolean checked) {
                    click(CODE_LOGIN, context, checked);
                    if (checked && tokenListener != null) {
                        tokenListener.onTokenSuccess(ret(CODE_TOKEN, "获取token成功", token));
                    }
                }

                @Override
                public void onBack() {
                    if (clickListener != null) {
                        clickListener.onClick(CODE_BACK, context, null);
                    }
                    reportFailed(ret(CODE_BACK, "用户取消登录", null));
                }
            });
            page.show();
            if (tokenListener != null) {
                tokenListener.onTokenSuccess(ret(CODE_PAGE_SHOWN, "唤起授权页成功", null));
            }
        });
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    /** The stand-in takes no single-view registrations, so there is nothing to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        clickListener = listener;
    }

    public void hideLoginLoading() {
        if (page != null) {
            handler.post(() -> {
                if (page != null) {
                    page.hideLoading();
                }
            });
        }
    }

    public void quitLoginPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }

    private void click(String code, Context context, boolean checked) {
        if (clickListener != null) {
            clickListener.onClick(code, context, "{\"isChecked\":" + checked + "}");
        }
    }

    private void reportFailed(String ret) {
        if (tokenListener != null) {
            tokenListener.onTokenFailed(ret);
        }
    }

    private String ret(String code, String msg, String token) {
        return gson.toJson(new UMTokenRet(code, msg, token));
    }
}
