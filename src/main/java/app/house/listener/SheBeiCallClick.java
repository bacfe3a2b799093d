/*
 * Calls the number shown in the equipment detail's roomText. After the PermissionManager
 * phone-permission flow grants access, a non-empty number opens the call dialog if CALL_PHONE is
 * already held. Otherwise CALL_PHONE is requested through RxPermissions, and
 * CallPermissionConsumer opens the dialog if it is granted.
 */
package app.house.listener;

import android.Manifest;
import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSheBeiDetailActivity;

import app.ui.dialog2.PermissionManager;
import app.util.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SheBeiCallClick implements View.OnClickListener {

    public final HouseSheBeiDetailActivity activity;

    public SheBeiCallClick(HouseSheBeiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionManager.getInstance().requestPermissions(activity, PermissionManager.phonePermissions,
                new PermissionManager.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // roomText holds the maintenance telephone written by SheBeiDetailFiller.
                        // When it is empty, the grant does nothing.
                        if (activity.roomText.getText().toString() != null && !"".equals(activity.roomText.getText().toString())) {
                            final String phoneNumber = activity.roomText.getText().toString();
                            // CALL_PHONE is checked separately from the permission group requested
                            // above.
                            if (AppUtils.hasPermission(activity.getActivityContext(), Manifest.permission.CALL_PHONE)) {
                                activity.showCallDialog(phoneNumber);
                            } else {
                                RxPermissions permissionRequester = new RxPermissions(activity);
                                permissionRequester.request(Manifest.permission.CALL_PHONE).subscribe(new CallPermissionConsumer(activity, phoneNumber));
                            }
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                });

    }
}
