/*
 * Handles the response to a verification code request on ForgetPasswordActivity. The loading
 * dialog is hidden first, even if the activity has finished. If the activity is still running, a
 * null or not-ok result shows a toast. An ok result starts the one-second countdown that
 * CountdownTask drives through the activity's countdownTimer and countdownTask fields.
 */
package app.login.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import app.util.AppUtils;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;
import com.valtatra.wz.business.login.model.SendVerificationModel;

import java.util.Timer;

public class SendCodeCallback2 extends ResponseCallback {

    public final ForgetPasswordActivity activity;

    public SendCodeCallback2(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String str) {
        ForgetPasswordActivity.stopLoading(this.activity);
        if (!AppUtils.isActivityFinished(this.activity)) {
            AppUtils.showToast("获取验证码失败", null);
        }
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        SendVerificationModel sendVerificationModel = (SendVerificationModel) apiResult;
        ForgetPasswordActivity.endLoading(this.activity);
        if (!AppUtils.isActivityFinished(this.activity)) {
            if (sendVerificationModel == null) {
                AppUtils.showToast("获取验证码失败", null);
            } else if (!sendVerificationModel.isOk()) {
                AppUtils.showToast(sendVerificationModel.getInfo(), null);
            } else {
                CountdownTask tick = new CountdownTask(this);
                // Any running countdown is cancelled first. New Timer and task objects are created
                // only when the fields are null, because java.util.Timer refuses a cancelled timer
                // and a task that was already scheduled.
                this.activity.cancelCountdown();
                if (this.activity.countdownTimer == null) {
                    this.activity.countdownTimer = new Timer();
                }
                if (this.activity.countdownTask == null) {
                    this.activity.countdownTask = new RunnableTimerTask(this.activity, tick);
                }
                // One tick per second, starting after one second
                this.activity.countdownTimer.schedule(this.activity.countdownTask, 1000L, 1000L);
            }
        }
    }
}
