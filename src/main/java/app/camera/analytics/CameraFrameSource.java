package app.camera.analytics;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;

/**
 * The front camera as a source of preview frames: start opens it on a texture and hands every
 * preview frame (NV21) to the listener; the preview size is what the analyzer reads per frame.
 */
public class CameraFrameSource {
    public Camera camera;
    public Point previewSize = new Point();
    public FrameListener listener;

    public CameraFrameSource(FrameListener listener) {
        this.listener = listener;
    }

    public Point getPreviewSize() {
        return previewSize;
    }

    public void start(SurfaceTexture texture) throws IOException {
        int front = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                front = i;
            }
        }
        camera = Camera.open(front);
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewSize.set(size.width, size.height);
        camera.setPreviewTexture(texture);
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                if (listener != null) {
                    listener.onPreviewFrame(data);
                }
            }
        });
        camera.startPreview();
    }

    public void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Receives each preview frame.
     */
    public interface FrameListener {
        void onPreviewFrame(byte[] data);
    }

    /**
     * Frame consumer handed to PreviewFrameForwarder; it is a FrameProcessor.
     */
    public interface FrameCallback {
    }
}
