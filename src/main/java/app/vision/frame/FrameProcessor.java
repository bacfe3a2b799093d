package app.vision.frame;

/**
 * Takes one camera preview frame (NV21 bytes).
 */
public interface FrameProcessor {
    void processFrame(byte[] data);
}
