/*
 * Builds Retrofit objects for the base URL a subclass reports, and wraps RxJava streams so their
 * results are checked and their errors normalised. Each instance lazily creates one OkHttpClient
 * shared by all its Retrofit objects, while built Retrofit objects sit in a static cache keyed by
 * base URL plus service class name. networkTransformer subscribes on the io scheduler, delivers on
 * the main thread, passes each item through ResultCheckFunction into checkResult, and routes every
 * error, including the ServerException thrown there, through ErrorMapper so subscribers receive an
 * ApiException.
 */
package app.network;

import com.galveren.basic_lib.model.ResultVO;

import com.app.base.constant.ResultCode;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.app.network.config.BaseUrlProvider;
import app.network.error.ErrorMapper;
import app.network.error.ExceptionHandler;
import app.network.error.ExceptionHandler.ServerException;
import com.app.network.interceptor.HeaderInterceptor;

import com.base.android.util.StringUtils;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.Proxy;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 类名:  BaseApi
 * 功能:  网络请求基类
 */
public abstract class BaseApi implements BaseUrlProvider {
    private static final String TAG = "NetworkApi";

    /**
     * retrofitCache
     */
    private static HashMap<String, Retrofit> retrofitCache = new HashMap<>();

    /**
     * client
     */
    private OkHttpClient client;

    /**
     * baseUrl
     */
    private String baseUrl;

    /**
     * Instantiates a new Base api.
     */
    public BaseApi() {
        // getBaseUrl runs from this constructor, before subclass field initializers, so an
        // override may use only static state; the URL is read once and later changes never reach
        // this instance.
        this.baseUrl = getBaseUrl();
    }

    /**
     * 校验返回值的映射函数
     *
     * @param <T> the type parameter
     * @return the function
     */
    private <T> Function<T, T> checkResultFunction() {
        return ResultCheckFunction.INSTANCE;
    }

    /**
     * 配置okhttp
     */
    private OkHttpClient createClient() {
        // Built at most once per instance. HeaderInterceptor goes before the BODY-level logging
        // interceptor, so the logged request already carries its headers; only the connect timeout
        // is set, to 20 s.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.addInterceptor(new HeaderInterceptor());

            // 设置无代理
            builder.proxy(Proxy.NO_PROXY);

            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);

            // 设置超时时间
            builder.connectTimeout(20, TimeUnit.SECONDS);
            client = builder.build();
        }
        return client;
    }

    /**
     * Apply schedulers.
     *
     * @param source the source
     * @return the observable source
     */
    private ObservableSource applySchedulers(Observable source) {
        // Order matters: map comes after observeOn, so checkResult and the toast in
        // ExceptionHandler.parse run on the main thread, and onErrorResumeNext comes last, so a
        // ServerException thrown by the check is mapped like a network failure.
        return source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(checkResultFunction())
                .onErrorResumeNext(new ErrorMapper());
    }

    /**
     * 校验接口返回值
     *
     * @param t   t
     * @param <T> the type parameter
     * @throws Exception 异常
     */
    public static <T> T checkResult(T t) throws Exception {
        // Only ResultVO bodies are checked; any other type passes through untouched. A non-OK
        // status that isIgnoredCode accepts, such as 410026, is returned as a normal item for the
        // subscriber to inspect.
        if (t instanceof ResultVO) {
            ResultVO data = (ResultVO) t;
            if (!ResultCode.OK.getCode().equals(data.getStatusCode())) {
                if (ExceptionHandler.isIgnoredCode(data.getStatusCode())) {
                    return t;
                }
                // On EXPIRE the stored login flag is cleared and the error is still thrown below.
                if (ResultCode.EXPIRE.getCode().equals(data.getStatusCode())) {
                    //token过期
                    PreferenceUtils.putBoolean("login",false);
                }
                ServerException ex = new ServerException();
                ex.code = data.getStatusCode();
                ex.message = data.getMessage();
                ex.printStackTrace();
                throw ex;
            }
        }
        return t;
    }

    /**
     * Network transformer.
     *
     * @param <T> the type parameter
     * @return the transformer
     */
    public <T> ObservableTransformer<T, T> networkTransformer(){
        return observable -> applySchedulers(observable);
    }

    /**
     * 请求拦截器
     */
    public Interceptor tokenInterceptor() {
        // Adds the stored token only when it is non-empty, plus two fixed headers on every
        // request; addHeader appends, so a header already present is sent twice.
        return chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            String token = PreferenceUtils.getString("token");
            if (!StringUtils.isEmpty(token)){
                requestBuilder.addHeader("token", token);
            }
            requestBuilder.addHeader("miniappCode", "1");
            requestBuilder.addHeader("terminal","app-android");
            return chain.proceed(requestBuilder.build());
        };
    }

    /**
     * 创建网络请求对象的实例
     */
    public Retrofit createRetrofit(Class aClass) {
        String cacheKey = this.baseUrl + aClass.getName();
        Retrofit retrofit = retrofitCache.get(cacheKey);
        if (retrofit != null) {
            return retrofit;
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(this.baseUrl);
        builder.client(createClient());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = builder.build();
        retrofitCache.put(cacheKey, retrofit);
        return retrofit;
    }

    /**
     * 创建网络请求对象的实例
     */
    public Retrofit createRetrofitWithDateFormat(Class aClass) {
        String cacheKey = this.baseUrl + aClass.getName();
        Retrofit retrofit = retrofitCache.get(cacheKey);
        if (retrofit != null) {
            return retrofit;
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(this.baseUrl);
        builder.client(createClient());
        // serializeNulls makes Gson write null fields as JSON null instead of omitting them;
        // otherwise this matches createRetrofit.
        builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = builder.build();
        retrofitCache.put(cacheKey, retrofit);
        return retrofit;
    }

}
