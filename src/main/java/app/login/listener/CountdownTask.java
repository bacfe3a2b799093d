/*
 * One-second tick of the resend-code countdown on ForgetPasswordActivity, which it reaches through
 * the SendCodeCallback2 that scheduled it. Each tick posts work to the main handler that raises
 * countdownSeconds. While the count is 60 or less, that work shows the remaining seconds with the
 * send button and phone input disabled. Once the count passes 60, it restores the button and
 * input, then cancels and clears the timer and the task.
 */
package app.login.listener;

import app.ui.dialog2.MainHandlerHolder;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;

import java.util.Timer;
import java.util.TimerTask;
import com.valtatra.wz.R;

public class CountdownTask implements Runnable {

    public final SendCodeCallback2 sendCodeCallback;

    public CountdownTask(SendCodeCallback2 sendCodeCallback) {
        this.sendCodeCallback = sendCodeCallback;
    }

    @Override
    public void run() {
        // Timer ticks run off the main thread, so the views are updated through the main handler
        Runnable timerRunnable = new Runnable() {

            @Override
            public void run() {
                CountdownTask.this.sendCodeCallback.activity.countdownSeconds++;

                // Example: starting from 0, the first tick makes the counter 1 and shows 59
                // seconds, and tick 60 shows 0. Tick 61 exceeds 60, so the counter returns to 0
                // and this reset branch runs.
                if (CountdownTask.this.sendCodeCallback.activity.countdownSeconds > 60) {
                    CountdownTask.this.sendCodeCallback.activity.countdownSeconds = 0;
                    CountdownTask.this.sendCodeCallback.activity.sendCodeView.setText("发送验证码");
                    CountdownTask.this.sendCodeCallback.activity.sendCodeView.setBackgroundResource(R.mipmap.send_code_normal);
                    CountdownTask.this.sendCodeCallback.activity.sendCodeView.setClickable(true);
                    CountdownTask.this.sendCodeCallback.activity.phoneInput.setEnabled(true);
                    ForgetPasswordActivity activity = CountdownTask.this.sendCodeCallback.activity;
                    // Both fields are set to null after cancelling so that SendCodeCallback2
                    // builds new objects for the next countdown; a cancelled java.util.Timer
                    // cannot accept new tasks.
                    Timer timer = activity.countdownTimer;
                    if (timer != null) {
                        timer.cancel();
                        activity.countdownTimer = null;
                    }
                    TimerTask task = activity.countdownTask;
                    if (task != null) {
                        task.cancel();
                        activity.countdownTask = null;
                    }
                    return;
                }
                CountdownTask.this.sendCodeCallback.activity.sendCodeView.setText(new StringBuilder("重新发送(").append(60 - CountdownTask.this.sendCodeCallback.activity.countdownSeconds).append("秒)").toString());
                CountdownTask.this.sendCodeCallback.activity.sendCodeView.setBackgroundResource(R.mipmap.send_code_counting);
                CountdownTask.this.sendCodeCallback.activity.sendCodeView.setClickable(false);
                CountdownTask.this.sendCodeCallback.activity.phoneInput.setEnabled(false);
            }
        };
        MainHandlerHolder.handler.post(timerRunnable);
    }
}
