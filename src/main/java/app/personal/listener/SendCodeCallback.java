/*
 * Handles the reply to a verification-code request on the authorization-code screen, and starts
 * the resend countdown on success. Both paths hide the loading dialog first, then stop if the
 * activity is no longer usable. On an OK reply it schedules a RunnableTimerTask wrapping a
 * CountdownRunnable on the activity's countdownTimer. The runnable reaches the activity back
 * through this callback's activity field.
 */
package app.personal.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.util.AppUtils;
import com.valtatra.wz.business.login.model.SendVerificationModel;
import com.valtatra.wz.business.personal.activity.MyAuthorizationCodeActivity;

import java.util.Timer;

public class SendCodeCallback extends ResponseCallback {
    public final MyAuthorizationCodeActivity activity;

    public SendCodeCallback(MyAuthorizationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult response) {
        SendVerificationModel sendVerificationModel = (SendVerificationModel) response;
        // 停止加载弹框
        MyAuthorizationCodeActivity.hideLoadingOnCancel(activity);
        // This check comes after hiding the loading dialog, so the dialog is cleared even when the
        // page is going away.
        if (AppUtils.isActivityInvalid(activity)) {
            // 页面已经不可用啦
            return;
        }

        if (sendVerificationModel != null) {
            if (sendVerificationModel.isOk()) {
                // 开始倒计时，每隔1000毫秒执行一次
                CountdownRunnable countdownRunnable = new CountdownRunnable(this);
                // Any running countdown is cancelled first. A Timer and a task are then created
                // only for fields that are null.
                activity.cancelCountdown();
                if (activity.countdownTimer == null) {
                    activity.countdownTimer = new Timer();
                }
                if (activity.countdownTask == null) {
                    activity.countdownTask = new RunnableTimerTask(activity, countdownRunnable);
                }
                // The first tick comes after 1000 ms, then one every 1000 ms. The label first
                // reads 59 about one second after success, and the button is restored on the 61st
                // tick.
                activity.countdownTimer.schedule(activity.countdownTask, 1000L, 1000L);
            } else {
                // 错误提示信息
                AppUtils.showToast(sendVerificationModel.getInfo(), null);
            }
        } else {
            // 错误提示信息
            AppUtils.showToast("获取验证码失败", null);
        }
    }

    @Override
    public void onError(String errorMsg) {
        // 停止加载弹框
        MyAuthorizationCodeActivity.hideLoadingOnTimeout(activity);
        // Every request failure shows the same fixed message instead of errorMsg.
        if (AppUtils.isActivityInvalid(activity)) {
            // 页面已经不可用啦
            return;
        }
        // 这边是请求的异常，目前获取验证码统一给提示为：获取验证码失败
        AppUtils.showToast("获取验证码失败", null);
    }
}
