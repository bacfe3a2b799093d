/*
 * Child-click handler for the property-service member list. A tap on the call icon runs the
 * PermissionManager phone flow and stores the tapped member's phone in the activity's
 * contactPhone. It then opens the call dialog, or requests CALL_PHONE first. Members are read from
 * the model that WuyeServersCallback captured, so positions index that model's list.
 */
package app.house.listener;

import android.Manifest;

import com.valtatra.wz.R;
import com.valtatra.wz.business.house.model.result.WuyeServerListModel;

import app.view.callback.ItemChildClickListener;
import app.ui.dialog2.PermissionManager;
import app.util.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class WuyeServerCallClick extends ItemChildClickListener {

    public final WuyeServersCallback container;
    public final WuyeServerListModel model;

    public WuyeServerCallClick(WuyeServersCallback container, WuyeServerListModel model) {
        super();
        this.container = container;
        this.model = model;
    }

    @Override
    public void execute(final int position, int viewId) {
        // Taps on any other child view are ignored.
        if (viewId == R.id.iv_call_service) {
            PermissionManager.getInstance().requestPermissions(container.activity, PermissionManager.phonePermissions,
                    new PermissionManager.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // contactPhone is written before the checks, so it is overwritten even
                            // when the new value is empty or null.
                            container.activity.contactPhone = model.getEmmpQualifiedMemberAppList().get(position).getPhone();
                            // An empty or null number stops here without a dialog.
                            if (!"".equals(container.activity.contactPhone) && container.activity.contactPhone != null) {
                                if (AppUtils.hasPermission(container.activity.getActivityContext(), Manifest.permission.CALL_PHONE)) {
                                    container.activity.showCallDialog();
                                } else {
                                    RxPermissions permissionRequester = new RxPermissions(container.activity);
                                    permissionRequester.request(
                                            Manifest.permission.CALL_PHONE
                                    ).subscribe(new WuyeCallPermissionConsumer(container.activity));
                                }
                            }
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
        }

    }
}
