package com.valtatra.wz;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.account.manager.AccountManager;
import app.account.storage.AccountStorage;
import app.activity.ActivityStack;
import app.preferences.PreferenceStore;
import app.ui.dialog2.PermissionManager;
import app.base.callback.ApiClient;
import app.util.AppUtils;
import app.util.ToastUtil;
import app.ui.dialog2.UiUtils;
import backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend replacement (stubs/backend), started once on
 * a loopback port; the app reaches it through its base-URL setting (api.base.url).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String OWNER = "13800000001";
    public static final String PASSWORD = "abc12345";
    protected static BackendServer server;
    protected Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
    }

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // the app keeps these singletons for the life of its process: each test is a new process
        ApiClient.instance = null;
        AccountManager.instance = null;
        AccountStorage.instance = null;
        ActivityStack.instance = null;
        PermissionManager.instance = null;
        PreferenceStore.InstanceHolder.INSTANCE.preferences = null;
        UiUtils.lastActionTime = 0;         // the app ignores taps and repeated toasts in quick succession
        ToastUtil.lastMessage = null;
        forgetFileProviderRoots();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** androidx FileProvider keeps its roots in a static cache, but each test has its own storage dirs. */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper while the app's network threads work, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        for (long t = 0; t <= millis; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The next screen the app starts, waiting for it up to millis. */
    public Intent nextStarted(long millis) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            waitFor(() -> false, 300);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public <T extends Activity> T open(Class<T> cls) {
        return open(new Intent(app, cls));
    }

    /** Logs in through the app's own account manager, as the password login screen does. */
    public void loginAs(String phone) {
        final boolean[] done = new boolean[1];
        AccountManager.getInstance().login(phone, null, AppUtils.encodePassword(PASSWORD),
                new app.account.listener.LoginCallback() {
                    @Override
                    public void onSuccess(app.account.model.AccountModel account) {
                        done[0] = true;
                    }

                    @Override
                    public void onFailure(String msg) {
                        throw new AssertionError("login failed: " + msg);
                    }
                });
        if (!waitFor(() -> done[0], 5000)) throw new AssertionError("no login reply");
    }

    public static String latestToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    public static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        if (v == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        v.performClick();
        waitFor(() -> false, 200);
    }

    /** Types into a field as a person does: the field takes focus first. */
    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The toast a tap on the view shows. */
    public static String toastOn(Activity activity, int id) {
        ToastUtil.lastMessage = null;
        ShadowToast.reset();
        UiUtils.lastActionTime = 0;
        click(activity, id);
        waitFor(() -> latestToast() != null, 3000);
        return latestToast();
    }

    public static void assertScreen(Class<?> expected, Intent started) {
        assertNotNull("no screen started", started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }
}
