/*
 * One countdown tick, called on the timer thread and posted to the main handler so the view
 * updates run on the UI thread. Each tick adds one to countdownSeconds, shows the remaining
 * seconds on sendCodeView, and keeps the button and phone input disabled. Once the count passes
 * 60, it resets to zero, restores the button and phone input, and cancels and clears the
 * activity's timer and task.
 */
package app.login.listener;

import app.ui.dialog2.MainHandlerHolder;

import com.valtatra.wz.business.login.activity.AccountRegisterActivity;
import com.valtatra.wz.R;

public class VerificationCodeCountdownTask implements Runnable {
    public final SendCodeCallback owner;

    public VerificationCodeCountdownTask(SendCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainHandlerHolder.handler.post(new Runnable() {
            @Override
            public void run() {
                AccountRegisterActivity activity = owner.activity;
                activity.countdownSeconds++;

                // Starting from 0, the first tick makes the count 1 and shows 59, tick 60 shows 0,
                // and tick 61 goes past 60 and resets.
                if (activity.countdownSeconds > 60) {
                    activity.countdownSeconds = 0;
                    owner.activity.sendCodeView.setText("发送验证码");
                    owner.activity.sendCodeView.setBackgroundResource(R.mipmap.send_code_normal);
                    owner.activity.sendCodeView.setClickable(true);
                    owner.activity.phoneInput.setEnabled(true);
                    if (activity.countdownTimer != null) {
                        activity.countdownTimer.cancel();
                        activity.countdownTimer = null;
                    }
                    if (activity.countdownTask != null) {
                        activity.countdownTask.cancel();
                        activity.countdownTask = null;
                    }
                } else {
                    owner.activity.sendCodeView.setText("重新发送(" + (60 - owner.activity.countdownSeconds) + "秒)");
                    owner.activity.sendCodeView.setBackgroundResource(R.drawable.send_code_disabled_bg);
                    owner.activity.sendCodeView.setClickable(false);
                    owner.activity.phoneInput.setEnabled(false);
                }
            }
        });
    }
}
