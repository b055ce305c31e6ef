/*
 * Concrete BaseApi whose base and fallback URLs come from UrlConfig.INSTANCE, reached as a
 * process-wide instance through SingleInstanceHolder. createService builds a Retrofit proxy for a
 * service interface from the cached Retrofit that createRetrofit returns, so every service of this
 * API shares one OkHttpClient. The static getters return fixed web page addresses, each returning
 * the non-test constant.
 */
package app.network.api;

import app.network.BaseApi;

import retrofit2.Retrofit;

public class AppApi extends BaseApi {
    private static final String WEB_BASE_URL_TEST = "https://m.app.example/";
    private static final String WEB_BASE_URL = "https://m.app.example/";
    private static final String ABOUT_APP_URL_TEST = "https://m.app.example/pages/personalCenter/About";
    private static final String ABOUT_APP_URL = "https://m.app.example/pages/personalCenter/About";
    private static final String CLIENT_ORDER_URL_TEST = "https://receivable.app.example/client_order.html#/ClientOrder";
    private static final String CLIENT_ORDER_URL = "https://receivable.app.example/client_order.html#/ClientOrder";
    private static final String CODE_DOWNLOAD_URL_TEST = "https://app-your-app-key.openinstall.io/js-test?channelCode=APP&testKey=";
    private static final String CODE_DOWNLOAD_URL = "https://m.portal.example/pages/codeDownload/CodeDownload?channelCode=APP&testKey=";
    private static final String INTEGRAL_RULE_URL_TEST = "https://upp.app.example/home.html#/integralRule";
    private static final String INTEGRAL_RULE_URL = "https://upp.app.example/home.html#/integralRule";
    public static final String PRIVACY_AGREEMENT_URL = "https://upp.app.example/home.html#/privacyAgreement";
    public static final String RISK_WARN_URL = "https://upp.partner.example/home.html#/RiskWarn";
    public static final String HOME_BASE_URL = "https://upp.app.example/home.html#/";

    /**
     * Nothing to set up here; BaseApi's constructor already reads the base URL through getBaseUrl.
     */
    public AppApi() {

    }

    /**
     * 获取AppApi单例
     *
     * @return AppApi
     */
    public static AppApi getInstance() {
        return SingleInstanceHolder.getInstance();
    }

    @Override
    public String getBaseUrl() {
        // Read once, while BaseApi's constructor runs; it relies only on static state, which
        // exists before this class's own fields are set.
        return UrlConfig.INSTANCE.getBaseUrl();
    }

    @Override
    public String getFallbackUrl() {
        return UrlConfig.INSTANCE.getFallbackUrl();
    }

    /**
     * Repeated calls for the same interface reuse the cached Retrofit, keyed by base URL and clazz
     * name.
     */
    public <T> T createService(Class<T> clazz) {
        Retrofit retrofit = createRetrofit(clazz);
        return retrofit.create(clazz);
    }

    /**
     * 关于我们
     */
    public static String getAboutUrl(){
        return ABOUT_APP_URL;
    }

    /**
     * 收款工具
     */
    public static String getClientOrderUrl(){
        return CLIENT_ORDER_URL;
    }

    /**
     * 发单客独立域名
     */
    public static String getFddUrl(){
        return "https://fdd.app.example/#";
    }

    /**
     * 积分规则
     */
    public static String getIntegralRuleUrl(){
        return INTEGRAL_RULE_URL;
    }

    /**
     * 任码下载
     */
    public static String getCodeDownloadUrl(){
        return CODE_DOWNLOAD_URL;
    }

    /**
     * 隐私通告
     */
    public static String getPrivacyAgreementUrl(){
        return PRIVACY_AGREEMENT_URL;
    }

    public static String getWebBaseUrl(){
        return WEB_BASE_URL;
    }
    public static String getHomeUrl(){
        return HOME_BASE_URL;
    }

    /**
     * INSTANCE is created when this holder class is first initialized, normally on the first
     * getInstance call, and the JVM initializes a class only once; the public constructor still
     * lets other instances be made.
     */
    public static class SingleInstanceHolder {
        private static AppApi INSTANCE = new AppApi();

        public static AppApi getInstance() {
            return INSTANCE;
        }
    }
}
