/*
 * Supplies the welcome screen to auto-login and receives its failures.
 */
package app.account.listener;

import com.valtatra.wz.WelcomeActivity;

public interface StartupCallback {
    WelcomeActivity getActivity();

    void onFailure(String res);
}
