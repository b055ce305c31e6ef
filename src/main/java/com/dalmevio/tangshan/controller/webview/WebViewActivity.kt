/*
 * Shows a web page in a WebView, configured by a serialized WebViewData from the launch intent,
 * and gives the page's JavaScript a set of callbacks under the name "Android". The companion
 * launchers put the data and optional extras into the intent, and one of them sets a shared token
 * flag. init then reads these values, sets up the title bar or a loading dialog, loads the URL
 * (with a token query when the flag is set), installs the chrome client and registers the bridge.
 * The bridge methods toggle the title bar, navigate, log in and reload, open a chat or share to
 * WeChat. For the VR page, onResume, onRestart and onStop time each visit and report it through
 * VrTracker.
 */
package com.dalmevio.tangshan.controller.webview

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView
import com.dalmevio.tangshan.databinding.ActivityWebviewBinding
import app.login.oneclick.DelayedRunner
import app.share.ShareCallback
import app.tracking.VrTracker
import app.webview.ProgressWebChromeClient
import com.dalmevio.tangshan.controller.house.house_detail.HouseNewDetailActivity
import com.dalmevio.tangshan.model.bo.data.HouseDetailNew
import com.dalmevio.tangshan.model.bo.data.WebViewData
import com.dalmevio.tangshan.model.vo.h5.JobShared
import com.shaoxing.zzhf.R
import com.tencent.qcloud.tim.uikit.utils.TimSendUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import com.galveren.basic_lib.utils.ActivityNavigator
import com.galveren.basic_lib.utils.DialogUtils
import com.galveren.basic_lib.utils.PreferenceUtils
import com.base.android.util.JsonUtil
import com.base.android.util.StringUtils
import kotlin.jvm.JvmStatic
import java.util.Date

/*
 * webview 页面
 *
 * @see BaseWebViewActivity
 */
class WebViewActivity : BaseWebViewActivity<ActivityWebviewBinding>() {

    /**
     * Created only when the page hides its title bar, and handed to the chrome client; otherwise
     * it stays null.
     */
    private var dialog: android.app.Dialog? = null
    private var houseId: String? = null
    /**
     * Set in onResume and read in onStop, so each report covers one visible period of the VR page.
     */
    private var currentDate: Date? = null
    /**
     * Never reset once set, so every stop report after the first restart carries true.
     */
    private var isReStart: Boolean = false
    private var pageSource: String? = null

    companion object {

        const val WEB_VIEW_DATA = "webViewData"
        /**
         * Shared by all instances: the next init reads it once and resets it to false, so it
         * affects only the next page that opens.
         */
        var mIsToken: Boolean? = false

        @JvmStatic
        fun startToWebView(context: Context?, data: WebViewData?, isToken: Boolean = false) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(WEB_VIEW_DATA, data)
            mIsToken = isToken
            ActivityNavigator.getInstance().startActivity(WebViewActivity::class.java, intent)
        }

        @JvmStatic
        fun startToWebView(context: Context?, data: WebViewData?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(WEB_VIEW_DATA, data)
            ActivityNavigator.getInstance().startActivity(WebViewActivity::class.java, intent)
        }

