/*
 * Runs face liveness and head-pose detection for a binder service. initialize reads four model
 * assets into byte arrays and hands them to the native Livenessing engine. detectLiveness and
 * detectFacePose then turn each incoming frame into NV21 ImageData, call the engine and copy its
 * results into reply parcels. When a liveness run ends with a face, the NV21 frame the engine
 * returns goes through a cached RenderScript converter to RGBA, then is rotated and mirrored onto
 * a bitmap. Both detection calls rebuild the analytics event from the options bundle and send it.
 * initialize must run first, because it stores the Context that configure and the converter use.
 */
package app.liveness.detect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.RemoteException;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.Type;

import app.util.AppUtils;
import app.camera.yuv.Logger;
import app.camera.yuv.YuvToRgbConverter;
import app.liveness.remote.RemoteLiveDetectDelegate;
import app.analytics.client.AnalyticsClient;
import app.analytics.client.AnalyticsEvent;

import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionFaceInfoParcel;
import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionFrameParcel;
import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionOptionsParcel;
import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionParcel;

import huawei.Mliveness.DetectOptions;
import huawei.Mliveness.FaceInfo;
import huawei.Mliveness.ImageData;
import huawei.Mliveness.LivenessResult;
import huawei.Mliveness.Livenessing;
import huawei.Mliveness.MaskSwitch;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class LivenessDetector extends RemoteLiveDetectDelegate.Stub {
    /**
     * Set by initialize and null before it; configure and the converter read it.
     */
    public Context context = null;
    /**
     * Assigned only in configure; the send in both detection methods depends on configure having
     * run earlier in the same call.
     */
    public AnalyticsClient engine = null;
    public AnalyticsEvent session = null;
    /**
     * Created lazily on the first liveness result that has a face, reused across calls, and
     * cleared by destroy.
     */
    public YuvToRgbConverter renderer;

    public LivenessDetector() {
    }

    /**
     * Holder idiom: instance is built when getInstance first touches this class, not when
     * LivenessDetector loads. The constructor stays public, so other instances can still be made.
     */
    public static final class InstanceHolder {
        public static LivenessDetector instance = new LivenessDetector();
    }

    public static LivenessDetector getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Replaces session with a new event built from the bundle on every call and labels it; the
     * previous event is not sent from here.
     */
    public final void configure(Context context, Bundle options) {
        engine = AnalyticsClient.instance;
        session = engine.createEvent(context, options);
        session.tag = "MLKitLivenessDetection";
        session.sdkName = "MLKitLivenessDetection";
        session.version = "2.2.0.300";
    }



    /**
     * Stores the context first because readAllBytes and configure need it; configure only runs
     * when the options carry a bundle. A model asset that fails to load reaches the native
     * initializer as an empty array rather than raising an error here. Returns the native status
     * code unchanged.
     */
    public int initialize(Context context, LivenessDetectionOptionsParcel options) {
        this.context = context;
        if(options != null &&
                options.b != null) {
            configure(this.context, options.b);
        }

        long startTime = System.currentTimeMillis();
        byte[] modelLandmark = readAllBytes(this.context, "ml_liveness_landmark.ms");
        byte[] modelLiveness = readAllBytes(this.context, "ml_liveness.ms");
        byte[] modelPose = readAllBytes(this.context, "ml_liveness_pose.ms");
        byte[] modelMask = readAllBytes(this.context, "ml_mask_glass.ms");
        Logger.d("MLKitLivenessDetection", "loadModels...");

        int result = Livenessing.initialize(modelLandmark, modelLiveness, modelPose, modelMask);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        Logger.d("TimeDelay", "loadModels: " + totalTime);
        Logger.d("MLKitLivenessDetection", "initialize...result:" + result);
        return result;
    }

    /**
     * Resets the analytics client for this tag, releases the native engine, and drops the
     * converter so the next face result builds a new one.
     */
    public void destroy() throws RemoteException {
        AnalyticsClient.instance.reset("MLKitLivenessDetection");
        Logger.d("MLKitLivenessDetection", "destroy...");
        Livenessing.release();
        renderer = null;
    }

    /**
     * Both arguments are required, and a missing one throws instead of returning an empty parcel.
     * The bitmap field is only filled when the engine reports the run as ended with a face
     * present; otherwise the parcel carries just the flags, score and angles.
     */
    public LivenessDetectionParcel detectLiveness(LivenessDetectionFrameParcel frameParcel, LivenessDetectionOptionsParcel options) {
        if(options == null || frameParcel == null) {
            throw new IllegalArgumentException("Argument:bundle and frame must be mandatory");
        }
        long startTime = System.currentTimeMillis();
        ImageData imageData = toImageData(frameParcel);

        DetectOptions detectOptions = new DetectOptions(options.c);

        configure(context, options.b);
        LivenessResult livenessResult = Livenessing.runLivenessDectect(imageData, detectOptions);
        // Rotation comes from the input frame, already converted to degrees by toImageData, not
        // from the engine's result.
        int rotation = imageData.rotation;
        LivenessDetectionParcel detectionParcel = new LivenessDetectionParcel();
        detectionParcel.d = livenessResult.isEnd;
        detectionParcel.c = livenessResult.isLive;
        detectionParcel.g = livenessResult.isBigFace;
        detectionParcel.f = livenessResult.isPartFace;
        detectionParcel.e = livenessResult.isFace;
        detectionParcel.h = livenessResult.isSmallFace;
        detectionParcel.i = livenessResult.score;
        detectionParcel.j = livenessResult.yaw;
        detectionParcel.k = livenessResult.pitch;
        detectionParcel.l = livenessResult.roll;


        if(detectionParcel.d && detectionParcel.e) {
            if(renderer == null) {
                renderer = new YuvToRgbConverter(this.context);
            }
            YuvToRgbConverter yuvToRgbConverter =  renderer;
            byte[] nv21Bytes = livenessResult.data.buffer;
            int width = livenessResult.data.width;
            int height = livenessResult.data.height;
            // The cached allocations belong to one frame geometry. A change in width, height or
            // buffer length clears the type builders so the block below recreates both
            // allocations. stride here holds the NV21 byte length; for example, 640x480 gives
            // 460800.
            if(yuvToRgbConverter.width != width ||
                    yuvToRgbConverter.height != height ||
                    yuvToRgbConverter.stride != nv21Bytes.length){

                yuvToRgbConverter.width = width;
                yuvToRgbConverter.height = height;
                yuvToRgbConverter.stride = nv21Bytes.length;

                yuvToRgbConverter.inputTypeBuilder = null;
                yuvToRgbConverter.outputTypeBuilder = null;

            }
            //创建位图
            Bitmap bitmap = Bitmap.createBitmap(height,width, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The input is a flat U8 array of the NV21 bytes, and the output is a width x height
            // RGBA grid that matches srcBitmap below.
            if(yuvToRgbConverter.inputTypeBuilder == null ) {
                yuvToRgbConverter.inputTypeBuilder = new Type.Builder(yuvToRgbConverter.renderScript, Element.U8(yuvToRgbConverter.renderScript)).setX(nv21Bytes.length);
                yuvToRgbConverter.inputAllocation = Allocation.createTyped(yuvToRgbConverter.renderScript, yuvToRgbConverter.inputTypeBuilder.create(), Allocation.USAGE_SCRIPT);
                yuvToRgbConverter.outputTypeBuilder = new Type.Builder(yuvToRgbConverter.renderScript, Element.RGBA_8888(yuvToRgbConverter.renderScript)).setX(width).setY(height);
                yuvToRgbConverter.outputAllocation = Allocation.createTyped(yuvToRgbConverter.renderScript, yuvToRgbConverter.outputTypeBuilder.create(), Allocation.USAGE_SCRIPT);
            }
            // The order matters: copy the bytes in, bind them as the intrinsic's input, run it
            // over the output allocation, then copy the pixels out.
            yuvToRgbConverter.inputAllocation.copyFrom(nv21Bytes);
            yuvToRgbConverter.yuvToRgb.setInput(yuvToRgbConverter.inputAllocation);
            yuvToRgbConverter.yuvToRgb.forEach(yuvToRgbConverter.outputAllocation);
            Bitmap srcBitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
            yuvToRgbConverter.outputAllocation.copyTo(srcBitmap);

            // Rotate and mirror the converted frame into the swapped-size bitmap
            Matrix matrix = new Matrix();
            // Moves the source centre to the origin so the rotation and scales that follow pivot
            // about the image centre.
            matrix.postTranslate(-width / 2.0f, -height / 2.0f);
            if (rotation != 0) {
                // Only multiples of 90 pass; for example, 45 throws, while 90, 180 and 270 go
                // through.
                if (rotation % 90 != 0) {
                    throw new IllegalArgumentException(
                            String.format(Locale.ENGLISH, "Rotation of %d", rotation));
                }
                matrix.postRotate(rotation);
            }

            // True for 90, 270 and -90, since (90+90)%180 is 0. For 180 it gives 270%180 = 90, and
            // for 0 it gives 90, so those keep the original orientation.
            boolean isRotate90 = (Math.abs(rotation) + 90) % 180 == 0;
            int newWidth = isRotate90 ? height : width;
            int newHeight = isRotate90 ? width : height;
            // The target bitmap is height x width, so a 90 or 270 turn fits exactly and skips
            // this. For 0 or 180 with a 640x480 frame, x is scaled by -480/640 = -0.75 and y by
            // 640/480 ≈ 1.33 to fit the swapped size, and the negative x flips it.
            if (newWidth != height || newHeight != width) {
                final float scale = -1 * (float) height / newWidth;
                matrix.postScale(scale, 1 * (float) width / newHeight);
            }
            // Moves the origin back to the centre of the height x width target.
            matrix.postTranslate(height / 2.0f, width / 2.0f);
            // Mirrors horizontally about that centre. In the 0/180 case this flip combines with
            // the negative x scale above, so the two cancel.
            matrix.postScale(-1,1, height / 2.0f, width / 2.0f);
            canvas.drawBitmap(srcBitmap,matrix,null);
            detectionParcel.b = bitmap;
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        Logger.d("TimeDelay","liveness detection SO: "+totalTime);
        // Sends the event that configure built for this call.
        engine.send(session);
        return detectionParcel;
    }

    /**
     * Uses the same frame validation and conversion as detectLiveness. options.d and options.e
     * build the MaskSwitch, and the orientation and yaw threshold pass to the engine unchanged.
     */
    public LivenessDetectionFaceInfoParcel detectFacePose(LivenessDetectionFrameParcel frameParcel, LivenessDetectionOptionsParcel options, float screenOrientation, float yawThresholdDegrees) {
        if(options == null || frameParcel == null) {
            throw new IllegalArgumentException("Argument:frame must be mandatory");
        }
        long startTime = System.currentTimeMillis();
        ImageData imageData = toImageData(frameParcel);
        MaskSwitch maskSwitch = new MaskSwitch(options.d, options.e);
        Logger.i("runDetectionPose", "switchMask: " + options.d + " switchSunglass: " + options.e);
        configure(context, options.b);
        FaceInfo faceInfo = Livenessing.runDetectionPose(imageData, maskSwitch, screenOrientation, yawThresholdDegrees);
        LivenessDetectionFaceInfoParcel infoParcel = new LivenessDetectionFaceInfoParcel();
        infoParcel.b = faceInfo.left;
        infoParcel.c = faceInfo.top;
        infoParcel.d = faceInfo.right;
        infoParcel.e = faceInfo.bottom;
        infoParcel.f = faceInfo.yaw;
        infoParcel.g = faceInfo.pitch;
        infoParcel.h = faceInfo.roll;
        // The engine may return no image data; then the size and rotation fields keep the parcel's
        // defaults.
        if(faceInfo.data != null){
            infoParcel.i = faceInfo.data.width;
            infoParcel.j = faceInfo.data.height;
            infoParcel.k = faceInfo.data.rotation;
        }
        infoParcel.l = faceInfo.isMask;
        infoParcel.m = faceInfo.isSunglass;
        infoParcel.n = faceInfo.isCenter;
        infoParcel.o = faceInfo.faceRotation;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        Logger.d("TimeDelay","face detection SO: "+totalTime);
        engine.send(session);
        return infoParcel;
    }
    /**
     * Sizes the buffer from available() and does one read, so the result depends on the asset
     * stream reporting its full length up front. A read of zero or fewer bytes and an IOException
     * both yield an empty array, which callers cannot tell apart from an empty asset. The stream
     * is closed in every path that opened it.
     */
    public final byte[] readAllBytes(Context context, String assetName) {
        InputStream inputStream = null;
        int length = 0;
        try {
            inputStream = context.getAssets().open(assetName);
            byte[] buffer = new byte[inputStream.available()];
            length = inputStream.read(buffer);
            if (length > 0) {
                return buffer;
            } else {
                return new byte[0];
            }
        } catch (IOException e) {
            Logger.e("MLKitLivenessDetection", "load error with IOException.");
            return new byte[0];
        } finally {
            if (inputStream != null) {
                AppUtils.closeQuietly(new Closeable[]{inputStream});
            }
        }
    }
    /**
     * Accepts either a raw NV21 byte buffer or a bitmap. Both lead to NV21 bytes, or an empty
     * buffer for an undersized bitmap, plus the declared width, height and rotation.
     */
    public final ImageData toImageData(LivenessDetectionFrameParcel frameParcel) {
        ImageData imageData = new ImageData();
        int width = frameParcel.c;
        int height = frameParcel.d;
        // Rejects zero or negative sizes before any buffer math; for example, 0x480 throws.
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException(
                    String.format(Locale.ENGLISH, "Frame size of %dx%d", width, height));
        }
        if (frameParcel.g == null) {
            // With no bitmap, the bytes must cover a full NV21 frame of width*height*3/2; for
            // 640x480 that is 460800. The long cast keeps the product from overflowing int. The
            // buffer is stored as-is.
            if (frameParcel.b == null || frameParcel.b.length < (long) width * height * 3 / 2) {
                throw new IllegalArgumentException("Argument:frame buffer is smaller than the frame size");
            }
            imageData.buffer = frameParcel.b;
        } else {
            Bitmap tempBitmap = frameParcel.g;
            int tempWidth = tempBitmap.getWidth();
            int tempHeight = tempBitmap.getHeight();
            // A bitmap smaller than the declared size yields an empty buffer instead of an
            // exception.
            if (tempWidth < width || tempHeight < height) {
                imageData.buffer = new byte[0];
            } else {
                // ARGB pixels to NV21: full Y plane, then interleaved V/U samples
                int[] tempInt = new int[width * height];
                // Reads only the top-left width x height region, one int per pixel, with the row
                // stride equal to width.
                tempBitmap.getPixels(tempInt, 0, width, 0, 0, width, height);
                int frameSize = width * height;
                byte[] nv21Bytes = new byte[frameSize * 3 / 2];
                int yIndex = 0;
                int uvIndex = frameSize;
                int index = 0;

                for (int j = 0; j < height; ++j) {
                    for (int i = 0; i < width; ++i) {
                        int R = (tempInt[index] & 0xff0000) >> 16;
                        int G = (tempInt[index] & 0xff00) >> 8;
                        int B = tempInt[index] & 0xff;
                        // The coefficients are fixed-point, scaled by 256 (hence >> 8). Black
                        // (0,0,0) gives Y=16 and U=V=128; white (255,255,255) gives Y =
                        // ((220*255+128)>>8)+16 = 235.
                        int Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                        int U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                        int V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

                        nv21Bytes[yIndex++] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));
                        // Chroma comes from one pixel per 2x2 block: even rows at even positions,
                        // written V then U after the Y plane. index%2 matches column parity when
                        // width is even. The length check keeps both writes inside the array.
                        if (j % 2 == 0 && index % 2 == 0 && uvIndex < nv21Bytes.length - 2) {
                            nv21Bytes[uvIndex++] = (byte) ((V < 0) ? 0 : ((V > 255) ? 255 : V));
                            nv21Bytes[uvIndex++] = (byte) ((U < 0) ? 0 : ((U > 255) ? 255 : U));
                        }
                        index++;
                    }
                }
                imageData.buffer = nv21Bytes;
            }
        }
        imageData.width = frameParcel.c;
        imageData.height = frameParcel.d;
        // Multiplied by 90 into degrees; for example, 3 becomes 270, which detectLiveness then
        // checks and rotates by.
        imageData.rotation = frameParcel.e * 90;
        return imageData;
    }
}
