/*
 * Runs the Runnable passed in on the java.util.Timer thread whenever the task fires, and does
 * nothing when that Runnable is null.
 */
package app.personal.listener;

import com.valtatra.wz.business.personal.activity.ZxzhActivity;

import java.util.TimerTask;

/**
 * 定时器任务
 */
public class RunnableTimerTask2 extends TimerTask {
    public final Runnable action;

    public RunnableTimerTask2(ZxzhActivity activity, Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        if (action != null) {
            action.run();
        }
    }
}
