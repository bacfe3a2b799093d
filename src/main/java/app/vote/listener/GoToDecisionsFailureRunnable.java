/*
 * A delayed task that opens the vote modify dialog on the activity held by the given callback.
 */
package app.vote.listener;

import com.valtatra.wz.business.vote.activity.GoToDecisionsActivity;

/**
 * GoToDecisions - 核验成功后延迟执行的 Runnable（依赖 callback）
 * 逻辑：在 GoToDecisionsCallback.onSuccess 中结果成功时启动，
 *       延迟300ms后调用 GoToDecisionsActivity.showVoteModifyDialogFromActivity
 */
public class GoToDecisionsFailureRunnable implements Runnable {

    /**
     * Only the callback's activity is read, and only at the moment run executes.
     */
    public final GoToDecisionsCallback callback;

    public GoToDecisionsFailureRunnable(GoToDecisionsCallback callback) {
        this.callback = callback;
    }

        @Override
        public void run() {
            GoToDecisionsActivity.showVoteModifyDialogFromActivity(callback.activity);
        }
}
