/*
 * Drives the change-password form. Text callbacks store the code and the password, and
 * switchPlaintext toggles password visibility. sendCode asks MineService to send a code to mobile.
 * submit checks the input first and then sends phone, code and password together. Each change is
 * published as a new UiState that carries only that change.
 */
package com.dalmevio.tangshan.controller.mine.setting_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galveren.basic_lib.base.BaseViewModel
import app.api.MineService
import app.network.ServiceLocator
import app.network.request
import com.galveren.basic_lib.utils.ToastUtils

/**
 * 修改密码:给 mobile 发短信验证码,验证码与 6-16 位新密码一起提交
 */
class ModifyPasswordViewModel : BaseViewModel() {

    data class UiState(
        val showSubmitLoading: Boolean = false,
        val isPasswordPlaintext: Boolean? = null,
        val isInCodeSending: Boolean = false,
        val isSubmitSucceed: Boolean? = null,
        val errorModifyPassword: String? = null
    )

    val mobile = MutableLiveData<String>()

    private val state = MutableLiveData<UiState>()

    val uiState: LiveData<UiState> = state

    /**
     * Written only by onCodeChanged and onPasswordChanged and never observed, so submit reads the
     * latest typed values.
     */
    private var code = ""

    private var password = ""

    private var plaintext = false

    fun onCodeChanged(text: CharSequence) {
        code = text.toString()
    }

    fun onPasswordChanged(text: CharSequence) {
        password = text.toString()
    }

    fun switchPlaintext() {
        plaintext = !plaintext
        state.value = UiState(isPasswordPlaintext = plaintext)
    }

    fun sendCode() {
        ServiceLocator.create(MineService::class.java).sendCode(mapOf("phone" to mobile.value.orEmpty()))
            .request { state.value = UiState(isInCodeSending = true) }
    }

    fun submit() {
        if (code.isEmpty()) {
            ToastUtils.show("请输入验证码")
            return
        }
        // The length check is inclusive: 6 and 16 characters pass, while 5 and 17 fail.
        if (password.length !in 6..16) {
            ToastUtils.show("请输入6-16位密码")
            return
        }
        // Published before the request so that the page can show loading while the request runs.
        state.value = UiState(showSubmitLoading = true)
        ServiceLocator.create(MineService::class.java)
            .modifyPassword(mapOf("phone" to mobile.value.orEmpty(), "code" to code, "password" to password))
            .request({ state.value = UiState(errorModifyPassword = it) }) {
                state.value = UiState(isSubmitSucceed = true)
            }
    }
}
