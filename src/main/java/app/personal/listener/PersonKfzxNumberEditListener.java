/*
 * Asks PermissionManager for the phone permissions and, once they are granted, calls
 * PersonKfzxActivity.callPhone with the current text of feedbackButton.
 */
package app.personal.listener;

import android.view.View;

import app.ui.dialog2.PermissionManager;
import com.valtatra.wz.business.personal.activity.PersonKfzxActivity;

/**
 * Requests the phone permission and then calls the number shown in the feedback view.
 */
public class PersonKfzxNumberEditListener implements View.OnClickListener {
    public final PersonKfzxActivity activity;

    public PersonKfzxNumberEditListener(PersonKfzxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionManager.getInstance().requestPermissions(
                activity, PermissionManager.phonePermissions,
                new PermissionManager.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The button's text is read at grant time and used as the number to call.
                        PersonKfzxActivity.callPhone(activity, activity.feedbackButton.getText().toString());
                    }
                    // A denied request ends silently, with no call and no message.
                    @Override
                    public void onDenied() {}
                }
        );
    }
}
