package app.login.listener;

import app.common.utils.AppUtils;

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
