/*
 * Runs liveness checks on camera frames through one DetectionClient held in a static holder and
 * shared by every detector instance. create() caches detectors by caller key and options, then
 * resets and initializes that shared client. detect() and detectFaceInfo() each build an options
 * parcel from the caller's Bundle, convert the frame with toFrameParcel(), call the client and
 * copy the returned parcel's fields into plain result objects. release() acts on the shared
 * client, so it concerns all cached detectors at once.
 */
package app.liveness.api.detect;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;

import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionFaceInfoParcel;
import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionFrameParcel;
import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionOptionsParcel;
import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionParcel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.camera.yuv.Logger;
import app.ml.vision.sdk.common.AbstractAnalyzer;
import app.ml.vision.sdk.common.AnalyzerContext;
import app.ml.vision.sdk.common.AnalyzerKey;
import app.ml.vision.sdk.common.Frame;

/*
 * 对帧(Frame)执行活体检测。
 */
public class LivenessDetector extends AbstractAnalyzer<DetectionResult> {
    /*
     * 分析器实例缓存，保存了所有创建的实例。
     */
    public static Map<AnalyzerKey<LivenessOptions>, LivenessDetector> detectorCache = new HashMap<>();

    /**
     * 活体检测服务的版本标识。
     */
    private static final String MINIMUM_APK_VERSION = "ml-computer-vision-livenessdetection:2.2.0.300";

    /**
     * 全局的应用上下文信息。
     */
    public AnalyzerContext client;

    /**
     * 检测选项。
     */
    public LivenessOptions options;

    /**
     * Only stores the context and options; create() is the path that also caches the instance and
     * resets and initializes the shared client.
     */
    public LivenessDetector(AnalyzerContext client, LivenessOptions options) {
        this.client = client;
        this.options = options;
    }

    /**
     * 创建或复用活体检测分析器，并初始化检测服务。
     */
    public static synchronized LivenessDetector create(AnalyzerContext client, LivenessOptions options) {
        Logger.debug("k", "create");
        final String owner = client.getKey();
        // 按调用方标识和选项查找缓存的实例。
        AnalyzerKey<LivenessOptions> key = new AnalyzerKey<>(owner, options);
        LivenessDetector instance = detectorCache.get(key);
        // A miss creates and stores a new detector; a hit keeps the cached instance and overwrites
        // its options, so later calls on that instance use the newest flags.
        if (instance == null) {
            instance = new LivenessDetector(client, options);
            detectorCache.put(key, instance);
        } else {
            // 更新配置选项，后续使用新设置。
            instance.options = options;
        }

        // The client is the same object for every detector, so reset() and initialize() here run
        // on state that all cached instances use.
        DetectionClient detector = DetectionClient.InstanceHolder.instance;
        detector.reset();
        Bundle bundle = client.getBundle();
        // The service-name entry is put into the Bundle from getBundle() before the options parcel
        // is built from it; detect() and detectFaceInfo() repeat this step.
        bundle.putString("com.huawei.hms.client.service.name:ml-computer-vision", MINIMUM_APK_VERSION);

        LivenessDetectionOptionsParcel parcel = new LivenessDetectionOptionsParcel(bundle);

        // A negative return counts as failure; it is only logged and the detector is still
        // returned, so the caller gets no error from create().
        if (DetectionClient.InstanceHolder.instance.initialize(parcel) < 0) {
            Logger.error("k", "Initial failed.");
        }
        return instance;
    }

    @Override
    public SparseArray<DetectionResult> detect(final Frame frame) {
        // A null frame is rejected before the shared client is touched.
        if (frame == null) {
            throw new IllegalArgumentException("Missing frame.");
        }
        frame.configure(false, true);
        // 创建分析结果容器。
        SparseArray<DetectionResult> results = new SparseArray<>();
        // 分析图片，获取结果。
        DetectionClient detector = DetectionClient.InstanceHolder.instance;

        Bundle bundle = client.getBundle();
        bundle.putString("com.huawei.hms.client.service.name:ml-computer-vision", MINIMUM_APK_VERSION);
        LivenessDetectionOptionsParcel parcel = new LivenessDetectionOptionsParcel(bundle);

        // The frame is converted by toFrameParcel() and passed with the host context and the
        // options parcel; the returned parcel's fields are read below.
        LivenessDetectionParcel result = detector.detect(client.context, toFrameParcel(frame), parcel);

        // The parcel's short-named fields are copied one by one into named DetectionResult fields,
        // with no conversion.
        boolean isLive = result.c;
        Bitmap bitmap = result.b;

        float yaw = result.j;
        float roll = result.l;
        float pitch = result.k;
        float score = result.i;
        boolean isEnded = result.d;
        boolean faceDetected = result.e;

        DetectionResult detectionResult = new DetectionResult();
        detectionResult.isLive = isLive;
        detectionResult.bitmap = bitmap;
        detectionResult.score = score;
        detectionResult.yaw = yaw;
        detectionResult.pitch = pitch;
        detectionResult.roll = roll;
        detectionResult.ended = isEnded;
        detectionResult.faceDetected = faceDetected;

        // Only key 0 is filled, so each call returns a SparseArray holding exactly one result.
        results.put(0, detectionResult);
        return results;
    }

