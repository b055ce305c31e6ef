/*
 * Lets the user set a new password, with a save text in the title bar that calls the ViewModel's
 * saveNewPassword. startObserve turns each uiState into UI changes: it switches password masking
 * and the eye icon, and recolours the save text. When a save succeeds it shows a toast and closes
 * the screen.
 */
package com.dalmevio.tangshan.controller.mine.setting_password

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.galveren.basic_lib.base.BaseVMActivity
import com.galveren.basic_lib.utils.ext.ColorResHelper
import com.galveren.basic_lib.utils.ext.showToast
import com.dalmevio.tangshan.R
import app.databinding.ActivitySettingPasswordBinding
import com.galveren.basic_lib.utils.ext.bindSrcCacheInvalid

/**
 *
 * <p>
 * 设置新密码
 *
 */
class SettingPasswordActivity : BaseVMActivity<SettingPasswordViewModel, ActivitySettingPasswordBinding>(false, false) {

    override fun initData(bundle: Bundle?) {
        setTitleText(R.string.mine_setting_password)
        setRightText(getString(R.string.mine_house_save))
        setTitleBarColor(ColorResHelper.getColor(this, R.color.white))
        setBackNormal(false)
        // The save text starts grey (color_99) and changes colour only when the ViewModel reports
        // isEnableSaveButtonColor.
        setRightTextColor(ColorResHelper.getColor(this, R.color.color_99))
        // The click always calls saveNewPassword, whatever its colour; the colour changes only how
        // it looks.
        setRightTextClick(View.OnClickListener {
            // 保存
            getViewModel().saveNewPassword()
        })
    }

    override fun initView() {
        // 绑定 ViewModel
        mBinding.viewModel = getViewModel()
    }

    override fun startObserve() {
        getViewModel().uiState.observe(this) { state ->
            state.isPasswordPlaintext?.let {
                // True shows the new password as plain text, and false masks it; the eye icon
                // follows the same choice.
                if (it) {
                    // 显示明文
                    mBinding.etNewPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    mBinding.kvIvEye.bindSrcCacheInvalid(this@SettingPasswordActivity, R.drawable.ic_eye_open)
                } else {
                    mBinding.etNewPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    mBinding.kvIvEye.bindSrcCacheInvalid(this@SettingPasswordActivity, R.drawable.ic_eye_close)
                }
            }

            // 是否改变保存按钮颜色
            state.isEnableSaveButtonColor?.let {
                // True switches the text to color_33, and false sets it back to the grey color_99.
                setRightTextColor(ColorResHelper.getColor(this@SettingPasswordActivity, if (it) R.color.color_33 else R.color.color_99))
            }

            // 保存成功
            state.succeedSetNewPassword?.let {
                // A false value is ignored; only true shows the success toast and closes the
                // activity.
                if (it) {
                    showToast(getString(R.string.mine_setting_password_succeed), icon = R.drawable.ic_toast_succeed)
                    finish()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_setting_password

    override fun viewModelClass(): Class<SettingPasswordViewModel> = SettingPasswordViewModel::class.java
}
