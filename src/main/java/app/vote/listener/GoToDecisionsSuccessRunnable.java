/*
 * A delayed task that reopens face verification for the callback's activity and decision id.
 */
package app.vote.listener;

import com.valtatra.wz.business.vote.activity.GoToDecisionsActivity;

/**
 * GoToDecisions - 核验未通过或请求出错后延迟执行的 Runnable
 * 逻辑：在 GoToDecisionsCallback.onSuccess 中结果为空或不成功时启动，
 *       延迟300ms后调用 GoToDecisionsActivity.showFaceVerify
 */
public class GoToDecisionsSuccessRunnable implements Runnable {

    public final GoToDecisionsCallback callback;

    public GoToDecisionsSuccessRunnable(GoToDecisionsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Both the activity and decisionId are read from the callback at the moment run executes.
        GoToDecisionsActivity.showFaceVerifyDialogFromActivity(callback.activity, callback.decisionId);
    }
}
