/*
 * Hands each request to the token interceptor that AppApi provides, so the headers added are
 * whatever that interceptor adds. The instance is looked up on every call.
 */
package com.app.network.interceptor;

import java.io.IOException;

import app.network.api.AppApi;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 类名:  HeaderInterceptor
 * 功能:  给每个请求加上公共请求头(token、miniappCode、terminal)
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return AppApi.getInstance().tokenInterceptor().intercept(chain);
    }
}
