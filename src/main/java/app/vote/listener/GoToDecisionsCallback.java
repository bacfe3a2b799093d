/*
 * Turns the face check result for one decision into the next dialog on GoToDecisionsActivity,
 * posting each dialog to the main handler 300 ms later. decisionId is kept so that face
 * verification can be reopened for the same decision.
 */
package app.vote.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.MainHandlerHolder;
import app.util.AppUtils;
import com.valtatra.wz.business.vote.activity.GoToDecisionsActivity;
import com.valtatra.wz.business.vote.model.FaceCheckModel;

/**
 * GoToDecisions 的人脸核验结果回调
 * 逻辑：
 *  - onSuccess: hideLoadingAfterLoad，结果成功则300ms后执行 showVoteModifyDialogFromActivity，否则300ms后执行 showFaceVerify
 *  - onError: hideLoadingAfterAuth，然后300ms后执行 showFaceVerify
 */
public class GoToDecisionsCallback extends ResponseCallback {

    public final GoToDecisionsActivity activity;
    public final long decisionId;

    public GoToDecisionsCallback(GoToDecisionsActivity activity, long decisionId) {
        this.activity = activity;
        this.decisionId = decisionId;
    }

    @Override
    public void onSuccess(ApiResult response) {
        // The callback is raw, so the response is cast here, before the finishing check; any other
        // ApiResult subtype throws ClassCastException.
        FaceCheckModel faceCheckModel = (FaceCheckModel) response;
        if (AppUtils.isFinishing(activity)) return;
        GoToDecisionsActivity.hideLoadingAfterLoad(activity);
        if (faceCheckModel != null && faceCheckModel.isOk()) {
            // An OK result posts GoToDecisionsFailureRunnable, which opens the vote modify dialog.
            Runnable mFailureRunnable = new GoToDecisionsFailureRunnable(this);
            MainHandlerHolder.handler.postDelayed(mFailureRunnable, 300L);
            return;
        }
        // A null or non-OK result posts GoToDecisionsSuccessRunnable, which reopens face
        // verification for decisionId.
        Runnable mSuccessRunnable = new GoToDecisionsSuccessRunnable(this);
        MainHandlerHolder.handler.postDelayed(mSuccessRunnable, 300L);
    }

    @Override
    public void onError(String errorMessage) {
        if (AppUtils.isFinishing(activity)) return;
        // Errors clear loading with hideLoadingAfterAuth, not hideLoadingAfterLoad, before face
        // verification is shown again.
        GoToDecisionsActivity.hideLoadingAfterAuth(activity);
        Runnable mFailureRunnable = new Runnable() {
            @Override
            public void run() {
                GoToDecisionsActivity.showFaceVerifyDialogFromActivity(activity, decisionId);
            }
        };
        MainHandlerHolder.handler.postDelayed(mFailureRunnable, 300L);
    }
}
