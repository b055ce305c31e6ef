/*
 * Stores login state in preferences and signs the user into chat. reset clears that state before a
 * new login. loginByToken saves the credentials, logs into chat and marks the user as logged in.
 */
package app.util

import android.os.Handler
import android.os.Looper
import app.login.oneclick.LoginOneClickComponent
import app.shortcut.PrefKeys
import com.galveren.basic_lib.utils.PreferenceUtils
import com.tencent.imsdk.v2.V2TIMManager

/**
 * 登录状态:token、是否登录、是否新用户,登录的手机号与用户 id
 */
object AppLoginHelper {

    /**
     * 开始新的登录前清除上次的登录状态
     */
    @JvmStatic
    fun reset() {
        PreferenceUtils.put("token", null)
        PreferenceUtils.putBoolean("login", false)
    }

    /**
     * 保存服务端返回的登录凭证、手机号与用户 id,登录聊天,关闭一键登录页;
     * "login" 最后置为 true,等待登录的操作执行时这些都已保存
     */
    @JvmStatic
    fun loginByToken(token: String?, newUser: Boolean?, phone: String?, userId: String?) {
        PreferenceUtils.put("token", token)
        PreferenceUtils.put(PrefKeys.PHONE, phone)
        PreferenceUtils.put(PrefKeys.USER_ID, userId)
        // loginIm reads the user id back from preferences, so it must come after the saves above.
        loginIm()
        PreferenceUtils.putBoolean("login", true)
        // Posted to the main looper, so this method can be called from any thread.
        Handler(Looper.getMainLooper()).post { LoginOneClickComponent.quitLoginPage() }
    }

    /**
     * 以 "shaoxing_" + 用户 id 登录聊天(经纪人同样以 "shaoxing_" + id 称呼)
     */
    @JvmStatic
    fun loginIm() {
        V2TIMManager.getInstance().login("shaoxing_" + PreferenceUtils.getString(PrefKeys.USER_ID))
    }
}
