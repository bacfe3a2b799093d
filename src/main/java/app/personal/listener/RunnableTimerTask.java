/*
 * Adapts a Runnable to a TimerTask so that it can be scheduled on a java.util.Timer. Each run, on
 * the timer thread, calls the wrapped runnable if one was given.
 */
package app.personal.listener;

import com.valtatra.wz.business.personal.activity.MyAuthorizationCodeActivity;

import java.util.TimerTask;

public class RunnableTimerTask extends TimerTask {
    public final Runnable runnable;

    public RunnableTimerTask(MyAuthorizationCodeActivity myAuthorizationCodeActivity, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (runnable != null) {
            runnable.run();
        }
    }
}
