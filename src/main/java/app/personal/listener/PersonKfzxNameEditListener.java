/*
 * Asks PermissionManager for the phone permissions and, once they are granted, calls
 * PersonKfzxActivity.callPhone with the text shown in companyPhoneView.
 */
package app.personal.listener;

import android.view.View;

import app.ui.dialog2.PermissionManager;
import com.valtatra.wz.business.personal.activity.PersonKfzxActivity;

/**
 * Requests the phone permission and then calls the company phone number.
 */
public class PersonKfzxNameEditListener implements View.OnClickListener {
    public final PersonKfzxActivity activity;

    public PersonKfzxNameEditListener(PersonKfzxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionManager.getInstance().requestPermissions(
                activity, PermissionManager.phonePermissions,
                new PermissionManager.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The number is read when permission is granted, not when the click
                        // happens.
                        PersonKfzxActivity.callPhone(activity, activity.companyPhoneView.getText().toString());
                    }
                    // Denial is ignored: no toast or other feedback is shown.
                    @Override
                    public void onDenied() {
                    }
                }
        );
    }
}
