/*
 * Packs the arguments for a web page screen into one Serializable object.
 */
package com.dalmevio.tangshan.model.bo.data;

import java.io.Serializable;

/**
 * 网页地址、标题,以及是否显示原生标题栏
 */
public class WebViewData implements Serializable {

    private String url;

    private String title;

    /**
     * Defaults to true, so the url-and-title constructor shows the native title bar.
     */
    private boolean isTitle = true;

    public WebViewData(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /**
     * This form leaves title null.
     */
    public WebViewData(String url, boolean isTitle) {
        this.url = url;
        this.isTitle = isTitle;
    }

    public WebViewData(String url, String title, boolean isTitle) {
        this.url = url;
        this.title = title;
        this.isTitle = isTitle;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTitle() {
        return isTitle;
    }
}
