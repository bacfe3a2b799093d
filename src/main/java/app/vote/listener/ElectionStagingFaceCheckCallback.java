/*
 * Handles the face check response on the staging screen. Each outcome hides the loading indicator
 * and then, after 300 ms on the main handler, shows a dialog. Failures show the retry dialog,
 * which gets back the start time given at construction. Success shows the success dialog. On
 * success and not-ok responses the two runnables do this work; on error an inline runnable does
 * it.
 */
package app.vote.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.MainHandlerHolder;
import com.valtatra.wz.business.vote.activity.ElectionStagingActivity;
import com.valtatra.wz.business.vote.model.FaceCheckModel;
import app.util.AppUtils;

public class ElectionStagingFaceCheckCallback extends ResponseCallback {
    public final ElectionStagingActivity activity;
    public final long startTime;

    public ElectionStagingFaceCheckCallback(ElectionStagingActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onError(String errorMsg) {
        if (AppUtils.isActivityFinished(this.activity)) {
            return;
        }
        // On error the finished check comes first, so loading is only hidden while the activity is
        // alive.
        this.activity.dismissLoadingDelayed();
        MainHandlerHolder.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ElectionStagingFaceCheckCallback.this.activity.showFaceRetryDialog(ElectionStagingFaceCheckCallback.this.startTime);
            }
        }, 300L);
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        FaceCheckModel model = (FaceCheckModel) apiResult;
        // Here loading is hidden before the finished check, unlike in onError.
        this.activity.dismissLoadingDelayed();
        if (!AppUtils.isActivityFinished(this.activity)) {
            if (model == null || !model.isOk()) {
                MainHandlerHolder.handler.postDelayed(new ElectionStagingRetryRunnable(this), 300L);
            } else {
                MainHandlerHolder.handler.postDelayed(new ElectionStagingRefreshRunnable(this), 300L);
            }
        }
    }
}
