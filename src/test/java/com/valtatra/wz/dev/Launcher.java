package com.valtatra.wz.dev;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * Starts the backend replacement (stubs/backend) on a loopback port, then the app's launcher
 * activity under Robolectric as Android would (MainApplication first), lets the start flow run
 * and prints every screen it reaches (view tree with texts).
 *   mvn -q test-compile exec:exec@run [-Dapp.activity=com.valtatra.wz.business.home.activity.HomeActivity]
 * With -Drobolectric.graphicsMode=NATIVE -Dlauncher.png=/tmp/screen.png it also writes each screen as a PNG.
 * Robolectric only runs inside its JUnit runner, so main() runs one JUnit "test" (Screen).
 */
public class Launcher {

    // Robolectric loads Screen again in its sandbox class loader: values reach it as system properties.
    static final String ACTIVITY_PROP = "launcher.activity";

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void launch() throws Exception {
            android.content.Context app = RuntimeEnvironment.getApplication();
            String activityArg = System.getProperty(ACTIVITY_PROP, "");
            Intent intent = activityArg.isEmpty()
                    ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, activityArg);
            for (int screen = 0; screen < 4 && intent != null; screen++) {
                Activity a = start(intent);
                intent = settle(a, 6000);
                print(a);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper while the app's background threads work, until it starts another screen or the time is up. */
    public static Intent settle(Activity a, long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    static void print(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                     View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("== " + a.getClass().getName() + (a.isFinishing() ? "  (finished)" : ""));
        dump(a.getResources(), a.findViewById(android.R.id.content), "");
        String png = System.getProperty("launcher.png", "");
        if (!png.isEmpty()) {   // needs -Drobolectric.graphicsMode=NATIVE (native runtime: x86_64 Linux, macOS)
            android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bmp));
            String file = png.replace(".png", "-" + a.getClass().getSimpleName() + ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            System.out.println("screenshot: " + file);
        }
    }

    static void dump(Resources res, View v, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try { sb.append(" id/").append(res.getResourceEntryName(v.getId())); }
            catch (Resources.NotFoundException e) { sb.append(" id=0x").append(Integer.toHexString(v.getId())); }
        }
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(res, g.getChildAt(i), indent + "  ");
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && !args[0].isEmpty()) System.setProperty(ACTIVITY_PROP, args[0]);
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        BackendServer server = BackendServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        Result r = new JUnitCore().run(Screen.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
