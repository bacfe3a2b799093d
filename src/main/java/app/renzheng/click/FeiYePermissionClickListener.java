/*
 * Records photo type 11 and asks for storage permissions, then opens the submit dialog only after
 * they are granted.
 */
package app.renzheng.click;

import android.view.View;

import app.ui.dialog2.PermissionManager;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;

public class FeiYePermissionClickListener implements View.OnClickListener {
    public final RenZhengFeiYeZhuActivity activity;

    public FeiYePermissionClickListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before the request, so the value is already in place when onGranted calls
        // showSubmitDialog. On denial nothing happens and the value stays 11.
        activity.pendingPhotoType = 11;
        PermissionManager.getInstance().requestPermissions(activity, PermissionManager.storagePermissions, new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {
                RenZhengFeiYeZhuActivity.showSubmitDialog(activity);
            }

            @Override
            public void onDenied() {
            }
        });
    }
}
