package app.analytics.client;

import android.os.Bundle;

/**
 * One usage record: who reports it (tag/sdkName or apiName/moduleName), the version, and the
 * details bundle it was created with.
 */
public class AnalyticsEvent {
    public String apiName;
    public String moduleName;
    public String sdkName;
    public String tag;
    public String version;
    public Bundle bundle;

    public AnalyticsEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public String toString() {
        return "AnalyticsEvent{tag=" + tag + ", sdkName=" + sdkName + ", apiName=" + apiName
                + ", moduleName=" + moduleName + ", version=" + version + ", bundle=" + bundle + "}";
    }
}
