/*
 * Opens a URL in a plain WebView that fills the screen. startToWebView starts the activity with
 * the URL under the "url" extra, and onCreate then loads that URL.
 */
package com.dalmevio.tangshan.controller.mine.contract.contract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * 我的合同:打开合同网页(extra "url")
 */
class MyContractActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun startToWebView(context: Context, url: String) {
            context.startActivity(Intent(context, MyContractActivity::class.java).putExtra("url", url))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply { loadUrl(intent.getStringExtra("url").orEmpty()) })
    }
}
