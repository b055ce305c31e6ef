/*
 * Base activity for screens that host a WebView. onCreate sets the layout from getLayoutId through
 * data binding, turns on JavaScript and DOM storage for the WebView that getWebView returns, and
 * installs a plain WebViewClient. It then calls init and then initListeners, in that order.
 * onDestroy destroys that same WebView before the activity's own teardown.
 */
package com.dalmevio.tangshan.controller.webview;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 网页页面基类:开启 JS,页内链接在本页打开
 */
public abstract class BaseWebViewActivity<VB extends ViewDataBinding> extends AppCompatActivity {

    protected VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // getWebView is called right after binding is assigned and before init, so a subclass must
        // return a view taken from binding rather than one it creates in init.
        WebView webView = getWebView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        init();
        initListeners();
    }

    protected void setChromeClient(WebChromeClient client) {
        getWebView().setWebChromeClient(client);
    }

    @Override
    protected void onDestroy() {
        getWebView().destroy();
        super.onDestroy();
    }

    protected abstract void init();

    protected abstract void initListeners();

    protected abstract WebView getWebView();

    protected abstract int getLayoutId();
}