    public final LivenessDetectionFrameParcel toFrameParcel(Frame frame) {
        Frame.FrameInfo info = frame.info;

        // The constructor already receives the buffer's backing array, size, rotation, format and
        // bitmap; the assignments below set the same values on the parcel's fields again.
        LivenessDetectionFrameParcel livenessDetectionFrameParcel =
                new LivenessDetectionFrameParcel(frame.buffer.array(), info.width, info.height, info.rotation, info.format, frame.bitmap);
        // 构造后再次显式设置各属性。
        livenessDetectionFrameParcel.c = info.width;
        livenessDetectionFrameParcel.d = info.height;
        livenessDetectionFrameParcel.f = info.format;
        livenessDetectionFrameParcel.e = info.rotation;
        if (frame.buffer != null) {
            livenessDetectionFrameParcel.b = frame.buffer.array();
        }
        // Both branches leave the parcel's bitmap field equal to frame.bitmap, null included.
        if (frame.bitmap == null) {
            livenessDetectionFrameParcel.g = null;
        } else {
            livenessDetectionFrameParcel.g = frame.bitmap;
        }
        return livenessDetectionFrameParcel;
    }

    /**
     * 检测资源释放。
     */
    @Override
    public void release() throws IOException {
        // Releases the shared client rather than state of this instance; the detector stays in
        // detectorCache.
        DetectionClient detector = DetectionClient.InstanceHolder.instance;
        detector.release();
    }

    /**
     * 人脸框检测。
     */
    public LivenessFaceInfo detectFaceInfo(final Frame frame) throws IllegalArgumentException {
        if (frame == null) {
            throw new IllegalArgumentException("Missing frame.");
        }
        frame.configure(false, true);

        Bundle bundle = client.getBundle();
        bundle.putString("com.huawei.hms.client.service.name:ml-computer-vision", MINIMUM_APK_VERSION);
        LivenessDetectionOptionsParcel parcel = new LivenessDetectionOptionsParcel(bundle);
        // Mask and sunglass checks come from the options last assigned to this instance, which
        // create() may have replaced.
        parcel.d = options.checkMask;
        parcel.e = options.checkSunglass;

        // The scale factors are read from the global ScreenScaleData at call time; if nothing has
        // set them, both are 0.0f.
        float xScale = ScreenScaleData.instance.scaleX;
        float yScale = ScreenScaleData.instance.scaleY;

        // 分析图片，获取结果。
        Logger.debug("k", "ScreenScaleData: xScale: " + xScale + " yScale: " + yScale);
        DetectionClient detector = DetectionClient.InstanceHolder.instance;
        LivenessDetectionFaceInfoParcel result =
                detector.detectFaceInfo(client.context, toFrameParcel(frame), parcel, xScale, yScale);

        // Each field of the face-info parcel goes to its matching LivenessFaceInfo field; nothing
        // is scaled or converted here.
        LivenessFaceInfo faceInfo = new LivenessFaceInfo();
        faceInfo.leftBound = result.b;
        faceInfo.topBound = result.c;
        faceInfo.rightBound = result.d;
        faceInfo.bottomBound = result.e;
        faceInfo.yaw = result.f;
        faceInfo.pitch = result.g;
        faceInfo.roll = result.h;
        faceInfo.faceWidth = result.i;
        faceInfo.faceHeight = result.j;
        faceInfo.rotation = result.k;
        faceInfo.isMask = result.l;
        faceInfo.isSunglass = result.m;
        faceInfo.isCenter = result.n;
        faceInfo.faceRotation = result.o;
        return faceInfo;
    }
}
