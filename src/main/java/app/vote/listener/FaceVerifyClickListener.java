/*
 * Starts face verification for a vote. On tap it requests the storage permissions through the
 * permission manager, and only once they are granted it launches the liveness screen for a result
 * with request code 500.
 */
package app.vote.listener;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.LivenessActivity;
import com.valtatra.wz.business.vote.activity.VoteFaceVerifyActivity;

import app.ui.dialog2.PermissionManager;

/**
 * 人脸识别进行人脸验证
 */
public class FaceVerifyClickListener implements View.OnClickListener{
    public final VoteFaceVerifyActivity activity;

    public FaceVerifyClickListener(VoteFaceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionManager.getInstance().requestPermissions(activity, PermissionManager.storagePermissions,
                new PermissionManager.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        LivenessActivity.startForResult(VoteFaceVerifyActivity.contextOf(activity), 500);
                    }

                    // Denial is ignored, so the user stays on the screen with no message and can
                    // tap again.
                    @Override
                    public void onDenied() {

                    }
                });
    }
}
