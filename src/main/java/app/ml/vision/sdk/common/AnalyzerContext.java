package app.ml.vision.sdk.common;

import android.content.Context;
import android.os.Bundle;

import com.valtatra.wz.MainApplication;

/**
 * The application context the analyzers run in, with the bundle of settings handed to the
 * detection engine and the key under which analyzers are cached.
 */
public class AnalyzerContext {
    public static final String DEFAULT_KEY = "[DEFAULT]";

    public static AnalyzerContext instance;

    public Context context;
    public String key;
    public Bundle bundle = new Bundle();

    public AnalyzerContext(Context context, String key) {
        this.context = context;
        this.key = key;
        if (context != null) {
            bundle.putString("appid", context.getPackageName());
            bundle.putString("packagename", context.getPackageName());
        }
    }

    public static synchronized AnalyzerContext getInstance() {
        if (instance == null) {
            instance = new AnalyzerContext(MainApplication.appContext, DEFAULT_KEY);
        }
        return instance;
    }

    public static AnalyzerContext create() {
        return new AnalyzerContext(MainApplication.appContext, DEFAULT_KEY);
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getKey() {
        return key;
    }
}
