/*
 * Starts liveness detection from the non-owner real-name screen. It asks for the storage
 * permissions first and launches the detection screen only once they are granted.
 */
package app.renzheng.click;

import android.view.View;

import app.ui.dialog2.PermissionManager;
import com.valtatra.wz.business.renzheng.activity.LivenessActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;

public class LivenessClickListener implements View.OnClickListener {
	public final RenZhengFeiYeZhuActivity activity;

	public LivenessClickListener(RenZhengFeiYeZhuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Set before the permission request, so the value changes even if permission is then
		// denied.
		activity.livenessType = 111;
		// 获得权限后启动活体检测
		PermissionManager.getInstance().requestPermissions(activity, PermissionManager.storagePermissions,
				new PermissionManager.PermissionCallback() {
					@Override
					public void onGranted() {
						// The result comes back to the activity with request code 500.
						LivenessActivity.startForResult(activity.getActivityContext(), 500);
					}

					// Denial is ignored: nothing is launched and no message is shown.
					@Override
					public void onDenied() {

					}
				});
	}
}
