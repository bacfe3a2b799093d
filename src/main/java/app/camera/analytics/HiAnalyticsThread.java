/*
 * Runs its own looper thread whose handler opens and reports analytics sessions for camera preview
 * and picture capture. The public handler exists only after run() has prepared the looper, so
 * senders must check it for null, as PreviewFrameForwarder does. A begin message stores a new
 * event under "preview" or "picture". The matching end message reports that event, if any, and
 * clears the slot. A quit message stops message handling and ends the loop. The context is held
 * only weakly.
 */
package app.camera.analytics;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import app.analytics.client.AnalyticsClient;
import app.analytics.client.AnalyticsEvent;
import app.liveness.api.IdRes;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class HiAnalyticsThread extends Thread {
    public WeakReference<Context> contextRef;
    /**
     * Assigned inside run() on this thread, so it is null until the thread has started and
     * prepared its looper; other threads read it to post messages.
     */
    public Handler handler;

    /**
     * Tracks camera preview and picture sessions on this thread's looper.
     */
    public static class HiAnalyticsHandler extends Handler {
        /**
         * Keys are "preview" and "picture"; a null value means no open session, or that analytics
         * was disabled when the session began.
         */
        public HashMap<String, AnalyticsEvent> analyticsSessions = new HashMap<>();
        public WeakReference<Context> contextRef;
        /**
         * Cleared by the quit message, after which handleMessage ignores anything still delivered.
         */
        public boolean running = true;

        public HiAnalyticsHandler(WeakReference<Context> weakReference) {
            this.contextRef = weakReference;
        }

        /**
         * Returns null when analytics is disabled for the context.
         */
        public final AnalyticsEvent startSession(String str) {
            // Stays null when analytics is disabled; the end branches then skip reporting.
            AnalyticsEvent analyticsEvent = null;
            if (!AnalyticsClient.instance.isDisabled(contextRef.get())) {
                Context context = contextRef.get();
                // The bundle is filled only while the context is still alive; otherwise
                // createEvent receives a null bundle.
                WeakReference weakReference = new WeakReference<>(context);
                Bundle bundle = null;
                if (weakReference.get() != null) {
                    bundle = new Bundle();
                    // Falls back to a fixed marker string when the package name is null.
                    bundle.putString("packageName", ((Context) weakReference.get()).getPackageName() == null ? "camera.cannot.get.package.name" : ((Context) weakReference.get()).getPackageName());
                    bundle.putString("appid", "com.huawei.hms.ml.camera");
                    bundle.putString("com.huawei.hms.client.service.name:ml-computer-vision", "ml-computer-vision:" + "2.0.5.303");
                    Context appContext = (Context) weakReference.get();
                    String appName;
                    try {
                        PackageManager packageManager = appContext.getPackageManager();
                        // The readable app label comes from the package's own application info; if
                        // the lookup fails, the label is empty.
                        appName = packageManager.getPackageInfo(appContext.getPackageName(), 0).applicationInfo
                                .loadLabel(packageManager).toString();
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("a", "readManifest failed ");
                        appName = "";
                    }
                    bundle.putString("appName", appName);
                    ContentResolver contentResolver = ((Context) weakReference.get()).getContentResolver();
                    boolean z = false;
                    // openHa is true only when the secure setting equals 1; a missing setting
                    // reads as 0, so false.
                    if (Settings.Secure.getInt(contentResolver, "hw_app_analytics_state", 0) == 1) {
                        z = true;
                    }
                    bundle.putBoolean("openHa", z);
                    bundle.putString("countryCode", new CountryCodeResolver((Context) weakReference.get(), false).countryCode);
                }
                analyticsEvent = AnalyticsClient.instance.createEvent(contextRef.get(), bundle);
                // The message's name is used as both the API name and the module name, and the
                // version matches the string put in the bundle.
                analyticsEvent.apiName = str;
                analyticsEvent.moduleName = str;
                analyticsEvent.version = "2.0.5.303";
            }
            return analyticsEvent;
        }

        @Override
        public void handleMessage(Message message) {
            if (!this.running) {
                return;
            }
            if (message.what == IdRes.mlkit_camera_preview_ha_begin) {
                // A begin message overwrites any open session under the same key without reporting
                // it, so an unmatched begin loses the earlier event.
                this.analyticsSessions.put("preview", startSession((String) message.obj));
            } else if (message.what == IdRes.mlkit_camera_preview_ha_end) {
                AnalyticsEvent analyticsEvent = this.analyticsSessions.get("preview");
                if (analyticsEvent != null) {
                    AnalyticsClient.instance.report(analyticsEvent);
                }
                // Resetting to null after reporting means a repeated end message reports nothing.
                this.analyticsSessions.put("preview", (AnalyticsEvent) null);
            } else if (message.what == IdRes.mlkit_camera_picture_ha_begin) {
                this.analyticsSessions.put("picture", startSession((String) message.obj));
            } else if (message.what == IdRes.mlkit_camera_picture_ha_end) {
                AnalyticsEvent analyticsEvent2 = this.analyticsSessions.get("picture");
                if (analyticsEvent2 != null) {
                    AnalyticsClient.instance.report(analyticsEvent2);
                }
                this.analyticsSessions.put("picture", (AnalyticsEvent) null);
            } else if (message.what == IdRes.mlkit_camera_ha_quit) {
                this.running = false;
                // Quits the looper of the current thread, which is this analytics thread because
                // the handler was created there.
                Looper.myLooper().quit();
            } else {
                Log.w("CameraManager", "HiAnalyticsThread::handleMessage unknown message");
            }
        }
    }

    public HiAnalyticsThread(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void run() {
        // This must come before creating the handler, because the implicit Handler() constructor
        // binds to the current thread's looper and throws if there is none.
        Looper.prepare();
        this.handler = new HiAnalyticsHandler(this.contextRef);
        // Blocks until the quit message arrives; run() then returns and the thread ends.
        Looper.loop();
    }
}
