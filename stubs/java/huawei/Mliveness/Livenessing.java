// Stand-in for the HMS liveness native engine (huawei.Mliveness.Livenessing, a JNI library with
// model files), which no registry serves and which cannot run here. It needs no models: every
// frame holds one frontal face in the middle of the image, judged live; detection ends on the
// FRAMES_TO_END-th frame after initialize or after the previous end.
package huawei.Mliveness;

public class Livenessing {
    public static final int FRAMES_TO_END = 3;
    public static final float LIVE_SCORE = 0.95f;

    public static int frames;

    /** Loads the models (not needed here); 0 means ready. */
    public static synchronized int initialize(byte[] landmarkModel, byte[] livenessModel, byte[] poseModel, byte[] maskModel) {
        frames = 0;
        return 0;
    }

    public static synchronized void release() {
        frames = 0;
    }

    public static synchronized LivenessResult runLivenessDectect(ImageData image, DetectOptions options) {
        LivenessResult result = new LivenessResult();
        boolean hasFrame = image != null && image.width > 0 && image.height > 0;
        result.isFace = hasFrame;
        result.isLive = hasFrame;
        result.score = hasFrame ? LIVE_SCORE : 0f;
        result.data = image;
        if (hasFrame && ++frames >= FRAMES_TO_END) {
            frames = 0;
            result.isEnd = true;
        }
        return result;
    }

    /**
     * The face box is the centred square of half the shorter side; screen orientation and yaw
     * threshold do not change a frontal face.
     */
    public static synchronized FaceInfo runDetectionPose(ImageData image, MaskSwitch maskSwitch, float screenOrientation, float yawThreshold) {
        FaceInfo face = new FaceInfo();
        face.data = image;
        if (image == null || image.width <= 0 || image.height <= 0) {
            return face;
        }
        int size = Math.min(image.width, image.height) / 2;
        face.left = (image.width - size) / 2;
        face.top = (image.height - size) / 2;
        face.right = face.left + size;
        face.bottom = face.top + size;
        face.isCenter = true;
        face.faceRotation = image.rotation;
        return face;
    }
}
