/*
 * Process-wide singleton, created through a holder class, whose config field AnalyzerHandler reads
 * when it is constructed.
 */
package app.liveness.api;

public final class LivenessManager {
    public static class InstanceHolder {
        public static LivenessManager instance = new LivenessManager();
    }
    public static synchronized LivenessManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Defaults: mode 0, no blink or nod required, maxFrames 0.
     */
    public CaptureConfig config = new CaptureConfig(0,false,false,0);
    public void setMode(int mode) {}

    public void setResult(CaptureResult result) {}
}
