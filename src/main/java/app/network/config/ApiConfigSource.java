package app.network.config;

/**
 * API 配置接口，由 {@link ApiConfig} 实现。
 */
public interface ApiConfigSource {
}
