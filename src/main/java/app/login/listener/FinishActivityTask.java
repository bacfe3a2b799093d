/*
 * Posted with a 500 ms delay by ResetPasswordCallback after a successful reset. It finishes the
 * ForgetPasswordActivity unless that activity has already finished.
 */
package app.login.listener;

import app.util.AppUtils;

public class FinishActivityTask implements Runnable {

    public final ResetPasswordCallback resetCallback;

    public FinishActivityTask(ResetPasswordCallback resetCallback) {
        this.resetCallback = resetCallback;
    }

    @Override
    public void run() {
        if (!AppUtils.isActivityFinished(this.resetCallback.activity)) {
            this.resetCallback.activity.finish();
        }
    }
}
