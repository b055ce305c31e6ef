/*
 * Runs a carrier one-click login through UMVerifyHelper and falls back to LoginV3Activity's code
 * or password pages. uMengConfig stores the activity, builds the token listener and helper, checks
 * the environment, starts the prefetch, installs the custom layout and UI config, then requests a
 * token, after which the SDK calls back into the nested listener classes. Those callbacks and the
 * view delegate read the object's shared activity, helper, loadingDialog and checked fields, so
 * uMengConfig must run before any of them. A token success is exchanged with the server on an IO
 * thread and handed to AppLoginHelper, while failures and exit codes end in quitLoginPage or the
 * SMS code page.
 */
package app.login.oneclick

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.util.Log
import android.view.View
import app.network.api.AppApi
import app.util.AppLoginHelper
import app.util.SessionUtils
import com.galveren.network.client.base.BaseResult
import com.dalmevio.tangshan.controller.login.LoginV3Activity
import com.dalmevio.tangshan.controller.login.threeLogin.ThreeActivity
import com.dalmevio.tangshan.model.bo.data.CheckJsonObject
import com.dalmevio.tangshan.model.dto.OneClickLoginDTO
import com.shaoxing.zzhf.R
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import com.base.android.util.JsonUtil
import com.galveren.basic_lib.utils.ActivityNavigator
import com.galveren.basic_lib.utils.DialogUtils
import com.galveren.basic_lib.utils.MapNavigationUtils
import com.galveren.basic_lib.utils.PreferenceUtils
import com.galveren.basic_lib.utils.ext.ColorResHelper
import com.galveren.basic_lib.utils.ToastUtils
import com.galveren.basic_lib.utils.ext.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Singleton that drives one one-click login session at a time. All session state lives here and
 * quitLoginPage resets it, while uMengConfig starts `checked` unchecked as the page starts.
 */
object LoginOneClickComponent : CoroutineScope by MainScope() {
    /**
     * Simple class name used as the log tag in the token and prefetch callbacks.
     */
    private val TAG = LoginOneClickComponent::class.java.simpleName

    /**
     * Compared against UMTokenRet.code in onTokenFailed; it is the only failure code that opens
     * the code page without the failure toast.
     */
    const val CODE_SDK_OUT_TIME = "600011"
    /**
     * The five 70000x codes make onTokenFailed quit the page with no fallback; CODE_LOGIN and
     * CODE_CHECK also carry the checkbox state to OneClickClickListener.
     */
    const val CODE_BACK = "700000"
    const val CODE_SWITCH = "700001"
    const val CODE_LOGIN = "700002"
    const val CODE_CHECK = "700003"
    const val CODE_TEXT = "700004"

    /**
     * Created in uMengConfig and cleared in quitLoginPage; most uses go through ?. so a callback
     * arriving after quitting does nothing with it.
     */
    private var umVerifyHelper: UMVerifyHelper? = null

    /**
     * Nested classes are not inner, so they reach this shared field through the object;
     * quitLoginPage sets it to null.
     */
    private var activity: Activity? = null
    /**
     * Shown at the start of uMengConfig and dismissed by the environment failure, the prefetch
     * result or the token result; quitLoginPage does not touch it.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Mirrors the SDK privacy checkbox; only click events with CODE_LOGIN or CODE_CHECK update it,
     * and it gates WeChat and QQ login in OneClickViewDelegate.
     */
    private var checked = false

    /**
     * Holds the listener handed to UMVerifyHelper.getInstance for the length of the session.
     */
    private var tokenListener: UMTokenResultListener? = null

    /**
     * Drops the stored activity and listener, closes the SDK page, removes both registered configs
     * and its loading view, then forgets the helper. The close button and onTokenFailed's exit
     * codes call it. The final cancel() cancels the object's MainScope job; the server call in
     * onTokenSuccess runs in GlobalScope and is not tied to it.
     */
    fun quitLoginPage() {
        activity = null
        tokenListener = null
        umVerifyHelper?.quitLoginPage()
        umVerifyHelper?.removeAuthRegisterXmlConfig()
        umVerifyHelper?.removeAuthRegisterViewConfig()
        umVerifyHelper?.hideLoginLoading()
        umVerifyHelper = null
        cancel()
    }

