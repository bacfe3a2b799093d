/*
 * Handles the result of the send-code request started by LoginFragment2.sendVerificationCode. It
 * always closes the progress dialog first. It changes the UI only while the host activity is not
 * finished: it shows a toast for a failure, or starts the one-second countdown Timer that drives
 * CountdownTask.
 */
package app.login.fragment;


import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.util.AppUtils;

import com.valtatra.wz.business.login.model.SendVerificationModel;

import java.util.Timer;

public class SendCodeCallback extends ResponseCallback {

    public final LoginFragment2 fragment;

    public SendCodeCallback(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // The cast assumes the response was parsed as a SendVerificationModel.
        SendVerificationModel model = (SendVerificationModel) apiResult;

        LoginFragment2.dismissLoadingOnSendResult(this.fragment);

        if (!AppUtils.isActivityFinished(fragment.getActivity())) {
            // A null model and a not-ok model both show a toast. Only the not-ok case uses the
            // server's info text.
            if (model == null) {
                AppUtils.showToast("获取验证码失败", null);
            } else if (!model.isOk()) {
                AppUtils.showToast(model.getInfo(), null);
            } else {
                // Cancelling first means a second successful send replaces the running countdown
                // instead of adding a second Timer. After that call both fields are null, so the
                // checks below always create a fresh Timer and task.
                fragment.cancelCountdown();

                if (fragment.countdownTimer == null) {
                    fragment.countdownTimer = new Timer();
                }
                if (fragment.countdownTask == null) {
                    fragment.countdownTask = new DelayedTask(fragment, new CountdownTask(this));
                }
                // The first tick comes after 1000 ms and the rest follow every 1000 ms. With
                // countdownSeconds at 0, the button comes back on tick 61, about 61 seconds later.
                fragment.countdownTimer.schedule(fragment.countdownTask, 1000, 1000);
            }
        }
    }

    @Override
    public void onError(String err) {
        LoginFragment2.dismissLoadingOnSendFailure(this.fragment);

        if (!AppUtils.isActivityFinished(fragment.getActivity())) {
            AppUtils.showToast("获取验证码失败", null);
        }
    }

}