        @JvmStatic
        fun startToWebView(context: Context?, data: WebViewData?, houseId: String? = null, pageSource: String? = "") {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(WEB_VIEW_DATA, data)
            intent.putExtra("houseId", houseId)
            intent.putExtra("pageSource", pageSource)
            ActivityNavigator.getInstance().startActivity(WebViewActivity::class.java, intent)
        }
    }

    private var webViewData: WebViewData? = null
    override fun init() {
        // The extra is required, because a missing one makes the cast of null to a non-null type
        // throw.
        webViewData = intent.getSerializableExtra(WEB_VIEW_DATA) as WebViewData
        houseId = intent.getStringExtra("houseId")
        pageSource = intent.getStringExtra("pageSource")
        // When there is no title bar, the progress bar is hidden too, and a loading dialog shows
        // progress instead.
        if (!webViewData!!.isTitle) {
            binding.titleBar.titleLayout.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            dialog = DialogUtils.showLoadingDialog(this, getString(com.dalmevio.tangshan.R.string.com_loading))
        }

        val webView = binding.webView
        binding.titleBar.ivBack.setOnClickListener { v -> goBackOrFinish(webView, v) }
        binding.titleBar.ivClose.setOnClickListener { v -> closeActivity(v) }
        binding.titleBar.tvTitle.text = webViewData!!.title


        //如果存在token
        if (mIsToken==true) {
            val token: String = PreferenceUtils.getString("token")
            webView.loadUrl(webViewData!!.url + "?dataSources=1&token=${token}&terminal=app-android")
        } else {
            webView.loadUrl(webViewData!!.url)
        }
        mIsToken = false

        setChromeClient(ProgressWebChromeClient(this, binding.progressBar, dialog, webViewData!!.isTitle))
        // Exposes each @JavascriptInterface method to the page as window.Android.
        webView.addJavascriptInterface(this, "Android")

    }

    @JavascriptInterface
    fun showTitleBar(title: String) {
        // Bridge calls come in on a WebView background thread, so the view change is posted to the
        // UI thread.
        runOnUiThread { showTitleBarOnUi(title) }
    }

    private fun showTitleBarOnUi(title: String) {
        binding.titleBar.titleLayout.visibility = View.VISIBLE
        binding.titleBar.titleLayout.findViewById<TextView>(R.id.tvTitle).text = title
    }

    override fun onRestart() {
        super.onRestart()
        isReStart = true
    }

    override fun onResume() {
        super.onResume()
        // VR timing is chosen only by an exact match on the title string.
        if(webViewData?.title == "VR看房"){
            currentDate = Date(System.currentTimeMillis())
        }
    }

    override fun onStop() {
        if(webViewData?.title == "VR看房"){
            VrTracker.track(this, currentDate, 9, houseId, isReStart, pageSource)
        }
        super.onStop()
    }



    @JavascriptInterface
    fun hideTitleBar() {
        runOnUiThread { hideTitleBarOnUi() }
    }

    private fun hideTitleBarOnUi() {
        binding.titleBar.titleLayout.visibility = View.GONE
    }

    @JavascriptInterface
    fun goBack(type: String?) {
        if (type == "performance") {
            finish()
        } else if (type == "mine") {
            ActivityNavigator.getInstance().switchTab(2)
        }
    }

    @JavascriptInterface
    fun goNewDetails(houseId: String?, communityId: String?, community: String?) {
        // A communityId that is not numeric becomes null, and the detail page gets an empty source
        // string.
        HouseNewDetailActivity.startToHouseDetail(HouseDetailNew(houseId, communityId?.toIntOrNull(), community), "")
    }

    @JavascriptInterface
    fun goLogin() {
        // Once login completes, the page reloads with the new token appended.
        DelayedRunner.runAfterLogin(this) { loadUrlWithToken() }
    }

    /**
     *
     * 拼接token 重新加载
     */
    private fun loadUrlWithToken() {
        val token: String = PreferenceUtils.getString("token")
        binding.webView.loadUrl(webViewData!!.url + "?dataSources=1&token=${token}&terminal=app-android")
    }

    @JavascriptInterface
    fun goChat(nickName: String?, account: String?) {
        TimSendUtil.sendChat(nickName, account, null, null)
    }

    /**
     * Back walks through the WebView history first, and finishes the activity only when there is
     * nothing left.
     */
    private fun goBackOrFinish(webView: WebView, v: View) {
        // 如果webView有历史页, 可以浏览, 否则退出
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }

    }

    private fun closeActivity(v: View) {
        finish()
    }

    override fun initListeners() {}

    override fun getWebView(): WebView {
        return binding.webView
    }

    override fun getLayoutId(): Int {
        return com.dalmevio.tangshan.R.layout.activity_webview
    }


    @JavascriptInterface
    fun share(arg: String) {
        // A staffId of 0 means no staff, so the URL stays as it is; otherwise id 5 turns "a" into
        // "a/5".
        val job = JsonUtil.fromJson(arg, JobShared::class.java)
        val id = PreferenceUtils.getInt("staffId")
        if (id != 0) {
            job.url = job.url + "/" + id
        }
        val web = UMWeb(job.url)
        web.title = job.title
        web.setThumb(UMImage(this, com.dalmevio.tangshan.R.drawable.ic_login_white))  //缩略图
        web.description = job.desc
        // The callback is only constructed here, and each of its overrides sends the same web card
        // to a WeChat chat or to moments.
        object : ShareCallback(this) {
            override fun onWeixinClick() {
                ShareAction(this@WebViewActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share()
            }

            override fun onWeixinCircleClick() {
                ShareAction(this@WebViewActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share()
            }
        }
    }


    @JavascriptInterface
    fun shareMini(arg: String) {
        val job = JsonUtil.fromJson(arg, JobShared::class.java)
        val umMin = UMMin(job.url)
        var umImage: UMImage?
        umImage = if (StringUtils.isEmpty(job.img)) {
            UMImage(this, com.dalmevio.tangshan.R.drawable.ic_login_white)
        } else {
            UMImage(this, job.img)
        }
        umMin.setThumb(umImage) //小程序消息封面图片
        umMin.title = job.title
        umMin.description = job.desc
        // The same job.url is used as both the mini-program page path and the fallback web URL.
        umMin.path = job.url //小程序页面路径
        umMin.userName = "YOUR_MINI_PROGRAM_ID" //小程序新建时分配的原始ID值
        // Unlike share, this goes straight to a WeChat chat, with no choice of target.
        ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).share()
    }
}
