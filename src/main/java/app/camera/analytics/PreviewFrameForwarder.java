/*
 * Passes each camera preview frame to a frame processor. When the analytics thread's handler
 * exists, it wraps that call in preview begin and end messages, so each frame opens and reports
 * one analytics session.
 */
package app.camera.analytics;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import app.vision.frame.FrameProcessor;
import app.liveness.api.IdRes;

public class PreviewFrameForwarder implements Camera.PreviewCallback {
    public CameraFrameSource.FrameCallback callback;
    public HiAnalyticsThread thread;

    public PreviewFrameForwarder(HiAnalyticsThread hiAnalyticsThread, CameraFrameSource.FrameCallback frameCallback) {
        this.callback = frameCallback;
        this.thread = hiAnalyticsThread;
    }

    @Override
    public void onPreviewFrame(byte[] bArr, Camera camera) {
        Handler handler = this.thread.handler;
        // Until the analytics thread has prepared its looper, frames are still processed, but with
        // no analytics.
        if (handler == null) {
            ((FrameProcessor) this.callback).processFrame(bArr);
            return;
        }
        // Posting is asynchronous: begin is queued before processing and end after, so the handler
        // sees them in that order.
        Message.obtain(handler, IdRes.mlkit_camera_preview_ha_begin, "MLKitCamera").sendToTarget();
        ((FrameProcessor) this.callback).processFrame(bArr);
        Message.obtain(handler, IdRes.mlkit_camera_preview_ha_end).sendToTarget();
    }
}
