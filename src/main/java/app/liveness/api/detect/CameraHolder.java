/*
 * Mutable wrapper through which AnalyzerHandler reads the frame source's preview size.
 */
package app.liveness.api.detect;

import app.camera.analytics.CameraFrameSource;

public class CameraHolder {
    public CameraFrameSource camera;

    public CameraHolder(CameraFrameSource camera) {
        this.camera = camera;
    }
}
