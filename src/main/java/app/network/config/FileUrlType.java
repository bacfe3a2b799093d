package app.network.config;

/**
 * Download addresses of stored files; callers append the file's uuid to getUrl().
 */
public enum FileUrlType {
    ATTACHMENT("EstateManagement/version/1/SmAttachments?alfrescoFileUuid=");

    public final String path;

    FileUrlType(String path) {
        this.path = path;
    }

    public String getUrl() {
        return ApiEnvironment.PRODUCT.getApiBaseUrl() + path;
    }
}
