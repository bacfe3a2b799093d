/*
 * Dials the number shown on the repair detail screen once the phone permissions are granted
 * through PermissionManager. The number is read from phoneView at grant time, so it is whatever
 * RepairDetailCallback last wrote there.
 */
package app.personal.listener;

import android.view.View;

import app.ui.dialog2.PermissionManager;
import com.valtatra.wz.business.personal.activity.PersonMyRepairDetailActivity;

/**
 * 拨打电话
 */
public class RepairDetailClickListener implements View.OnClickListener {

    public final PersonMyRepairDetailActivity activity;

    public RepairDetailClickListener(PersonMyRepairDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 申请权限，授权后拨号
        PermissionManager.getInstance().requestPermissions(activity, PermissionManager.phonePermissions,
                new PermissionManager.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        activity.dialPhone(activity.phoneView.getText().toString());
                    }

                    @Override
                    public void onDenied() {

                    }
                });

    }
}
