package app.network.interceptor;

import f.b0;
import f.f0;
import f.l0.f.f_2;
import f.u;
import f.v;

import java.io.IOException;

/**
 * 离线缓存拦截器
 */
public class OfflineCacheInterceptor implements v {

	@Override
	public f0 a(v.a_2 chain) throws IOException {
		// 获取请求链
		b0 request = ((f_2) chain).f;

		// 重新构建请求的 URL
		u headers = request.a.g().a();

		// 以原请求为基础构建新的请求，并设置 URL
		b0.a_2 requestBuilder = new b0.a_2(request);
		// The URL is rebuilt from the request's own URL; every other part is copied from the
		// original request.
		requestBuilder.a(headers);
		request = requestBuilder.a();

		// 使用更新后的请求继续执行请求链
		return ((f_2) chain).a(request);
	}
}
