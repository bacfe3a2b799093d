/*
 * Rebuilds each request with a copy of its own URL and passes it down the chain, so the request
 * that goes out keeps the same URL, headers and body.
 */
package app.network.interceptor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * 离线缓存拦截器
 */
public class OfflineCacheInterceptor implements Interceptor {

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		// 获取请求链
		Request request = chain.request();

		// 重新构建请求的 URL
		HttpUrl headers = request.url().newBuilder().build();

		// 以原请求为基础构建新的请求，并设置 URL
		Request.Builder requestBuilder = request.newBuilder();
		requestBuilder.url(headers);
		request = requestBuilder.build();

		// 使用更新后的请求继续执行请求链
		return chain.proceed(request);
	}
}
