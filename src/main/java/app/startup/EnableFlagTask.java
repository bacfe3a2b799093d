/*
 * Sets the shared StartupFlags.enabled flag to true when run.
 */
package app.startup;

public final class EnableFlagTask implements Runnable {

    @Override
    public void run() {
        StartupFlags.enabled = true;
    }
}
