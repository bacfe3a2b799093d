/*
 * Lazily opens the private "account" preferences from AppEnvironment.context, which must be set
 * before first use; edit returns a fresh editor whose changes need apply.
 */
package app.account.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.env.AppEnvironment;

public class PrefsStorage extends BaseStorage {
    public SharedPreferences prefs;

    public SharedPreferences.Editor edit() {
        return getPrefs().edit();
    }

    public SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = AppEnvironment.context.getSharedPreferences("account", Context.MODE_PRIVATE);
        }
        return prefs;
    }
}
