// Stand-in for the HMS liveness native engine's LivenessResult (huawei.Mliveness), which no
// registry serves: the verdict on one frame.
package huawei.Mliveness;

public class LivenessResult {
    public boolean isEnd;
    public boolean isLive;
    public boolean isFace;
    public boolean isPartFace;
    public boolean isBigFace;
    public boolean isSmallFace;
    public float score;
    public float yaw;
    public float pitch;
    public float roll;
    /** The frame the verdict is for. */
    public ImageData data;
}
