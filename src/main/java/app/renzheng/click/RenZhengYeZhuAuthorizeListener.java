/*
 * On tap, records request code 10 on the owner activity and asks for storage permissions. The ID
 * card dialog opens only once they are granted.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

import app.ui.dialog2.PermissionManager;

public class RenZhengYeZhuAuthorizeListener implements View.OnClickListener {
    private final RenZhengYeZhuActivity activity;

    public RenZhengYeZhuAuthorizeListener(RenZhengYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The face listener opens the same dialog but sets 11, so this field is the only
        // difference between the two taps.
        activity.pendingRequestCode = 10;

        PermissionManager.getInstance().requestPermissions(activity, PermissionManager.storagePermissions, new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {

                RenZhengYeZhuActivity.showIdCardDialog(activity);
            }

            // On denial, nothing is shown and the code stays 10.
            @Override
            public void onDenied() {
            }
        });
    }
}
