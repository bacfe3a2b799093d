/*
 * Runs on a looper thread and turns camera preview frames into liveness results. FrameCallback
 * posts NV21 frames as decode messages. handleMessage makes the first two frames pass analyzeFace,
 * then runs the detector on each frame until it reports the end, and posts progress and the final
 * DetectionResult to resultHandler. A self-posted delayed message sets lowPower after 20 s without
 * an accepted face, and FrameCallback reads lowPower and busy to thin out frames. A quit message
 * releases the detector and stops the looper.
 */
package app.liveness.api.detect;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import android.util.SparseArray;

import app.camera.yuv.Logger;
import app.util.AppUtils;
import app.ml.vision.sdk.common.Frame;
import app.liveness.api.CaptureConfig;
import app.liveness.api.IdRes;
import app.liveness.api.LivenessManager;

public class AnalyzerHandler extends Handler {
    public CameraHolder cameraHolder;
    public final Handler resultHandler;

    public LivenessManager manager;
    public CaptureConfig config;

    public LivenessDetector detector;

    /**
     * Cleared on quit; decode messages are ignored after that.
     */
    public volatile boolean running = true;

    /**
     * True while a frame is being analyzed; FrameCallback drops incoming frames while it is set.
     */
    public volatile boolean busy = false;
    public boolean started;

    public volatile boolean lowPower = false;

    /**
     * Skip counter kept by FrameCallback, touched only while lowPower is true.
     */
    public int lowPowerSkips = 0;
    public boolean faceNotified;
    public long startTime;
    public boolean liveNotified;
    public long endTime;
    /**
     * Counts accepted frames. The face gate applies only while this is below 2, and the count
     * keeps growing afterwards.
     */
    public int analyzedFrames = 0;
    /**
     * Face info from the last accepted face check, used to rotate the final bitmap.
     */
    public LivenessFaceInfo lastFaceInfo;
    /**
     * Counts failed face checks at the end of detection; after 2 of them the result is sent
     * anyway.
     */
    public int retryCount = 0;

    public AnalyzerHandler(Handler resultHandler, CameraHolder cameraHolder) {
        this.resultHandler = resultHandler;
        this.cameraHolder = cameraHolder;
        manager = LivenessManager.getInstance();
        config = manager.config;
        // Detector options are fixed here from the shared config. Later changes to its fields
        // reach only analyzeFace, which reads config on each call.
        LivenessOptions options = new LivenessOptions(config.mode,config.blinkRequired,config.nodRequired);
        detector = LivenessDetector.create(LivenessDetectorFactory.create().client, options);
        // Arms the 20 s low-power timer; analyzeFace re-arms it on each accepted face.
        this.removeMessages(IdRes.mlkit_liveness_decode_low_power);
        this.sendMessageDelayed(this.obtainMessage(IdRes.mlkit_liveness_decode_low_power,null), 20000);
    }

