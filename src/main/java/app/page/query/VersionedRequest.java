/*
 * Request base holding an interface version; the no-arg constructor keeps the field default
 * 19000101.
 */
package app.page.query;

public class VersionedRequest {
    public int interfaceVersion = 19000101;

    public VersionedRequest() {
    }

    public void setInterfaceVersion(int interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public VersionedRequest(int interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }
}
