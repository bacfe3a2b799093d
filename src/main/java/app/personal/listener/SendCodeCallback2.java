package app.personal.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.util.AppUtils;
import com.valtatra.wz.business.login.model.SendVerificationModel;
import com.valtatra.wz.business.personal.activity.ZxzhActivity;

import java.util.Timer;

/**
 * Handles the verification code response and starts the resend countdown on success.
 */
public class SendCodeCallback2 extends ResponseCallback {
    public final ZxzhActivity activity;

    public SendCodeCallback2(ZxzhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult model) {
        SendVerificationModel smsResponse = (SendVerificationModel) model;
        // Runs first for every successful response, before any other check.
        ZxzhActivity.stopLoading(activity);
        // The body runs only while the activity is not finished; otherwise nothing more
        // happens.
        if (!AppUtils.isActivityFinished(activity)) {
            if (smsResponse == null) {
                AppUtils.showToast("获取验证码失败", null);
                return;
            }
            if (!smsResponse.isOk()) {
                AppUtils.showToast(smsResponse.getInfo(), null);
                return;
            }
            ZxzhActivity ctx = activity;
            CountdownTickRunnable tickRunnable = new CountdownTickRunnable(this);
            // Existing timers are cancelled first. A new Timer and task are created only where the
            // fields are null.
            ctx.cancelTimers();
            if (ctx.countdownTimer == null) {
                ctx.countdownTimer = new Timer();
            }
            if (ctx.countdownTask == null) {
                ctx.countdownTask = new RunnableTimerTask2(ctx, tickRunnable);
            }
            // The first tick fires after 1 s and then every 1 s. CountdownTickRunnable stops it on
            // tick 61.
            ctx.countdownTimer.schedule(ctx.countdownTask, 1000L, 1000L);
        }
    }

    @Override
    public void onError(String error) {
        ZxzhActivity.endLoading(activity);
        // The failure toast appears only while the activity is not finished.
        if (AppUtils.isActivityFinished(activity)) {
            return;
        }
        AppUtils.showToast("获取验证码失败", null);
    }
}
