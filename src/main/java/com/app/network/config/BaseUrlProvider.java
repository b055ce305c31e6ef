package com.app.network.config;

/**
 * 类名:  BaseUrlProvider
 * 功能:  提供接口地址
 */
public interface BaseUrlProvider {

    String getBaseUrl();

    String getFallbackUrl();
}
