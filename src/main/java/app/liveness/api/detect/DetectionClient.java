/*
 * Wraps the on-device liveness engine singleton. It initializes the engine on demand and runs
 * detection, face-pose queries and teardown under one lock. Every public method is synchronized,
 * so callers on different threads run one at a time. The detection methods return a fresh empty
 * parcel when the engine cannot be initialized or throws.
 */
package app.liveness.api.detect;

import android.content.Context;

import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionFaceInfoParcel;
import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionFrameParcel;
import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionOptionsParcel;
import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionParcel;

import app.camera.yuv.Logger;
import app.ml.vision.sdk.common.AnalyzerContext;

/**
 * Synchronized wrapper around the shared on-device engine (app.liveness.detect.LivenessDetector). initialized tracks whether the engine is
 * ready.
 */
public class DetectionClient {

    public boolean initialized=false;
    /**
     * The holder class gives one shared instance, created when the holder is first used.
     */
    public static final class InstanceHolder {
        public static final DetectionClient instance = new DetectionClient();
    }

    /**
     * Returns 0 only when the engine accepts the config. Any other engine code or an exception
     * becomes -1 and leaves initialized unchanged.
     */
    public synchronized int initialize(final LivenessDetectionOptionsParcel mdFaceDetectionConfig) {
        Logger.info("remoteOnDeviceLivenessDetection", "initial IS_REMOVED_DYNAMIC is true");
        int apiVersion = -1;
        try {
            app.liveness.detect.LivenessDetector client = app.liveness.detect.LivenessDetector.getInstance();
            Context context = AnalyzerContext.getInstance().context;
            apiVersion = client.initialize(context, mdFaceDetectionConfig);
            if (apiVersion == 0) {
                initialized=true;
                return apiVersion;
            } else {
                apiVersion = -1;
            }
        } catch (Exception e) {
            Logger.error("remoteOnDeviceLivenessDetection", "initialize Exception e: " + e);
            apiVersion = -1;
        }
        return apiVersion;
    }

    public synchronized void release() {
        // Skips teardown when the engine was never initialized, so repeated calls destroy it only
        // once.
        if (initialized) {
            destroy();
            initialized=false;
        }
    }

    public synchronized LivenessDetectionParcel detect(final Context context, final LivenessDetectionFrameParcel image,
                                                      final LivenessDetectionOptionsParcel mdFaceDetectionConfig) {
        LivenessDetectionParcel arr = new LivenessDetectionParcel();
        // Lazy initialization on first use. initialize returns only 0 or -1, so ret >= 0 means
        // success.
        if (!initialized){
            int ret=initialize(mdFaceDetectionConfig);
            if (ret >= 0) {
                initialized = true;
            }
        }
        // Still not initialized: returns the empty parcel without calling the engine.
        if (!initialized){
            return arr;
        }
        try {
            Logger.info("remoteOnDeviceLivenessDetection", "detect IS_REMOVED_DYNAMIC is true");
            app.liveness.detect.LivenessDetector client = app.liveness.detect.LivenessDetector.getInstance();
            arr = client.detectLiveness(image, mdFaceDetectionConfig);
        } catch (Exception e) {
            Logger.error("remoteOnDeviceLivenessDetection", "detect Exception e: " + e);
        }
        return arr;
    }

    public synchronized LivenessDetectionFaceInfoParcel detectFaceInfo(final Context context, final LivenessDetectionFrameParcel image,
                                                                        final LivenessDetectionOptionsParcel mdFaceDetectionConfig, float previewWidth, float previewHeight) {
        LivenessDetectionFaceInfoParcel arr = new LivenessDetectionFaceInfoParcel();
        if (!initialized){
            int ret=initialize(mdFaceDetectionConfig);
            if (ret >= 0) {
                initialized = true;
            }
        }
        if (!initialized){
            return arr;
        }
        try {
            app.liveness.detect.LivenessDetector client = app.liveness.detect.LivenessDetector.getInstance();
            // Preview width and height are passed straight through to the engine's pose query.
            arr = client.detectFacePose(image, mdFaceDetectionConfig, previewWidth, previewHeight);
        } catch (Exception e) {
            Logger.error("remoteOnDeviceLivenessDetection", "detect Exception e: " + e);
        }
        return arr;
    }

    public synchronized void destroy() {
        try {
            app.liveness.detect.LivenessDetector client = app.liveness.detect.LivenessDetector.getInstance();
            client.destroy();
        }catch (Exception e){
            Logger.error("remoteOnDeviceLivenessDetection", "destroy Exception e: " + e);

        }
    }

    public synchronized void reset() {
    }
}
