/*
 * Runnable posted by the face check callback after a successful check; it shows the success dialog
 * on the activity held by that callback.
 */
package app.vote.listener;

import com.valtatra.wz.business.vote.activity.ElectionStagingActivity;

public class ElectionStagingRefreshRunnable implements Runnable {
    public final ElectionStagingFaceCheckCallback holder;

    public ElectionStagingRefreshRunnable(ElectionStagingFaceCheckCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.activity.showSuccessDialog();
    }
}
