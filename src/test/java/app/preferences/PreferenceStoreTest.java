package app.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.env.AppEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void storedKeysCarryTheDefaultPrefix() {
        AppEnvironment.init(RuntimeEnvironment.getApplication());
        PreferenceStore store = PreferenceStore.InstanceHolder.INSTANCE;
        store.setDefaultBoolean("user_agreement", true);
        store.setDefaultString("theme", "dark");
        store.setDefaultString(null, "ignored");
        SharedPreferences prefs = store.getPreferences();
        assertTrue(prefs.getBoolean("default_user_agreement", false));
        assertEquals("dark", prefs.getString("default_theme", null));
        assertFalse(prefs.contains("user_agreement"));

        prefs.edit().putString("a_b", "x").putString("default_a_b", "y").apply();
        store.removeValue("a", "b");
        assertFalse(prefs.contains("a_b"));
        assertTrue(prefs.contains("default_a_b"));
    }
}
