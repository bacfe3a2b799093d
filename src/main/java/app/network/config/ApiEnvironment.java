package app.network.config;

/**
 * Server the app talks to. The base URL is a setting: the system property api.base.url, by
 * default the backend on this machine.
 */
public enum ApiEnvironment {
    PRODUCT;

    public String getApiBaseUrl() {
        return System.getProperty("api.base.url", "http://127.0.0.1:8080/");
    }
}
