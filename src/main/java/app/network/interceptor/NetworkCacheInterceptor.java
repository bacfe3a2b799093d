package app.network.interceptor;

import f.f0;
import f.l0.f.f_2;
import f.v;

import java.io.IOException;

/**
 * 网络缓存拦截器
 */
public class NetworkCacheInterceptor implements v {

	@Override
	public f0 a(v.a_2 chain) throws IOException {
		// 获取请求链
		f_2 realChain = (f_2) chain;
		// 使用链执行请求并获取 f0 对象
		f0 originalResponse = realChain.a(realChain.f);
		// 请求的缓存控制
		String cacheControl = realChain.f.a().toString();

		// 构建新的 f0 对象，设置 Cache-Control 头
		f0.a_2 builder = originalResponse.c();
		// Replaces whatever Cache-Control the server sent with the value taken from the request
		// side.
		builder.a("Cache-Control", cacheControl);
		return builder.a();
	}
}
