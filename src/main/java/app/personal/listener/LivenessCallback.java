/*
 * Starts the liveness screen once the permission request is granted, reaching a context through
 * the parent callback's activity. A denial leaves the user on the current screen with no message.
 */
package app.personal.listener;

import app.ui.dialog2.PermissionManager;

import com.valtatra.wz.business.personal.activity.AddZkAndFamialyActivity;
import com.valtatra.wz.business.renzheng.activity.LivenessActivity;

/**
 * 权限申请的回调
 */
public class LivenessCallback implements PermissionManager.PermissionCallback {

    public final AddZkAndFamialyActivity.ParentCallback parentCallback;

    public LivenessCallback(AddZkAndFamialyActivity.ParentCallback parentCallback) {this.parentCallback = parentCallback;}

    // 权限通过后可以开始人脸识别了
    @Override
    public void onGranted() {
        LivenessActivity.startWithVisibility(parentCallback.activity.getActivityContext(),1,1);
    }

    /**
     * Nothing is shown or retried on denial.
     */
    @Override
    public void onDenied() {

    }
}
