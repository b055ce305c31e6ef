/*
 * Settings screen whose data-bound layout calls its public View-taking methods as click handlers.
 * Each handler opens a web page or activity, runs an update check through SettingViewModel, shows
 * a dialog, or writes a flag to PreferenceUtils. The push switch and the API choice dialog both
 * write to preferences as soon as they are changed, with no confirm step.
 */
package com.dalmevio.tangshan.controller.mine;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.galveren.basic_lib.base.BaseActivity;
import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.controller.mine.setting_password.ModifyPasswordActivity;
import com.dalmevio.tangshan.controller.mine.setting_password.SettingPasswordActivity;
import com.dalmevio.tangshan.controller.webview.WebViewActivity;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.dalmevio.tangshan.model.vo.CheckUpdateVO;

import com.galveren.basic_lib.utils.PreferenceUtils;
import com.galveren.basic_lib.utils.ToastUtils;
import com.galveren.basic_lib.utils.AppEnvironment;
import app.network.api.AppApi;
import com.base.android.util.AppInfoUtils;
import app.mine.home.ContractFragment;
import app.mine.home.SettingViewModel;
import app.databinding.ActivitySettingBinding;
import app.util.PermissionHelper;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    private SettingViewModel viewModel;

    @Override
    public void init() {
        // The layout binds to this activity so its click attributes can reach the public handler
        // methods below.
        binding.setActivity(this);
        titleBar.setTitle(getString(R.string.mine_setting));
        binding.setTitleBar(titleBar);
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        binding.versionText.setText("V" + AppInfoUtils.getVersionName(this));
        // The switch starts from the stored "directed_push" flag and writes each toggle straight
        // back, so the preference always matches the switch.
        binding.pushSwitch.setChecked(PreferenceUtils.getBoolean("directed_push"));
        binding.pushSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> PreferenceUtils.putBoolean("directed_push", isChecked));
    }

    /**
     * A null result from the update check shows the hint toast instead of a dialog; otherwise the
     * update dialog is given the check's result.
     */
    private void showUpdate(CheckUpdateVO checkUpdateVo) {
        if (null == checkUpdateVo) {
            ToastUtils.showToastRes(this, R.string.mine_update_hint);
            return;
        }
        PermissionHelper.INSTANCE.showUpdateDialog(this, checkUpdateVo, null);
    }

    public void qianjia(View view) {
        WebViewActivity.startToWebView(this, new WebViewData(AppApi.getAboutUrl(), getString(R.string.mine_qian_jia)));
    }

    public void userAgreement(View view) {
        WebViewActivity.startToWebView(this, new WebViewData("https://portal.example/home.html#/", getString(R.string.mine_user_agreement)));
    }

    public void privacyPolicy(View view) {
        WebViewActivity.startToWebView(this, new WebViewData("https://portal.example/home.html#/privacyAgreement", getString(R.string.mine_privacy_policy)));
    }

    public void updates(View view) {
        // Sends the installed version code and shows the result through showUpdate when the
        // returned LiveData emits.
        viewModel.checkUpdate(AppInfoUtils.getVersionCode(this)).observe(this, this::showUpdate);
    }

    public void settingPassword(View view) {
        startActivity(new Intent(this, SettingPasswordActivity.class));
    }

    public void modifyPassword(View view) {
        // The stored "phone" preference is handed to the password screen under its PHONE key.
        startActivity(new Intent(this, ModifyPasswordActivity.class)
                .putExtra(ModifyPasswordActivity.PHONE, PreferenceUtils.getString("phone")));
    }

    public void QrCode(View view) {
        //游客身份没有二维码图片展示
        if(PreferenceUtils.getInt("staffId")==0){
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_right_in, R.anim.fragment_right_out,
                    R.anim.fragment_right_in, R.anim.fragment_right_out)
                    .replace(R.id.login_first_fragment, new
                            ContractFragment()).addToBackStack(null).commit();
            return;
        }
        SpannableString string = new SpannableString(getString(R.string.qr_code_hint_content));
        // The spans colour fixed character ranges, 17 to 24 and 27 to 42, of the resource text; a
        // text shorter than 42 characters makes setSpan throw IndexOutOfBoundsException.
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorGreen)), 17, 24,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorGreen)), 27, 42,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The confirm button's listener is empty, so pressing it does nothing beyond what
        // showSpannedDialog itself does.
        PermissionHelper.showSpannedDialog(this, getString(R.string.share_hint), string, getString(R.string.agent_confirm), v -> {
        });
    }

    public void apiChange(View view) {
        // The boolean stored under AppEnvironment's API key picks which radio button starts
        // checked: true means release, false or absent means debug.
        boolean isRelease = PreferenceUtils.getBoolean(AppEnvironment.INSTANCE.getApiKey());
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View apiView = LayoutInflater.from(getBaseContext()).inflate(R.layout.api_setting_view, null, false);
        dialogBuilder.setView(apiView);
        RadioButton debugButton = apiView.findViewById(R.id.rb_debug);
        RadioButton releaseButton = apiView.findViewById(R.id.rb_release);
        if (isRelease) {
            releaseButton.setChecked(true);
        } else {
            debugButton.setChecked(true);
        }
        debugButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each radio click writes the flag at once; closing the dialog undoes nothing, and
                // the dialog has no confirm or cancel button.
                PreferenceUtils.putBoolean(AppEnvironment.INSTANCE.getApiKey(), false);
            }
        });
        releaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.putBoolean(AppEnvironment.INSTANCE.getApiKey(), true);
            }
        });

        dialogBuilder.show();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
