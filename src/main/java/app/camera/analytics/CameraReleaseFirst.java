/*
 * Accepts a camera release notification under this object's lock; the body does nothing.
 */
package app.camera.analytics;

import android.hardware.Camera;

public class CameraReleaseFirst {
    public synchronized void onCameraRelease(Camera camera) {
    }
}
