// Stand-in for HMS ML Kit's MLLivenessDetectView (com.huawei.hms.mlsdk.livenessdetection; its
// Builder and the lifecycle methods onCreate, onResume, onPause and onDestroy; a() and b() keep
// the obfuscated names this app calls), which no registry serves.
// It stands in for the front camera too: while resumed it feeds a grey preview frame every
// FRAME_INTERVAL_MS to the engine stand-in huawei.Mliveness.Livenessing and reports through the
// app's CaptureCallback: onCodeWithData(1) without a centred face, onCodeWithData(2) while
// identifying, onResult when the engine ends detection on a live face, onCode(NOT_LIVE) otherwise.
package com.huawei.hms.mlsdk.livenessdetection;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import app.liveness.api.CaptureCallback;
import app.liveness.api.CaptureResult;

import huawei.Mliveness.DetectOptions;
import huawei.Mliveness.FaceInfo;
import huawei.Mliveness.ImageData;
import huawei.Mliveness.LivenessResult;
import huawei.Mliveness.Livenessing;
import huawei.Mliveness.MaskSwitch;

import java.util.Arrays;

public class MLLivenessDetectView extends FrameLayout {
    public static final long FRAME_INTERVAL_MS = 100;
    public static final int FRAME_WIDTH = 640;
    public static final int FRAME_HEIGHT = 480;
    public static final int NOT_LIVE = 11401;

    /** Builder. */
    public static class Builder {
        public Activity context;
        /** Detection area on screen. */
        public Rect faceFrameRect;
        /** Detect options flags. */
        public int options;
        public CaptureCallback detectCallback;

        public MLLivenessDetectView build() {
            return new MLLivenessDetectView(this);
        }
    }

    public final Activity activity;
    public final Rect detectRect;
    public final int options;
    public final CaptureCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;
    public boolean finished;
    public int lastCode;

    public final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (running && !finished) {
                analyze(previewFrame());
                if (running && !finished) {
                    handler.postDelayed(this, FRAME_INTERVAL_MS);
                }
            }
        }
    };

    public MLLivenessDetectView(Builder builder) {
        super(builder.context);
        this.activity = builder.context;
        this.detectRect = builder.faceFrameRect;
        this.options = builder.options;
        this.callback = builder.detectCallback;
        setBackgroundColor(Color.DKGRAY);
    }

    /** Opens the engine. */
    public void onCreate(Bundle savedInstanceState) {
        Livenessing.initialize(null, null, null, null);
    }

    /** Starts the preview. */
    public void onResume() {
        if (!running && !finished) {
            running = true;
            handler.postDelayed(nextFrame, FRAME_INTERVAL_MS);
        }
    }

    /** Stops the preview. */
    public void onPause() {
        running = false;
        handler.removeCallbacks(nextFrame);
    }

    /** Stops the preview and releases the engine. */
    public void onDestroy() {
        onPause();
        Livenessing.release();
    }

    /** Configuration changed: lay the preview out again. */
    public void a() {
        requestLayout();
    }

    /** Portrait with the camera mounted at 180 degrees: turn the preview upright. */
    public void b() {
        setRotation(180f);
    }

    /** Mounting angle of the front camera (of the first camera when none faces front), 0 without one. */
    public int getCameraOrientation() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < count; id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return info.orientation;
            }
        }
        if (count > 0) {
            Camera.getCameraInfo(0, info);
            return info.orientation;
        }
        return 0;
    }

    /** A flat grey NV21 preview frame. */
    public ImageData previewFrame() {
        ImageData frame = new ImageData();
        frame.width = FRAME_WIDTH;
        frame.height = FRAME_HEIGHT;
        frame.buffer = new byte[FRAME_WIDTH * FRAME_HEIGHT * 3 / 2];
        Arrays.fill(frame.buffer, (byte) 128);
        frame.rotation = getCameraOrientation();
        return frame;
    }

    public void analyze(ImageData frame) {
        FaceInfo face = Livenessing.runDetectionPose(frame, new MaskSwitch(false, false), 0f, 0f);
        if (!face.isCenter) {
            report(1);
            return;
        }
        report(2);
        LivenessResult result = Livenessing.runLivenessDectect(frame, new DetectOptions(options));
        if (!result.isEnd) {
            return;
        }
        finished = true;
        onPause();
        if (callback == null) {
            return;
        }
        if (result.isLive) {
            CaptureResult capture = new CaptureResult();
            capture.isLive = true;
            capture.score = result.score;
            capture.yaw = result.yaw;
            capture.pitch = result.pitch;
            capture.roll = result.roll;
            capture.bitmap = toBitmap(frame);
            callback.onResult(capture);
        } else {
            callback.onCode(NOT_LIVE);
        }
    }

    /** Tells the callback about a change of state (1 no face, 2 identifying). */
    public void report(int code) {
        if (code != lastCode && callback != null) {
            lastCode = code;
            callback.onCodeWithData(code, new Bundle());
        }
    }

    /** The frame's luminance as a portrait bitmap (height x width). */
    public static Bitmap toBitmap(ImageData frame) {
        Bitmap bitmap = Bitmap.createBitmap(frame.height, frame.width, Bitmap.Config.ARGB_8888);
        int y = frame.buffer[0] & 0xff;
        bitmap.eraseColor(Color.rgb(y, y, y));
        return bitmap;
    }
}
