package lib.ml.kit.liveness.detect.listener;

import android.view.View;

import com.huawei.hms.mlsdk.livenessdetection.ui.LivenessDetectActivity;

/**
 * The title bar's back arrow: leaves detection the same way as the Back key (user cancel).
 */
public class BackClickListener implements View.OnClickListener {
    public final LivenessDetectActivity activity;

    public BackClickListener(LivenessDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
