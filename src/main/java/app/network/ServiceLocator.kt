/*
 * Single entry point that creates API service implementations from AppApi; @JvmStatic lets Java
 * call it statically.
 */
package app.network

import app.network.api.AppApi

/**
 * 接口服务:由 AppApi 创建
 */
object ServiceLocator {
    @JvmStatic
    fun <T> create(clazz: Class<T>): T = AppApi.getInstance().createService(clazz)
}
