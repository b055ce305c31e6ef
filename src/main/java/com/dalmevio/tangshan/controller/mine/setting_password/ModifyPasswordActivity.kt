/*
 * Lets the user change their password for a phone number passed in through the intent, and keeps
 * the screen in step with the ViewModel's uiState. initView stores the phone in the ViewModel's
 * mobile. Each state emitted after that is checked field by field in startObserve. That covers the
 * loading dialog, the eye icon with password masking, and the send-code button with its 60-second
 * countdown. On success it closes the dialog, shows a toast and finishes; on failure it only
 * closes the dialog. onDestroy cancels the timer.
 */
package com.dalmevio.tangshan.controller.mine.setting_password

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.galveren.basic_lib.base.BaseVMActivity
import com.galveren.basic_lib.utils.DialogUtils
import com.galveren.basic_lib.utils.ext.ColorResHelper
import com.galveren.basic_lib.utils.ext.showToast
import com.dalmevio.tangshan.R
import app.databinding.ActivityModifyPasswordBinding
import com.galveren.basic_lib.utils.ext.bindSrcCacheInvalid

/**
 *
 * <p>
 * 设置新密码页面
 *
 */
class ModifyPasswordActivity : BaseVMActivity<ModifyPasswordViewModel, ActivityModifyPasswordBinding>(false, false) {

    companion object {
        // 手机号的 Intent 参数键
        const val PHONE = "phone"
    }

    /**
     * Kept so the success and failure branches can dismiss it; it stays null until a state with
     * showSubmitLoading arrives.
     */
    private var mDialog: Dialog? = null

    // 倒计时
    private var mCodeTimer: CountDownTimer? = null

    override fun initData(bundle: Bundle?) {
        setTitleText(R.string.mine_change_password)
        setTitleBarColor(ColorResHelper.getColor(this, R.color.white))
        setBackNormal(false)
    }

    override fun initView() {
        // 绑定 ViewModel
        mBinding.viewModel = getViewModel()
        // 获取手机号
        getViewModel().mobile.setValue(intent.getStringExtra(PHONE))
    }

    override fun startObserve() {
        // Nullable fields are skipped when null, so a single state can drive several of these UI
        // changes at once.
        getViewModel().uiState.observe(this) { state ->
            if (state.showSubmitLoading) {
                // 展示正在提交的loading
                mDialog = DialogUtils.showLoadingDialog(this@ModifyPasswordActivity, getString(R.string.login_dialog_ing))
            }

            // 更改明文、密文图标
            state.isPasswordPlaintext?.let {
                // True shows the password as plain text through HideReturnsTransformationMethod;
                // false masks it again.
                if (it) {
                    mBinding.ivEye.bindSrcCacheInvalid(this@ModifyPasswordActivity, R.drawable.ic_eye_open)
                    mBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    mBinding.ivEye.bindSrcCacheInvalid(this@ModifyPasswordActivity, R.drawable.ic_eye_close)
                    mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }

            // 正在重发中
            if (state.isInCodeSending) {
                // The button stays disabled until onFinish enables it again, which blocks repeated
                // code requests during the countdown.
                mBinding.tvSendCode.isEnabled = false
                mBinding.tvSendCode.setTextColor(ColorResHelper.getColor(this@ModifyPasswordActivity, R.color.colorGray_6))
                // The timer is built only on the first send; later sends reuse the same object.
                if (null == mCodeTimer) {
                    // Runs for 60,000 ms in total and ticks every 1,000 ms.
                    mCodeTimer = object : CountDownTimer(1000 * 60L, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Integer division turns the remaining milliseconds into whole
                            // seconds, so 59,500 ms shows as 59.
                            mBinding.tvSendCode.text = getString(R.string.login_countdown, millisUntilFinished / 1000)
                        }

                        // When the countdown ends, the button gets its green colour and resend
                        // text back and can be tapped again.
                        override fun onFinish() {
                            mBinding.tvSendCode.setTextColor(ColorResHelper.getColor(this@ModifyPasswordActivity, R.color.colorGreen))
                            mBinding.tvSendCode.setText(R.string.login_resend)
                            mBinding.tvSendCode.isEnabled = true
                        }
                    }.apply {
                        start()
                    }
                } else {
                    // start() measures the end time from now, so the reused timer counts down from
                    // the full 60 seconds again.
                    mCodeTimer?.let {
                        it.start()
                    }
                }
            }

            // 修改密码成功
            state.isSubmitSucceed?.let {
                // Any non-null value takes this path, whether it is true or false.
                mDialog?.dismiss()
                // 成功 toast
                showToast(getString(R.string.mine_password_change_succeed), icon = R.drawable.ic_toast_succeed)
                finish()
            }

            // 修改密码失败
            state.errorModifyPassword?.let {
                // Only the dialog closes here, so the activity stays open and the user can try
                // again.
                mDialog?.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it makes no further updates to the views of a destroyed activity.
        mCodeTimer?.cancel()
    }

    override fun getLayoutId(): Int = R.layout.activity_modify_password

    override fun viewModelClass(): Class<ModifyPasswordViewModel> = ModifyPasswordViewModel::class.java
}
