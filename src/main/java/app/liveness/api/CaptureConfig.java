/*
 * Mutable settings for a liveness capture: a mode, blink and nod requirements, and a frame limit.
 */
package app.liveness.api;

public final class CaptureConfig {
    public int maxFrames;
    public int mode;
    public boolean blinkRequired;
    public boolean nodRequired;

    /**
     * The arguments come in a different order from the field declarations: mode, blink, nod, then
     * maxFrames.
     */
    public CaptureConfig(int mode, boolean blinkRequired, boolean nodRequired, int maxFrames) {
        this.mode = mode;
        this.blinkRequired = blinkRequired;
        this.nodRequired = nodRequired;
        this.maxFrames = maxFrames;
    }
}
