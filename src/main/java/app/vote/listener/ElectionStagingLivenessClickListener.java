/*
 * Click handler that starts the liveness check from the staging screen: it sets the activity's
 * status, asks for storage permissions and, once they are granted, launches the liveness activity
 * for a result.
 */
package app.vote.listener;

import android.view.View;

import app.ui.dialog2.PermissionManager;
import com.valtatra.wz.business.renzheng.activity.LivenessActivity;
import com.valtatra.wz.business.vote.activity.ElectionStagingActivity;

public class ElectionStagingLivenessClickListener implements View.OnClickListener {
    public final ElectionStagingActivity activity;

    public ElectionStagingLivenessClickListener(ElectionStagingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The status is set before any permission result arrives, so it stays set even if a
        // request is denied.
        this.activity.status = 111;
        PermissionManager.getInstance().requestPermissions(this.activity, PermissionManager.storagePermissions, new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {
                PermissionManager.getInstance().requestPermissions(ElectionStagingLivenessClickListener.this.activity, PermissionManager.storagePermissions, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The activity starts with request code 500. Both denial callbacks are
                        // empty, so a refusal leaves the screen as it is with no message.
                        LivenessActivity.startForResult(ElectionStagingLivenessClickListener.this.activity.getActivityContext(), 500);
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }

            @Override
            public void onDenied() {
            }
        });
    }
}
