/*
 * Copies the request's Cache-Control directives onto the response it gets back, replacing any
 * Cache-Control header the server sent.
 */
package app.network.interceptor;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

/**
 * 网络缓存拦截器
 */
public class NetworkCacheInterceptor implements Interceptor {

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		// 获取请求链
		Interceptor.Chain realChain = chain;
		// 使用链执行请求并获取 f0 对象
		Response originalResponse = realChain.proceed(realChain.request());
		// 请求的缓存控制
		String cacheControl = realChain.request().cacheControl().toString();

		// 构建新的 f0 对象，设置 Cache-Control 头
		Response.Builder builder = originalResponse.newBuilder();
		// header() replaces the value rather than adding to it, and a request with no cache
		// directives gives an empty header value.
		builder.header("Cache-Control", cacheControl);
		return builder.build();
	}
}
