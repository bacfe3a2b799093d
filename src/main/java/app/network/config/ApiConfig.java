/*
 * Builds the network settings that ApiClient reads when it makes its OkHttp and Retrofit clients:
 * two interceptors, an optional 5 MB response cache and a JSON converter factory, plus a base URL
 * taken from ApiEnvironment.PRODUCT. All state is set once in the constructor, which reads
 * AppEnvironment.context, so that context must be set before an instance is created.
 */
package app.network.config;

import app.env.AppEnvironment;
import app.network.interceptor.NetworkCacheInterceptor;
import app.network.interceptor.OfflineCacheInterceptor;
import app.network.json.JsonConverterFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;

import retrofit2.Converter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * API 配置类，实现了 ApiConfigSource 接口，承载了 API 配置的具体内容。
 * 该类负责定义基础 URL、拦截器、转换工厂和缓存设置等。
 */
public class ApiConfig implements ApiConfigSource {

    public Cache cache; // 缓存配置
    /**
     * Order matters here, because OkHttp runs application interceptors in list order, so
     * OfflineCacheInterceptor sees each request before NetworkCacheInterceptor does.
     */
    public List<Interceptor> interceptors = new ArrayList<>(); // 拦截器列表
    public List<Converter.Factory> converterFactories; // 转换工厂列表

    /**
     * 构造函数，初始化拦截器、缓存和转换工厂。
     */
    public ApiConfig() {
        // 添加拦截器
        interceptors.add(new OfflineCacheInterceptor());
        interceptors.add(new NetworkCacheInterceptor());

        // 设置缓存目录
        String dir = null;
        File file = AppEnvironment.context.getExternalFilesDir(null); // 获取外部存储目录
        // The external files directory is tried first. If it is null or missing, the internal
        // cache directory is used. If that is also null, dir stays null and no cache is created.
        if (file != null && file.exists()) {
            dir = file.getAbsolutePath();
        } else {
            file = AppEnvironment.context.getCacheDir(); // 获取应用程序缓存目录
            if (file != null) {
                dir = file.getAbsolutePath();
            }
        }

        // 创建缓存对象
        if (dir != null) {
            file = new File(dir + "/api/" + "okhttp"); // 创建具体的缓存目录
            // If mkdirs returns false, the directory could not be created, so cache stays null and
            // ApiClient does not set one.
            if (file.exists() || file.mkdirs()) { // 如果目录存在或创建目录成功
                cache = new Cache(file, 5 * 1024 * 1024); // 设置缓存大小为5MB
            }
        }

        // 初始化转换工厂列表
        converterFactories = new ArrayList<>();
        converterFactories.add(new JsonConverterFactory()); // 添加 JSON 转换工厂
    }

    /**
     * 获取基础 URL。
     *
     * @return 基础 URL 地址。
     */
    public String getBaseUrl() {
        return ApiEnvironment.PRODUCT.getApiBaseUrl();
    }

    /**
     * 获取拦截器列表。
     *
     * @return 拦截器列表。
     */
    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    /**
     * 获取转换工厂列表。
     *
     * @return 转换工厂列表。
     */
    public List<Converter.Factory> getConverterFactories() {
        return converterFactories;
    }

    /**
     * 获取缓存配置。
     *
     * @return 缓存配置，可以为 null。
     */
    public Cache getCache() {
        return cache;
    }
}
