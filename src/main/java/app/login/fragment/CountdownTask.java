/*
 * Provides one tick of the one-minute resend countdown for the verification-code button. The Timer
 * set up in SendCodeCallback runs this once per second. Each run posts a UI update that reads and
 * advances the countdown state kept in LoginFragment2 (countdownSeconds, countdownTimer,
 * countdownTask). The last tick resets that state and stops the Timer.
 */
package app.login.fragment;

import app.ui.dialog2.MainHandlerHolder;
import com.valtatra.wz.R;

public class CountdownTask implements Runnable {

    /**
     * The fragment is reached through the callback, so this task shares the same LoginFragment2
     * that started the countdown.
     */
    public final SendCodeCallback callback;

    public CountdownTask(SendCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Ticks once per second; after 60 seconds the send button is enabled again
        Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                // The increment and check happen inside the posted Runnable, so each change to
                // countdownSeconds happens on the handler's thread, not on the Timer thread.
                // Worked example from 0: tick 1 shows 59 seconds and tick 60 shows 0. Tick 61 goes
                // past 60, resets the counter to 0 and restores the button.
                LoginFragment2 fragment2 = callback.fragment;
                ++fragment2.countdownSeconds;
                if (fragment2.countdownSeconds > 60) {
                    fragment2.countdownSeconds = 0;
                    fragment2.sendCodeButton.setText("发送验证码");
                    callback.fragment.sendCodeButton.setBackgroundResource(R.mipmap.send_code_normal);
                    callback.fragment.sendCodeButton.setClickable(true);
                    callback.fragment.phoneEditText.setEnabled(true);
                    // Cancelling the Timer and the task from inside the tick stops further runs.
                    // Nulling both fields lets the next successful send create fresh ones, because
                    // a cancelled Timer or TimerTask cannot be scheduled again.
                    if (fragment2.countdownTimer != null) {
                        fragment2.countdownTimer.cancel();
                        fragment2.countdownTimer = null;
                    }
                    if (fragment2.countdownTask != null) {
                        fragment2.countdownTask.cancel();
                        fragment2.countdownTask = null;
                    }
                } else {
                    fragment2.sendCodeButton.setText(new StringBuilder("重新发送(")
                            .append(60 - callback.fragment.countdownSeconds).append("秒)").toString());
                    callback.fragment.sendCodeButton.setBackgroundResource(R.drawable.send_code_disabled_bg);
                    callback.fragment.sendCodeButton.setClickable(false);
                    callback.fragment.phoneEditText.setEnabled(false);
                }
            }
        };
        // java.util.Timer runs tasks on its own background thread, so view changes are posted to
        // MainHandlerHolder.handler instead of being made here.
        MainHandlerHolder.handler.post(updateTask);
    }

}
