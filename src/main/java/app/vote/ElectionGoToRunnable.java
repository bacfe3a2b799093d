/*
 * Deferred launch of GoToElectionActivity with the captured activity and row model, plus the
 * binder's mode read at run time.
 */
package app.vote;

import com.valtatra.wz.business.vote.activity.GoToElectionActivity;

public class ElectionGoToRunnable implements Runnable {
    public final ElectionDialogClickListener listener;

    public ElectionGoToRunnable(ElectionDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        GoToElectionActivity.start(listener.activity, listener.model, listener.binder.mode);
    }
}
