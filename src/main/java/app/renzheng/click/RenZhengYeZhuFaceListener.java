/*
 * On tap, records request code 11 on the owner activity and requests storage permissions. The ID
 * card dialog opens once they are granted.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

import app.ui.dialog2.PermissionManager;

public class RenZhengYeZhuFaceListener implements View.OnClickListener {
    private final RenZhengYeZhuActivity activity;

    public RenZhengYeZhuFaceListener(RenZhengYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The authorize listener shares this dialog but sets 10, so the stored value is all that
        // separates the two flows.
        activity.pendingRequestCode = 11;
        PermissionManager.getInstance().requestPermissions(activity, PermissionManager.storagePermissions, new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {
                RenZhengYeZhuActivity.showIdCardDialog(activity);
            }

            // On denial, nothing is shown and the code stays 11.
            @Override
            public void onDenied() {
            }
        });
    }
}
