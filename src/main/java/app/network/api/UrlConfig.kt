/*
 * Each read of baseUrl checks the api.base.url system property first, else uses BASE_URL;
 * fallbackUrl mirrors it.
 */
package app.network.api

/**
 * 接口地址。系统属性 api.base.url 把应用指向另一台服务器(测试与本机运行都用它)。
 */
object UrlConfig {
    private const val BASE_URL = "https://api.app.example/"

    val baseUrl: String
        get() = System.getProperty("api.base.url", BASE_URL)

    val fallbackUrl: String
        get() = baseUrl
}
