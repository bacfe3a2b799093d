package app.base.callback;

import app.env.AppEnvironment;
import app.network.config.ApiConfig;
import app.util.AppUtils;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import f.e_2;
import f.u;
import f.v;
import f.y;

import i.e0;
import i.i0;
import i.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
    public y httpClient;
    /**
     * Retrofit 客户端。
     */
    public e0 retrofit;
    /**
     * Retrofit 客户端建造者。
     */
    public e0.b_2 retrofitBuilder;
    /**
     * API 配置。
     */
    public ApiConfig config = new ApiConfig();

    /**
     * 构造函数，初始化 OkHttp 客户端和 Retrofit 客户端。
     */
    public ApiClient() {
        // 初始化 OkHttp 客户端
        y.b_2 httpBuilder = new y.b_2();
        // 缓存配置
        if (config.getCache() != null) {
            // Runs only when ApiConfig managed to create its cache directory; otherwise the client
            // has no cache.
            httpBuilder.j = config.getCache();
            httpBuilder.k = null;
        }
        // 拦截器添加
        if (!AppUtils.isEmpty(config.getInterceptors())) {
            // ApiConfig always supplies OfflineCacheInterceptor followed by
            // NetworkCacheInterceptor, and they are added in that order.
            for (v interceptor : config.getInterceptors()) {
                if (interceptor == null) {
                    // A null entry aborts the constructor, so getInstance throws and instance
                    // stays null.
                    throw new IllegalArgumentException("interceptor == null");
                }
                httpBuilder.e.add(interceptor);
            }
        }
        // 超时设置
        httpBuilder.y_2 = f.l0.c_2.a("timeout", 60L, TimeUnit.SECONDS);
        httpBuilder.A = f.l0.c_2.a("timeout", 60L, TimeUnit.SECONDS);
        httpBuilder.z = f.l0.c_2.a("timeout", 60L, TimeUnit.SECONDS);
        // Cookies are kept in SharedPreferences through SharedPrefsCookiePersistor, so they
        // survive app restarts.
        httpBuilder.i = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(AppEnvironment.context));
        // 创建 OkHttp 客户端
        httpClient = new y(httpBuilder);

        // 初始化 Retrofit 客户端
        retrofitBuilder = new e0.b_2();

        // 设置 OkHttp 客户端为 Retrofit 客户端
        retrofitBuilder.a(httpClient);

        // 设置基础 URL
        retrofitBuilder.a(config.getBaseUrl());

        // 添加 Retrofit 转换器工厂。
        if (!AppUtils.isEmpty(config.getConverterFactories())) {
            for (j_2.a_2 factory : config.getConverterFactories()) {
                retrofitBuilder.d.add((j_2.a_2) i0.a(factory, "factory == null"));
            }
        }

        // 添加 Retrofit 调用适配器工厂。
        i.j0.a.j_2 callAdapterFactory = new i.j0.a.j_2(null, false);
        i0.a(callAdapterFactory, "factory == null");
        retrofitBuilder.e.add(callAdapterFactory);

        // 创建 Retrofit 客户端
        if (retrofitBuilder.c == null) {
            // If no base URL reached the builder, construction fails here and instance stays null.
            throw new IllegalStateException("Base URL required.");
        }
        // 未设置调用工厂时使用新的 OkHttp 客户端
        e_2.a_2 callFactory = retrofitBuilder.b == null ? new y() : retrofitBuilder.b;
        // When f_3 is null, the executor from retrofitBuilder.a is used; the same executor also
        // feeds the adapters added below.
        Executor callbackExecutor = retrofitBuilder.f_3 == null ? retrofitBuilder.a.a() : retrofitBuilder.f_3;
        // Adapters from the builder come ahead of those from retrofitBuilder.a.
        List<i.c_2.a_2> callAdapters = new ArrayList<>(retrofitBuilder.e);
        callAdapters.addAll(retrofitBuilder.a.a(callbackExecutor));
        // The +1 reserves room for i.a_2 added below. ApiConfig supplies one factory, so capacity
        // is c() + 2.
        List<j_2.a_2> converters = new ArrayList<>(retrofitBuilder.a.c() + (retrofitBuilder.d.size() + 1));
        // i.a_2 goes first, ahead of JsonConverterFactory and the ones from retrofitBuilder.a.
        converters.add(new i.a_2());
        converters.addAll(retrofitBuilder.d);
        converters.addAll(retrofitBuilder.a.b());
        u baseUrl = retrofitBuilder.c;
        // Both lists are fresh copies, so later edits to the builder's lists do not reach
        // retrofit.
        retrofit = new e0(callFactory, baseUrl, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(callAdapters), callbackExecutor, retrofitBuilder.g);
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
