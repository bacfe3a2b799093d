/*
 * Handles the reply to a send-verification-code request on the register screen. On an ok model it
 * stores the returned code in the activity and starts a countdown that
 * VerificationCodeCountdownTask drives once per second; null or not-ok models only show a toast.
 * The timer and task are kept on the activity, so cancelCountdown and the countdown itself can
 * stop them.
 */
package app.login.listener;


import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import app.util.AppUtils;

import com.valtatra.wz.business.login.activity.AccountRegisterActivity;
import com.valtatra.wz.business.login.model.SendVerificationModel;

import java.util.Timer;

public class SendCodeCallback extends ResponseCallback {
    public final AccountRegisterActivity activity;

    public SendCodeCallback(AccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        SendVerificationModel model = (SendVerificationModel) result;
        AccountRegisterActivity.stopLoading(activity);

        // isActivityDestroyed
        if (AppUtils.isActivityDestroyed(activity)) {
            return;
        }

        if (model == null) {
            AppUtils.showToast("获取验证码失败", null);
        } else if (!model.isOk()) {
            AppUtils.showToast(model.getInfo(), null);
        } else {
            activity.verificationCode = model.getVerificationCode();

            // 每秒执行一次倒计时
            VerificationCodeCountdownTask countdown = new VerificationCodeCountdownTask(this);
            // The existing countdown is cancelled first. A new Timer and CountdownTimerTask are
            // built only when those fields are null, and the first tick comes after one second,
            // then one every second.
            activity.cancelCountdown();
            if (activity.countdownTimer == null) {
                activity.countdownTimer = new Timer();
            }
            if (activity.countdownTask == null) {
                activity.countdownTask = new CountdownTimerTask(activity, countdown);
            }
            activity.countdownTimer.schedule(activity.countdownTask, 1000L, 1000L);
        }
    }

    @Override
    public void onError(String message) {
        AccountRegisterActivity.endLoading(activity);

        if (AppUtils.isActivityDestroyed(activity)) {
            return;
        }

        AppUtils.showToast("获取验证码失败", null);
    }
}
