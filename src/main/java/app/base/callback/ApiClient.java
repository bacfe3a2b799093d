package app.base.callback;

import android.os.Handler;
import android.os.Looper;

import app.env.AppEnvironment;
import app.network.config.ApiConfig;
import app.util.AppUtils;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * API 客户端类。
 * 该类是一个单例模式，负责构建和管理 API 请求客户端，包括 OkHttp 客户端和 Retrofit 客户端。
 */
public class ApiClient {
    /**
     * Created lazily by getInstance. AppEnvironment.context must already be set, because ApiConfig
     * and the cookie store both read it during construction.
     */
    public static ApiClient instance;
    /**
     * OkHttp 客户端。
     */
    public OkHttpClient httpClient;
    /**
     * Retrofit 客户端。
     */
    public Retrofit retrofit;
    /**
     * Retrofit 客户端建造者。
     */
    public Retrofit.Builder retrofitBuilder;
    /**
     * API 配置。
     */
    public ApiConfig config = new ApiConfig();

    /**
     * 构造函数，初始化 OkHttp 客户端和 Retrofit 客户端。
     */
    public ApiClient() {
        // 初始化 OkHttp 客户端
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        // 缓存配置
        if (config.getCache() != null) {
            // Runs only when ApiConfig managed to create its cache directory; otherwise the client
            // has no cache.
            httpBuilder.cache(config.getCache());
        }
        // 拦截器添加
        if (!AppUtils.isEmpty(config.getInterceptors())) {
            // ApiConfig always supplies OfflineCacheInterceptor followed by
            // NetworkCacheInterceptor, and they are added in that order.
            for (Interceptor interceptor : config.getInterceptors()) {
                // A null entry aborts the constructor (addInterceptor throws
                // IllegalArgumentException), so getInstance throws and instance stays null.
                httpBuilder.addInterceptor(interceptor);
            }
        }
        // 超时设置
        httpBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        httpBuilder.writeTimeout(60L, TimeUnit.SECONDS);
        httpBuilder.readTimeout(60L, TimeUnit.SECONDS);
        // Cookies are kept in SharedPreferences through SharedPrefsCookiePersistor, so they
        // survive app restarts.
        httpBuilder.cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(AppEnvironment.context)));
        // 创建 OkHttp 客户端
        httpClient = httpBuilder.build();

        // 初始化 Retrofit 客户端
        retrofitBuilder = new Retrofit.Builder();

        // 设置 OkHttp 客户端为 Retrofit 客户端
        retrofitBuilder.client(httpClient);

        // 设置基础 URL
        retrofitBuilder.baseUrl(config.getBaseUrl());

        // 添加 Retrofit 转换器工厂。
        if (!AppUtils.isEmpty(config.getConverterFactories())) {
            for (Converter.Factory factory : config.getConverterFactories()) {
                retrofitBuilder.addConverterFactory(factory);
            }
        }

        // 回调在主线程执行（与 Retrofit 在 Android 上的默认执行器相同）。
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofitBuilder.callbackExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        });

        // 添加 Retrofit 调用适配器工厂。
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);

        // 创建 Retrofit 客户端
        // build() throws IllegalStateException("Base URL required.") if no base URL reached the
        // builder; instance then stays null. The built-in converters come ahead of
        // JsonConverterFactory, and the builder's adapters ahead of the platform defaults.
        retrofit = retrofitBuilder.build();
    }

    /**
     * 获取 ApiClient 的单例实例。
     *
     * @return ApiClient 的单例实例。
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

}
