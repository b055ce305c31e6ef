/*
 * Handles setting a new password. Each edit checks whether the password has 6 to 16 characters and
 * publishes the result as isEnableSaveButtonColor. switchPlaintext toggles visibility.
 * saveNewPassword sends the password to MineService only when the check passes.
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
 * 设置新密码:6-16 位时可保存
 */
class SettingPasswordViewModel : BaseViewModel() {

    data class UiState(
        val isPasswordPlaintext: Boolean? = null,
        val isEnableSaveButtonColor: Boolean? = null,
        val succeedSetNewPassword: Boolean? = null
    )

    private val state = MutableLiveData<UiState>()

    val uiState: LiveData<UiState> = state

    private var password = ""

    private var plaintext = false

    /**
     * For example, a 6-character password gives true and a 17-character password gives false.
     */
    private fun isReady() = password.length in 6..16

    fun onPasswordChanged(text: CharSequence) {
        password = text.toString()
        state.value = UiState(isEnableSaveButtonColor = isReady())
    }

    fun switchPlaintext() {
        plaintext = !plaintext
        state.value = UiState(isPasswordPlaintext = plaintext)
    }

    fun saveNewPassword() {
        // Repeats the length check because the save action can be called whatever colour the
        // button shows.
        if (!isReady()) {
            ToastUtils.show("请输入6-16位密码")
            return
        }
        ServiceLocator.create(MineService::class.java).setPassword(mapOf("password" to password))
            .request { state.value = UiState(succeedSetNewPassword = true) }
    }
}
