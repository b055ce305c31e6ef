package app.util

import android.os.Handler
import android.os.Looper
import app.login.oneclick.LoginOneClickComponent
import com.galveren.basic_lib.utils.PreferenceUtils

/**
 * 登录状态:token、是否登录、是否新用户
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
     * 保存服务端返回的登录凭证,关闭一键登录页
     */
    @JvmStatic
    fun loginByToken(token: String?, newUser: Boolean?) {
        PreferenceUtils.put("token", token)
        PreferenceUtils.putBoolean("login", true)
        Handler(Looper.getMainLooper()).post { LoginOneClickComponent.quitLoginPage() }
    }
}
