/*
 * Click handler that calls the number shown in the repair detail's statusText. It first runs the
 * PermissionManager phone-permission flow. Once that flow is granted, it opens the call dialog
 * directly if CALL_PHONE is already held; otherwise it requests CALL_PHONE through RxPermissions
 * and passes the result to RepairConfirmConsumer.
 */
package app.house.listener;

import android.Manifest;
import android.view.View;

import com.valtatra.wz.business.house.activity.HouseRepairDetailActivity;

import app.ui.dialog2.PermissionManager;
import app.util.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class RepairCallClick implements View.OnClickListener {

    public final HouseRepairDetailActivity activity;

    public RepairCallClick(HouseRepairDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionManager.getInstance().requestPermissions(activity, PermissionManager.phonePermissions,
                new PermissionManager.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The number is read when the grant arrives, not at click time, so it is
                        // whatever statusText holds at that moment.
                        String phone = activity.statusText.getText().toString();
                        // CALL_PHONE is checked on its own. If it is missing, a new RxPermissions
                        // request is made, and the consumer receives the grant result together
                        // with the number.
                        if (AppUtils.hasPermission(activity.getActivityContext(), Manifest.permission.CALL_PHONE)) {
                            activity.showCallDialog(phone);
                        } else {
                            RxPermissions permissionRequester = new RxPermissions(activity);
                            permissionRequester.request(Manifest.permission.CALL_PHONE).subscribe(new RepairConfirmConsumer(activity, phone));
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                });
    }
}
