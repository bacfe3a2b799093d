/*
 * Adapts a Runnable to java.util.TimerTask so it can be scheduled on a Timer; a null runnable
 * makes run do nothing.
 */
package app.login.fragment;

import java.util.TimerTask;

public class DelayedTask extends TimerTask {

    public final Runnable runnable;

    public DelayedTask(LoginFragment2 delayedTask, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (this.runnable != null) {
            this.runnable.run();
        }
    }
}