    /**
     * Steps run in order: reset login helper state, show loading, store the activity and reset
     * checked, create listener and helper, then check the environment. When the check fails the
     * method opens the SMS code page with FLAG_ACTIVITY_CLEAR_TOP and returns before any page
     * config or token request.
     */
    fun uMengConfig(activity: Activity) {
        AppLoginHelper.reset()
        loadingDialog = DialogUtils.showLoadingDialog(
            activity,
            activity.getString(R.string.com_loading)
        )
        this.activity = activity
        checked = false
        tokenListener = OneClickTokenListener(activity)
        // The listener must exist before this call because getInstance receives it; onTokenSuccess
        // and onTokenFailed later arrive on it.
        umVerifyHelper = UMVerifyHelper.getInstance(activity, tokenListener)
        umVerifyHelper!!.setAuthSDKInfo(
            "YOUR_UMVERIFY_AUTH_SDK_INFO"
        )
        if (!umVerifyHelper!!.checkEnvAvailable()) {
            loadingDialog?.dismiss()
            // Fall back to the SMS code login page
            val intent = Intent(activity, LoginV3Activity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("activity_type", "activity_login_code")
            activity.startActivity(intent)
            return
        }
        umVerifyHelper!!.setLoggerEnable(false)
        // The prefetch result goes to PreLoginResultListener, which either just dismisses the
        // loading dialog or also falls back to the code page.
        umVerifyHelper?.accelerateLoginPage(3000000, PreLoginResultListener(activity))
        // The layout and UI config are installed before getLoginToken is called.
        configLoginTokenPort()
        umVerifyHelper!!.getLoginToken(activity, 5000)
    }

    /**
     * Replaces any earlier custom layout and view config, registers layout_login_oneclick with
     * OneClickViewDelegate, sets the page look and installs the click listener. It reads activity
     * with !!, so it may run only after uMengConfig has stored one, as uMengConfig does.
     */
    private fun configLoginTokenPort() {
        umVerifyHelper?.removeAuthRegisterXmlConfig()
        umVerifyHelper?.removeAuthRegisterViewConfig()
        umVerifyHelper?.addAuthRegisterXmlConfig(
            UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_login_oneclick, OneClickViewDelegate()).build()
        )

        // Privacy state starts false with the checkbox shown, matching checked = false from
        // uMengConfig; the slogan formats the carrier name from carrierNameTrans, which is empty
        // for an unknown carrier.
        umVerifyHelper?.setAuthUIConfig(
            UMAuthUIConfig.Builder()
                .setAppPrivacyOne(
                    activity?.getString(R.string.login_oneclick_agreement),
                    AppApi.getHomeUrl()
                )
                .setAppPrivacyTwo(
                    activity?.getString(R.string.login_oneclick_privacy),
                    AppApi.getPrivacyAgreementUrl()
                )
                .setAppPrivacyColor(
                    ColorResHelper.getColor(activity!!, com.galveren.tim.R.color.color_99),
                    ColorResHelper.getColor(activity!!, com.galveren.tim.R.color.colorPrimary)
                )
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setLogBtnToastHidden(true)
                .setUncheckedImgPath("shape_selected_99")// 未选中时图片
                .setCheckedImgPath("ic_item_selected")//选中时图片
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)
                .setAuthPageActIn("bottom_in", "bottom_out")
                .setAuthPageActOut("bottom_in", "bottom_out")
                .setAppPrivacyColor(
                    ColorResHelper.getColor(activity!!, com.galveren.tim.R.color.color_99),
                    ColorResHelper.getColor(activity!!, com.galveren.tim.R.color.colorPrimary)
                )
                .setPrivacyTextSize(12)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setNumFieldOffsetY(196)
                .setNumberColor(ColorResHelper.getColor(activity!!, com.galveren.tim.R.color.color_33))
                .setNumberSize(30)
                .setSloganOffsetY(239)
                .setSloganText(
                    activity?.getString(
                        R.string.login_oneclick_verify,
                        carrierNameTrans(umVerifyHelper?.currentCarrierName)
                    )
                )
                .setSloganTextColor(ColorResHelper.getColor(activity!!, com.galveren.tim.R.color.color_99))
                .setSloganTextSize(12)
                .setPrivacyOffsetY(285)
                .setLogBtnOffsetY(365)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSize(18)
                .setLogoWidth(315)
                .setLogBtnHeight(47)
                .setLogBtnBackgroundPath("shape_button_green")
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSwitchAccHidden(true)
                .setNavHidden(true)
                .create()
        )

