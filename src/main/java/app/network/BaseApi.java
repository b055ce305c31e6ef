package app.network;

import com.galveren.basic_lib.model.ResultVO;

import com.app.base.constant.ResultCode;
import com.app.base.util.PreferenceUtils;
import com.app.network.config.BaseUrlProvider;
import app.network.error.ErrorMapper;
import app.network.error.ExceptionHandler;
import app.network.error.ExceptionHandler.ServerException;
import com.app.network.interceptor.HeaderInterceptor;

import g.e.a.b.n_2;
import g.o.c.f_2;

import h.c.g0;
import h.c.h0;
import h.c.x0.o;

import java.net.Proxy;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import l.b0;
import l.d0;
import l.w;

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
    private b0 client;

    /**
     * baseUrl
     */
    private String baseUrl;

    /**
     * Instantiates a new Base api.
     */
    public BaseApi() {
        // Runs from the constructor, so a subclass override runs before the subclass's own fields
        // are set. The base URL is fixed here for the life of this instance.
        this.baseUrl = getFallbackUrl();
    }

    /**
     * 校验返回值的映射函数
     *
     * @param <T> the type parameter
     * @return the function
     */
    private <T> o<T, T> checkResultFunction() {
        return ResultCheckFunction.INSTANCE;
    }

    /**
     * 配置okhttp
     */
    private b0 createClient() {
        // Built once per instance and shared by every Retrofit this instance creates.
        if (client == null) {
            b0.a_2 builder = new b0.a_2();

            // Interceptors run in the order they are added, so the header interceptor runs before
            // the one added below.
            builder.c(new HeaderInterceptor());

            // 设置无代理
            builder.g0(Proxy.NO_PROXY);

            l.m0.a_2 httpLoggingInterceptor = new l.m0.a_2();
            httpLoggingInterceptor.g(l.m0.a_2.a_3.BODY);
            builder.c(httpLoggingInterceptor);

            // 设置超时时间
            builder.k(20, TimeUnit.SECONDS);
            client = builder.f();
        }
        return client;
    }

    /**
     * Apply schedulers.
     *
     * @param source the source
     * @return the observable source
     */
    private g0 applySchedulers(h.c.b0 source) {
        // map and onErrorResumeNext come after observeOn, so the result check and the toast in
        // ExceptionHandler.parse run on that scheduler. onErrorResumeNext comes last so a
        // ServerException thrown by the check is also converted.
        return source
                .subscribeOn(h.c.e1.b.d())
                .observeOn(h.c.s0.c.a_2.c())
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
        // Non-ResultVO values and ignored codes return normally. Any other non-OK status throws,
        // and EXPIRE also clears the login flag first.
        if (t instanceof ResultVO) {
            ResultVO data = (ResultVO) t;
            if (!ResultCode.OK.getCode().equals(data.getStatusCode())) {
                if (ExceptionHandler.isIgnoredCode(data.getStatusCode())) {
                    return t;
                }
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
    public <T> h0<T, T> networkTransformer(){
        return observable -> applySchedulers(observable);
    }

    /**
     * 请求拦截器
     */
    public w tokenInterceptor() {
        return chain -> {
            d0.a_2 requestBuilder = chain.request().n();
            // Read on every request, so a new token applies without rebuilding the client.
            String token = PreferenceUtils.getString("token");
            if (!n_2.d(token)){
                requestBuilder.a("token", token);
            }
            requestBuilder.a("miniappCode", "1");
            requestBuilder.a("terminal","app-android");
            return chain.proceed(requestBuilder.b());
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
        // Uses the same key as createRetrofit, so for a given URL and class the first of the two
        // calls decides the converter.
        String cacheKey = this.baseUrl + aClass.getName();
        Retrofit retrofit = retrofitCache.get(cacheKey);
        if (retrofit != null) {
            return retrofit;
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(this.baseUrl);
        builder.client(createClient());
        builder.addConverterFactory(GsonConverterFactory.create(new f_2().n().d()));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = builder.build();
        retrofitCache.put(cacheKey, retrofit);
        return retrofit;
    }

}
