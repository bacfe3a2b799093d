/*
 * On tap, sets pickRequestCode to 111 on the owner activity and requests storage permissions. Once
 * they are granted, it starts LivenessActivity for a result with 500.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.LivenessActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

import app.ui.dialog2.PermissionManager;

public class RenZhengYeZhuLivenessListener implements View.OnClickListener {
    private final RenZhengYeZhuActivity activity;

    public RenZhengYeZhuLivenessListener(RenZhengYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This listener writes pickRequestCode, while the authorize and face listeners write the
        // separate pendingRequestCode field.
        activity.pickRequestCode = 111;

        PermissionManager.getInstance().requestPermissions(activity, PermissionManager.storagePermissions, new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {
                LivenessActivity.startForResult(RenZhengYeZhuActivity.getAppContext(activity), 500);
            }

            // On denial, nothing starts and pickRequestCode stays 111.
            @Override
            public void onDenied() {
            }
        });
    }
}
