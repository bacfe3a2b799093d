package app.analytics.client;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Local usage reporting: events are counted per tag and written to the log; nothing leaves the
 * device.
 */
public class AnalyticsClient {
    public static final AnalyticsClient instance = new AnalyticsClient();

    public final Map<String, Integer> counts = new HashMap<>();

    public boolean isDisabled(Context context) {
        return context == null;
    }

    public AnalyticsEvent createEvent(Context context, Bundle bundle) {
        return new AnalyticsEvent(bundle);
    }

    public synchronized void report(AnalyticsEvent event) {
        if (event == null) {
            return;
        }
        String key = event.tag != null ? event.tag : event.apiName;
        Integer n = counts.get(key);
        counts.put(key, n == null ? 1 : n + 1);
        Log.d("AnalyticsClient", event.toString());
    }

    public void send(AnalyticsEvent event) {
        report(event);
    }

    /**
     * Starts the count of one tag afresh.
     */
    public synchronized void reset(String tag) {
        counts.remove(tag);
    }
}
