/*
 * Accept button on the agreement screen: it saves user_agreement as true in PreferenceStore,
 * reports RESULT_OK to the caller, then finishes.
 */
package app.login.listener;

import android.app.Activity;
import android.view.View;

import app.preferences.PreferenceStore;

import com.valtatra.wz.business.login.activity.UserAgreementActivity;

public class UserAgreementAcceptListener implements View.OnClickListener {
    public final UserAgreementActivity activity;

    public UserAgreementAcceptListener(UserAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PreferenceStore.InstanceHolder.INSTANCE.setDefaultBoolean("user_agreement", true);
        // The result is set before finish, so the calling activity receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
