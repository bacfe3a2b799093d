/*
 * Runnable posted after a failed face check; it reopens the retry dialog with the start time the
 * callback was created with.
 */
package app.vote.listener;

import com.valtatra.wz.business.vote.activity.ElectionStagingActivity;

public class ElectionStagingRetryRunnable implements Runnable {
    public final ElectionStagingFaceCheckCallback holder;

    public ElectionStagingRetryRunnable(ElectionStagingFaceCheckCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.activity.showFaceRetryDialog(this.holder.startTime);
    }
}