        // Click events from the SDK page, including checkbox toggles, reach OneClickClickListener,
        // which keeps checked in step.
        umVerifyHelper!!.setUIClickListener(OneClickClickListener())
    }

    /**
     * Maps the three carrier codes to display names, so "CTCC" yields 中国电信; null or any other
     * value gives an empty name.
     */
    private fun carrierNameTrans(name: String?): String = when (name) {
        "CMCC" -> "中国移动"
        "CUCC" -> "中国联通"
        "CTCC" -> "中国电信"
        else -> ""
    }

    /**
     * Keeps its own reference to the activity, so its toasts and intents still have a context
     * after quitLoginPage clears the shared field.
     */
    private class OneClickTokenListener(private val activity: Activity) : UMTokenResultListener {
        private fun showLoginFailed() {
            ToastUtils.showToast(
                activity,
                activity.getString(R.string.login_oneclick_fail)
            )
        }

        /**
         * Parses the SDK JSON into UMTokenRet; a parse failure or null result ends the callback
         * silently, and code "600001" also returns, so only other codes reach the server. The
         * request runs on Dispatchers.IO in GlobalScope: success passes token, newUser, phone and
         * userId to AppLoginHelper.loginByToken, while an error hides the SDK loading and shows
         * the failure toast on the UI thread.
         */
        override fun onTokenSuccess(ret: String) {
            loadingDialog?.dismiss()
            val result = try {
                JsonUtil.fromJson(ret, UMTokenRet::class.java)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            } ?: return
            if (result.code == "600001") { return }
            val token = result.token
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    // The DTO carries the Android ID, the SDK token and the stored channel
                    // preference.
                    when (val data = OneClickLoginRepository().login(
                            OneClickLoginDTO(
                                SessionUtils.getAndroidId(activity),
                                token,
                                PreferenceUtils.getString("channel")
                            )
                        )) {
                        is BaseResult.Success -> {
                            AppLoginHelper.loginByToken(data.data?.token, data.data?.newUser, data.data?.phone, data.data?.userId)
                        }
                        is BaseResult.Error -> {
                            umVerifyHelper?.hideLoginLoading()
                            activity.runOnUiThread {
                                ToastUtils.showToast(
                                    activity,
                                    activity.getString(R.string.login_oneclick_fail)
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Any failure first dismisses the dialog, and an unparseable body stops there. The five
         * 70000x codes quit the page and return. Other codes hide the SDK loading and, unless
         * LoginV3Activity is in front, open its code page, with the failure toast skipped only for
         * CODE_SDK_OUT_TIME. For example "600011" opens the page with no toast, while "700002"
         * only quits.
         */
        override fun onTokenFailed(ret: String) {
            loadingDialog?.dismiss()
            Log.d(TAG, "onTokenFailed: $ret")
            var tokenRet: UMTokenRet? = null
            try {
                tokenRet = JsonUtil.fromJson(ret, UMTokenRet::class.java)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            tokenRet?.let {
                when (it.code) {
                    CODE_BACK, CODE_SWITCH, CODE_LOGIN, CODE_CHECK, CODE_TEXT -> {
                        quitLoginPage()
                        return
                    }
                }
                // 隐藏登录加载动画
                umVerifyHelper?.hideLoginLoading()
                // Compared by simple class name so a fallback while the code page is already
                // showing does not start another copy.
                if (ActivityNavigator.getInstance().getCurrentActivity().javaClass.simpleName != "LoginV3Activity") {
                    val intent = Intent(activity, LoginV3Activity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra("activity_type", "activity_login_code")
                    activity.startActivity(intent)
                    if (it.code != CODE_SDK_OUT_TIME) {
                        activity.runOnUiThread { showLoginFailed() }
                    }
                }
            }
        }
    }

    /**
     * Handles the accelerateLoginPage prefetch: success only dismisses the dialog, and failure
     * also opens the SMS code page unless LoginV3Activity is current, with no toast.
     */
    private class PreLoginResultListener(private val activity: Activity) : UMPreLoginResultListener {
        override fun onTokenSuccess(vendor: String) {
            Log.d(TAG, "预取号码成功")
            loadingDialog?.dismiss()
        }

        override fun onTokenFailed(vendor: String, ret: String) {
            Log.d(TAG, "预取号码失败")
            loadingDialog?.dismiss()
            if (ActivityNavigator.getInstance().getCurrentActivity().javaClass.simpleName != "LoginV3Activity") {
                val intent = Intent(activity, LoginV3Activity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("activity_type", "activity_login_code")
                activity.startActivity(intent)
            }
        }

    }

    /**
     * Only CODE_LOGIN and CODE_CHECK with a JSON body are parsed, and isChecked overwrites
     * checked. Pressing login while unchecked shows the privacy hint on the UI thread.
     */
    private class OneClickClickListener : UMAuthUIControlClickListener {
        /**
         * Uses activity with !!; onClick calls it only through activity?.runOnUiThread, which
         * skips it when activity is null.
         */
        private fun showPrivacyTip() {
            ToastUtils.showToast(
                activity!!,
                activity!!.getString(R.string.read_privacy_one_click)
            )
        }

        override fun onClick(code: String?, context: Context?, jsonObjectStr: String?) {
            if (jsonObjectStr != null && (code == CODE_LOGIN || code == CODE_CHECK)) {
                val result = JsonUtil.fromJson(jsonObjectStr, CheckJsonObject::class.java)
                checked = result.isChecked
                if (code == CODE_LOGIN && !checked) {
                    activity?.runOnUiThread { showPrivacyTip() }
                }
            }
        }
    }

    /**
     * WeChat and QQ buttons show only when that app is installed, and the divider and other-way
     * label only when both are; with a null activity the visibility step is skipped. Close, code,
     * password, WeChat and QQ buttons are then wired to the handlers below.
     */
    private class OneClickViewDelegate : UMAbstractPnsViewDelegate() {
        override fun onViewCreated(view: View) {
            activity?.let {
                val installedWechat = MapNavigationUtils.isWeChatInstalled(it)
                val installedQq = MapNavigationUtils.isQqInstalled(it)
                findViewById(R.id.wxLogin).setVisible(installedWechat)
                findViewById(R.id.qqLogin).setVisible(installedQq)
                findViewById(R.id.gLine).setVisible(installedWechat && installedQq)
                findViewById(R.id.otherWay).setVisible(installedWechat && installedQq)
            }
            findViewById(R.id.btn_close).setOnClickListener {
                onBackClicked(it)
            }
            findViewById(R.id.codeLogin).setOnClickListener {
                openCodeLogin(it)
            }
            findViewById(R.id.accountLogin).setOnClickListener {
                openPasswordLogin(it)
            }
            findViewById(R.id.wxLogin).setOnClickListener {
                onWxLoginClick(it)
            }
            findViewById(R.id.qqLogin).setOnClickListener {
                onQqLoginClick(it)
            }
        }

        /**
         * Closing ends the whole session through quitLoginPage.
         */
        private fun onBackClicked(view: View) {
            quitLoginPage()
        }

        /**
         * Opens the code page without FLAG_ACTIVITY_CLEAR_TOP and does not call quitLoginPage,
         * unlike the fallback paths.
         */
        private fun openCodeLogin(view: View) {
            activity?.let {
                val intent = Intent(it, LoginV3Activity::class.java)
                intent.putExtra("activity_type", "activity_login_code")
                it.startActivity(intent)
            }
        }

        /**
         * Same as openCodeLogin but with activity_login_pass as the page type.
         */
        private fun openPasswordLogin(view: View) {
            activity?.let {
                val intent = Intent(it, LoginV3Activity::class.java)
                intent.putExtra("activity_type", "activity_login_pass")
                it.startActivity(intent)
            }
        }

        /**
         * Third-party login is blocked until checked is true, which only OneClickClickListener
         * sets; ThreeActivity.start receives 1 here and 2 for QQ.
         */
        private fun onWxLoginClick(view: View) {
            if (!checked) {
                activity?.runOnUiThread { showPrivacyTipForWx() }
            } else {
                ThreeActivity.start(1)
            }
        }

        /**
         * Reached through runOnUiThread only after activity was non-null; the inner let checks
         * again before the toast.
         */
        private fun showPrivacyTipForWx() {
            activity?.let {
                ToastUtils.showToast(
                    it,
                    activity!!.getString(R.string.read_privacy_one_click)
                )
            }
        }

        /**
         * Same gate as onWxLoginClick, passing 2 to ThreeActivity.start.
         */
        private fun onQqLoginClick(view: View) {
            if (!checked) {
                activity?.runOnUiThread { showPrivacyTipForQq() }
            } else {
                ThreeActivity.start(2)
            }
        }

        /**
         * Identical to showPrivacyTipForWx; both show read_privacy_one_click.
         */
        private fun showPrivacyTipForQq() {
            activity?.let {
                ToastUtils.showToast(
                    it,
                    activity!!.getString(R.string.read_privacy_one_click)
                )
            }
        }
    }
}
