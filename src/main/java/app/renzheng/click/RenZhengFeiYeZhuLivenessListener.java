/*
 * On tap, marks photo type 12 as pending on the non-owner activity and asks for storage
 * permissions. The submit dialog opens only once they are granted.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;

import app.ui.dialog2.PermissionManager;

public class RenZhengFeiYeZhuLivenessListener implements View.OnClickListener {
    private final RenZhengFeiYeZhuActivity activity;

    public RenZhengFeiYeZhuLivenessListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is set before the permission request, so the value is in place whichever way the
        // request returns.
        activity.pendingPhotoType = 12;
        PermissionManager.getInstance().requestPermissions(activity, PermissionManager.storagePermissions, new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {
                RenZhengFeiYeZhuActivity.showSubmitDialog(activity);
            }

            // A denial does nothing: pendingPhotoType stays 12 and no dialog opens.
            @Override
            public void onDenied() {
            }
        });
    }
}
