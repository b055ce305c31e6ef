/*
 * Builds the page once, at construction: the app's layout first, then slogan, privacy box and
 * login button; unlike the SDK's page it has no masked phone number, logo or switch-account link.
 */
package com.umeng.umverify.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Part of the Umeng one-click verify stand-in: the login page the SDK shows over the app, a
 * full-screen dialog with the app's registered layout, the slogan, the privacy box and the login
 * button.
 */
public class UMAuthPage {

    public interface Callbacks {
        void onCheck(boolean checked);

        void onLogin(boolean checked);

        void onBack();
    }

    private final Dialog dialog;
    private final Button loginButton;

    public UMAuthPage(Context context, UMAuthRegisterXmlConfig xmlConfig, UMAuthUIConfig uiConfig,
                      Callbacks callbacks) {
        UMAuthUIConfig ui = uiConfig != null ? uiConfig : new UMAuthUIConfig();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        if (xmlConfig != null) {
            View custom = LayoutInflater.from(context).inflate(xmlConfig.layoutId, page, false);
            page.addView(custom);
            xmlConfig.delegate.attach(custom);
        }
        TextView slogan = new TextView(context);
        slogan.setText(ui.sloganText);
        page.addView(slogan);

        CheckBox privacy = new CheckBox(context);
        privacy.setText("同意" + ui.privacyPrefix + ui.privacyOneName + ui.privacySuffix
                + ui.privacyPrefix + ui.privacyTwoName + ui.privacySuffix);
        privacy.setChecked(ui.privacyState);
        privacy.setVisibility(ui.checkboxHidden ? View.GONE : View.VISIBLE);
        privacy.setOnCheckedChangeListener((box, checked) -> callbacks.onCheck(checked));
        page.addView(privacy);

        loginButton = new Button(context);
        loginButton.setText("本机号码一键登录");
        loginButton.setOnClickListener(v -> {
            boolean checked = privacy.isChecked();
            if (checked) {
                // loading until the app hides it or the page closes
                loginButton.setEnabled(false);
            } else if (!ui.logBtnToastHidden) {
                Toast.makeText(context, "请同意服务条款", Toast.LENGTH_SHORT).show();
            }
            callbacks.onLogin(checked);
        });
        page.addView(loginButton);

        dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(page);
        dialog.setOnCancelListener(d -> callbacks.onBack());
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void hideLoading() {
        loginButton.setEnabled(true);
    }
}