    @Override
    public void handleMessage(Message message) {
        if (running && message.what == IdRes.mlkit_liveness_decode) {
            // Drops older queued frames, so the next frame analyzed is the newest one.
            this.removeMessages(IdRes.mlkit_liveness_decode);

            Object msg = message.obj;
            if (msg instanceof byte[]) {
                byte[] data = (byte[]) msg;
                Point mPreviewSize = cameraHolder.camera.getPreviewSize();
                // With more than one camera the front camera's info is used, otherwise the back
                // camera's. That camera's sensor orientation sets the frame rotation.
                int nCid =
                  Camera.getNumberOfCameras() > 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT
                    : Camera.CameraInfo.CAMERA_FACING_BACK;
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(nCid, cameraInfo);
                // Maps sensor orientation in degrees to a quarter-turn count: 90 gives 1, 180
                // gives 2, 270 gives 3, and anything else stays 0.
                int rotation = 0;
                switch (cameraInfo.orientation) {
                    case 90:
                        rotation = 1;
                        break;
                    case 180:
                        rotation = 2;
                        break;
                    case 270:
                        rotation = 3;
                        break;
                }
                Frame frameData = new Frame(data,
                  new Frame.FrameInfo(mPreviewSize.x, mPreviewSize.y, rotation, ImageFormat.NV21,
                    0, 0, null, null));
                busy = true;
                boolean analyzed = true;
                // Face gate for the first two frames. A frame that fails analyzeFace here is
                // skipped without running the detector, and later frames skip the face check
                // entirely.
                if (analyzedFrames < 2) {
                    analyzed = analyzeFace(frameData);
                }

                if (analyzed) {
                    analyzedFrames++;

                    try {
                        // Notifies once, on the second accepted frame. The detector has already
                        // run on the first frame and runs on this one too.
                        if (!liveNotified && analyzedFrames >= 2) {
                            liveNotified = true;
                            Message msgtoMainThread =
                              obtainMessage(IdRes.mlkit_liveness_start_detect_liveness, null);
                            resultHandler.sendMessage(msgtoMainThread);
                        }

                        long start = System.currentTimeMillis();
                        SparseArray<DetectionResult> result = detector.detect(frameData);
                        // SparseArray.get returns null when key 0 is absent, and the null check
                        // below treats that as not ended.
                        DetectionResult detectionResult = result.get(0);
                        if (null != resultHandler) {
                            if (null != detectionResult && detectionResult.ended) {
                                // When detection ends, the face is checked once more. The first
                                // two failures only raise retryCount, each waiting for another
                                // frame. A third failure or any pass sends the result.
                                analyzed = analyzeFace(frameData);
                                if (!analyzed && retryCount < 2) {
                                    retryCount++;
                                } else {
                                    Logger.info("d", "XXXDetect Liveness success, Liveness Success:");
                                    endTime = System.currentTimeMillis();

                                    long detectTime = endTime - start;

                                    Logger.info("TimeDelay","analyze LivenessDetection: " + detectTime);
                                    Logger
                                      .info("TimeDelay", "LivenessDetection EndTime: " + endTime);

                                    Logger.info("TimeDelay", "one whole process detect time: " + (endTime - startTime));
                                    this.removeMessages(IdRes.mlkit_liveness_decode);

                                    // Translate the message and send it to the UI thread.
                                    Message msgtoMainThread = Message.obtain();
                                    Bitmap faceBitmap = detectionResult.bitmap;
                                    // Rotates the face bitmap by an angle taken from lastFaceInfo:
                                    // 360 - faceRotation when rotation is 270, 180 - faceRotation
                                    // when it is 90, otherwise 0. For example, rotation 270 with
                                    // faceRotation 10 turns the bitmap by 350 degrees.
                                    if (lastFaceInfo != null) {
                                        float myRotation = lastFaceInfo.rotation;
                                        float faceRotation = lastFaceInfo.faceRotation;
                                        float angle = 0;
                                        float a = 270.0f - myRotation;
                                        float b = 90.0f - myRotation;
                                        float checkA = Math.abs(a);
                                        float checkB = Math.abs(b);
                                        if (checkA == 0.0) {
                                            angle = 360f - faceRotation;
                                        } else if (checkB == 0.0) {
                                            angle = 180f - faceRotation;
                                        }
                                        if (faceBitmap != null) {
                                            Matrix matrix = new Matrix();
                                            matrix.postRotate(angle);
                                            // createBitmap with a matrix and filtering returns a
                                            // new rotated bitmap sized to the rotated bounds.
                                            faceBitmap = Bitmap
                                              .createBitmap(faceBitmap, 0, 0, faceBitmap.getWidth(), faceBitmap.getHeight(), matrix, true);
                                        }
                                    } else {
                                        Logger.info("d", "lastFaceInfo is null");
                                    }
                                    detectionResult.bitmap = faceBitmap;

                                    msgtoMainThread.obj = detectionResult;
                                    msgtoMainThread.what = IdRes.mlkit_liveness_decode_succeeded;
                                    resultHandler.sendMessage(msgtoMainThread);
                                    this.removeMessages(IdRes.mlkit_liveness_decode);
                                }
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        Logger.error("d",
                          AppUtils.newBuilder("localAnalyzer IllegalArgumentException:").append(e.getMessage()).toString());
                    }
                }
                busy = false;
            }
            this.removeMessages(IdRes.mlkit_liveness_decode);
        }

        // Quit is handled even after running has been cleared.
        if (message.what == IdRes.mlkit_liveness_quit) {

            try {
                detector.release();
            } catch (IOException e) {
                Logger.error("d", AppUtils.newBuilder("Detector stop failed for IOException e = ").append(e.getMessage()).toString());
            }
            // Stops this handler's looper thread, then removes pending messages so no queued frame
            // is processed.
            Looper.myLooper().quit();
            running = false;
            removeCallbacksAndMessages(null);
        }

        // Set by the delayed timer; analyzeFace clears it when a face passes.
        if (message.what == IdRes.mlkit_liveness_decode_low_power) {
            Logger
              .debug("d", "mlkit Liveness Decode Enter LowPower");
            lowPower = true;
        }
    }

    /**
     * Checks one frame's face and posts hints. It sends the start-face notice once and one
     * upload_detect_info code for each problem seen, then returns whether the face is acceptable.
     */
    public final boolean analyzeFace(Frame frameData) {
        if (!faceNotified) {
            faceNotified = true;
            Message msgtoMainThread = obtainMessage(IdRes.mlkit_liveness_start_detect_face, null);
            resultHandler.sendMessage(msgtoMainThread);
        }
        long faceStartTime = System.currentTimeMillis();
        LivenessFaceInfo faceInfo = detector.detectFaceInfo(frameData);

        Logger
          .info("TimeDelay", AppUtils.newBuilder("analyze Face:").append(System.currentTimeMillis() - faceStartTime).toString());
        Logger.info("faceInfo", faceInfo.toString());
        if(!faceInfo.isCenter){
            Message msgtoMainThread = obtainMessage(IdRes.mlkit_liveness_upload_detect_info, 1);
            resultHandler.sendMessage(msgtoMainThread);
        }
        if(faceInfo.isMask){
            Message msgtoMainThread = obtainMessage(IdRes.mlkit_liveness_upload_detect_info, 2);
            resultHandler.sendMessage(msgtoMainThread);
        }
        if(faceInfo.isSunglass){
            Message msgtoMainThread = obtainMessage(IdRes.mlkit_liveness_upload_detect_info, 3);
            resultHandler.sendMessage(msgtoMainThread);
        }

        // Acceptance rule: the face must be centered. With blink and nod both required, a mask or
        // sunglasses fail it. With only blink required, a mask fails it; with only nod required,
        // sunglasses fail it. With neither required, centering alone decides. Example: blink only,
        // centered, wearing sunglasses, gives accepted.
        boolean analyzed = faceInfo.isCenter;
        if (faceInfo.isCenter){
            if(config.blinkRequired && config.nodRequired){
                if(faceInfo.isMask || faceInfo.isSunglass){
                    analyzed = false;
                }
            }else if (config.blinkRequired){
                if(faceInfo.isMask){
                    analyzed = false;
                }
            }else if (config.nodRequired){
                if(faceInfo.isSunglass){
                    analyzed = false;
                }
            }
        }
        // An accepted face leaves low power, records the start time once and restarts the 20 s
        // timer.
        if (analyzed) {
            lastFaceInfo = faceInfo;
            lowPower = false;
            if (!started) {
                started = true;
                startTime = faceStartTime;

                Logger
                  .info("TimeDelay", AppUtils.newBuilder("LivenessDetection StartTime: ").append(startTime).toString());

                Logger.info("TimeDelay", "LivenessDetection quality: " + (System.currentTimeMillis() - startTime));
            }
            this.removeMessages(IdRes.mlkit_liveness_decode_low_power);
            this.sendMessageDelayed(this.obtainMessage(IdRes.mlkit_liveness_decode_low_power,null), 20000);
        }
        return analyzed;
    }
}
