/*
 * Checks the launcher's start-up paths under Robolectric. On a first run the welcome screen opens
 * the agreement screen, and accepting there leads to the login screen. Refusing closes both
 * screens. A stored phone number and encoded password lead straight to Home. Activity results are
 * passed back with receiveResult, since the test has to hand the agreement screen's result to the
 * welcome screen itself.
 */
package com.valtatra.wz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import app.preferences.PreferenceStore;
import app.util.AppUtils;
import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.login.activity.AccountLoginActivity;
import com.valtatra.wz.business.login.activity.UserAgreementActivity;

/** S1: the launcher's agreement, permissions, auto-login and the first screen. */
public class StartupTest extends AppTestBase {

    @Test
    public void firstRunShowsTheAgreementThenTheLoginScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent agreement = nextStarted(2000);
        assertEquals(UserAgreementActivity.class.getName(), agreement.getComponent().getClassName());

        UserAgreementActivity screen = open(agreement);
        click(screen, R.id.ua_accept);
        assertTrue(screen.isFinishing());
        // Accepting must persist the agreement flag before the screen closes, so the next launch
        // can skip it.
        assertTrue(PreferenceStore.InstanceHolder.INSTANCE.getPreferences().getBoolean("default_user_agreement", false));

        // Handing RESULT_OK back to the welcome screen is what lets its start-up flow continue to
        // the login decision.
        Shadows.shadowOf(welcome).receiveResult(agreement, Activity.RESULT_OK, null);
        Intent next = nextStarted(8000);
        assertEquals(AccountLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        UserAgreementActivity screen = open(nextStarted(2000));
        click(screen, R.id.ua_refuse);
        assertTrue(screen.isFinishing());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void storedAccountLogsInAndOpensHome() {
        // Marking the agreement as accepted keeps the welcome screen from opening the agreement
        // screen first.
        PreferenceStore.InstanceHolder.INSTANCE.setDefaultBoolean("user_agreement", true);
        // The password is stored in the form AppUtils.encodePassword produces, alongside the phone
        // number under the "account" preferences.
        app.getSharedPreferences("account", Context.MODE_PRIVATE).edit()
                .putString("input_phone_number", OWNER).putString("input_password", AppUtils.encodePassword(PASSWORD)).apply();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = nextStarted(8000);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = open(next);
        // A visible navigation group shows that Home actually laid out, not just that it was
        // started.
        assertTrue(home.findViewById(R.id.rg_navigation).isShown());
    }
}
