package app.liveness.api.detect;

import android.os.Handler;

/**
 * Gives the handler that preview frames are posted to (the AnalyzerHandler while detecting).
 */
public interface HandlerProvider {
    Handler getHandler();
}
