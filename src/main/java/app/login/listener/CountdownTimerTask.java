/*
 * Lets a java.util.Timer fire a Runnable on the timer's own thread; with a null runnable, each
 * firing does nothing.
 */
package app.login.listener;

import com.valtatra.wz.business.login.activity.AccountRegisterActivity;

import java.util.TimerTask;

public class CountdownTimerTask extends TimerTask {
    public final Runnable runnable;

    public CountdownTimerTask(AccountRegisterActivity activity, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (runnable != null) {
            runnable.run();
        }
    }
}
