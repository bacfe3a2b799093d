/*
 * TimerTask wrapper that runs the given Runnable on the Timer's thread and skips a null one;
 * SendCodeCallback2 uses it to schedule CountdownTask.
 */
package app.login.listener;

import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;

import java.util.TimerTask;

public class RunnableTimerTask extends TimerTask {

    public final Runnable runnable;

    public RunnableTimerTask(ForgetPasswordActivity activity, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (this.runnable != null) {
            this.runnable.run();
        }
    }
}
