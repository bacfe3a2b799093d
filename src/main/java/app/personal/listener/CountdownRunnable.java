/*
 * Drives the resend-code countdown. Each run is called from a Timer thread and posts work to the
 * main-thread handler. That work advances the activity's countdownSeconds and updates
 * sendCodeButton. The counter counts up and the label shows 60 minus it. Once the counter passes
 * 60, the button is restored and the shared Timer and task fields are cancelled and cleared.
 */
package app.personal.listener;

import app.ui.dialog2.MainHandlerHolder;

public class CountdownRunnable implements Runnable {
    public final SendCodeCallback owner;

    public CountdownRunnable(SendCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // UI 需要在主线程更新
        MainHandlerHolder.handler.post(new Runnable() {
            @Override
            public void run() {
                // 倒计时递增
                owner.activity.countdownSeconds++;
                // For example, at countdownSeconds 1 the label reads 重新发送(59)秒 and at 60 it reads
                // 0. The tick that makes it 61 takes this branch and resets the counter to 0 for
                // the next send.
                if (owner.activity.countdownSeconds > 60) {
                    // 倒计时结束，UI 复原，Timer 计时任务结束
                    owner.activity.countdownSeconds = 0;
                    owner.activity.sendCodeButton.setText("发送验证码");
                    owner.activity.sendCodeButton.setClickable(true);
                    // 取消事件
                    if (owner.activity.countdownTimer != null) {
                        owner.activity.countdownTimer.cancel();
                        // Nulling the fields after cancel lets the next successful send create a
                        // fresh Timer and task, because a cancelled Timer or TimerTask cannot be
                        // scheduled again.
                        owner.activity.countdownTimer = null;
                    }
                    if (owner.activity.countdownTask != null) {
                        owner.activity.countdownTask.cancel();
                        owner.activity.countdownTask = null;
                    }
                } else {
                    // 倒计时正在进行，Timer 计时任务继续
                    owner.activity.sendCodeButton.setText(
                            new StringBuilder()
                                    .append("重新发送(")
                                    .append(60 - owner.activity.countdownSeconds)
                                    .append(")秒")
                                    .toString()
                    );
                    owner.activity.sendCodeButton.setClickable(false);
                }
            }
        });
    }
}
