/*
 * Delayed finish step posted by RegisterCallback: it closes the register activity unless that
 * activity was destroyed during the wait.
 */
package app.login.listener;

import app.util.AppUtils;

public class RegisterFinishRunnable implements Runnable {
    public final RegisterCallback owner;

    public RegisterFinishRunnable(RegisterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (AppUtils.isActivityDestroyed(owner.activity)) {
            return;
        }
        owner.activity.finish();
    }
}
