/*
 * Gates entry to MainActivity behind a one-time consent dialog. initView reads the
 * "launch_privacy" preference and, until it is set, shows a non-cancelable dialog whose text
 * carries two tinted, clickable spans that open web pages. Agreeing stores the flag and calls
 * goMain. Declining swaps to a confirm dialog whose listeners either reshow privacyDialog or call
 * goMain. Both dialogs are created lazily on first use, and privacyDialog and goMain are internal
 * so those listener classes can reach them.
 */
package com.dalmevio.tangshan.controller

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.galveren.basic_lib.base.BaseVMActivity
import com.galveren.basic_lib.base.BaseViewModel
import com.galveren.basic_lib.utils.DialogUtils
import com.galveren.basic_lib.utils.ext.ColorResHelper
import com.galveren.basic_lib.utils.PreferenceUtils
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.controller.webview.WebViewActivity
import com.dalmevio.tangshan.model.bo.data.WebViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * 隐私政策
 */
class PrivacyActivity : BaseVMActivity<BaseViewModel, ViewDataBinding>(false), CoroutineScope by MainScope() {

    override fun getLayoutId() = R.layout.activity_tripartite_accredit
    override fun initData(bundle: Bundle?) = Unit
    override fun initView() {
        // Only the agree button writes this flag as true, so every launch shows the dialog until
        // the user agrees.
        val isShowed = PreferenceUtils.getBoolean("launch_privacy")
        if (!isShowed) {
            //显示隐私政策弹窗
            val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_main_privacy, null)
            val content = contentView.findViewById<TextView>(R.id.tvContent)
            // The span offsets below are hard-coded character indexes into this string resource.
            // The text must be at least 83 characters long, because setSpan throws when an end
            // index exceeds the length, and any wording change must move the offsets.
            val msg = SpannableString(getString(R.string.main_launch_privacy))
            //用户协议板块 68 - 76
            msg.setSpan(
                ForegroundColorSpan(
                    ColorResHelper.getColor(this, R.color.colorGreen)
                ), 68, 76, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            val url = "https://portal.example/home.html#/"
            // This span is clickable over the same characters 68 to 75 as the tint. It opens the
            // agreement page in WebViewActivity with a localized title.
            msg.setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    WebViewActivity.startToWebView(
                        this@PrivacyActivity, WebViewData(
                            url,
                            getString(R.string.mine_user_agreement)
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Keeps the green tint but removes the default link underline.
                    ds.isUnderlineText = false
                }
            }, 68, 76, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // The second link covers characters 77 to 82, which leaves index 76 between the two
            // spans unstyled.
            msg.setSpan(
                ForegroundColorSpan(ColorResHelper.getColor(this, R.color.colorGreen)),
                77,
                83,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val privacyUrl = "https://portal.example/home.html#/privacyAgreement"
            msg.setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    WebViewActivity.startToWebView(
                        this@PrivacyActivity, WebViewData(
                            privacyUrl,
                            getString(R.string.mine_privacy_policy)
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false

                }
            }, 77, 83, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // A transparent highlight hides the background that LinkMovementMethod draws on a
            // pressed span.
            content.highlightColor = resources.getColor(android.R.color.transparent);
            // Without this movement method, the ClickableSpans would not receive taps.
            content.movementMethod = LinkMovementMethod.getInstance()
            content.text = msg

            contentView.findViewById<TextView>(R.id.tvAgree)
                .setOnClickListener {
                    privacyDialog.dismiss()
                    // Referencing mPrivacyConfirmDialog here creates it lazily, even if it was
                    // never shown.
                    mPrivacyConfirmDialog.dismiss()

                    // Storing the flag before navigating sends later launches straight to the else
                    // branch.
                    PreferenceUtils.putBoolean(
                        "launch_privacy",
                        true
                    )

                    runOnUiThread { goMain() }
                }
            contentView.findViewById<TextView>(R.id.tvNotAgree)
                .setOnClickListener {
                    privacyDialog.dismiss()
                    // The confirm dialog ignores back presses and outside taps, so the user must
                    // choose one of its buttons.
                    mPrivacyConfirmDialog.setCanceledOnTouchOutside(false)
                    mPrivacyConfirmDialog.setCancelable(false)
                    mPrivacyConfirmDialog.show()
                }
            // The dialog cannot be cancelled, so only tvAgree or tvNotAgree closes it.
            privacyDialog.setContentView(contentView)
            privacyDialog.setCanceledOnTouchOutside(false)
            privacyDialog.setCancelable(false)
            privacyDialog.show()
        } else {
            goMain()
        }
    }

    /**
     * finish removes this activity, so pressing back in MainActivity does not return here.
     */
    internal fun goMain() {
        startActivity(Intent(this@PrivacyActivity, MainActivity::class.java))
        finish()
    }

    internal val privacyDialog: Dialog by lazy {
        Dialog(this@PrivacyActivity, R.style.IOSDialog)
    }
    override fun initListener() = Unit

    private val mainRepository by lazy { MainRepository() }

    /**
     * Both listeners receive this activity so they can reach privacyDialog and goMain.
     */
    private val mPrivacyConfirmDialog: Dialog by lazy {
        DialogUtils.createIosDialog(
            this@PrivacyActivity,
            "同意隐私声明政策才能继续使用",
            "若您不同意本隐私声明政策，很遗憾我们将无法为您提供服务",
            "再次查看",
            "仍不同意",
            PrivacyAgreeListener(this),
            PrivacyDisagreeListener(this)
        )
    }

    override fun startObserve() = Unit
    override fun viewModelClass() = BaseViewModel::class.java
}
