/*
 * Deferred launch of GoToDecisionsActivity with the activity and row model captured by the dialog
 * listener that posted it.
 */
package app.vote;

import com.valtatra.wz.business.vote.activity.GoToDecisionsActivity;

public class DecisionsGoToRunnable implements Runnable {
    public final DecisionsDialogClickListener listener;

    public DecisionsGoToRunnable(DecisionsDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        GoToDecisionsActivity.startActivity(listener.activity, listener.model);
    }
}
