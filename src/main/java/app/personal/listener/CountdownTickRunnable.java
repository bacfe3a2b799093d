/*
 * Runs one second of the 60-second resend countdown on ZxzhActivity. SendCodeCallback2 hands this
 * runnable to a RunnableTimerTask2 scheduled every 1000 ms on a java.util.Timer. Each run posts
 * the real work to MainHandlerHolder.handler, so the button is updated there rather than on the
 * Timer's own thread.
 */
package app.personal.listener;

import app.ui.dialog2.MainHandlerHolder;
import app.util.StringUtils;
import com.valtatra.wz.business.personal.activity.ZxzhActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One tick of the 60 second resend countdown, run on the main thread.
 */
public class CountdownTickRunnable implements Runnable {
    public final SendCodeCallback2 callback;

    public CountdownTickRunnable(SendCodeCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Runnable tickRunnable = new Runnable() {
            @Override
            public void run() {
                ZxzhActivity activity = callback.activity;
                // With the counter at 1 the label shows 59 seconds left, and at 60 it shows 0. On
                // the tick that reaches 61, the counter resets to 0 and the button is restored.
                activity.countdownSeconds++;
                if (activity.countdownSeconds > 60) {
                    activity.countdownSeconds = 0;
                    activity.submitButton.setText("发送验证码");
                    callback.activity.submitButton.setClickable(true);
                    // A cancelled java.util.Timer cannot schedule again. Nulling both fields lets
                    // SendCodeCallback2 create a fresh timer and task on the next successful send,
                    // because it only builds them when they are null.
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
                } else {
                    activity.submitButton.setText(
                            StringUtils.newBuilder("重新发送(")
                                    .append(60 - callback.activity.countdownSeconds)
                                    .append(")秒")
                                    .toString()
                    );
                    // The button stays unclickable for every tick while the counter is 60 or
                    // below.
                    callback.activity.submitButton.setClickable(false);
                }
            }
        };
        MainHandlerHolder.handler.post(tickRunnable);
    }
}
