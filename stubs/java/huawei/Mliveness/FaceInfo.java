// Stand-in for the HMS liveness native engine's FaceInfo (huawei.Mliveness), which no registry
// serves: the face box and pose found in a frame.
package huawei.Mliveness;

public class FaceInfo {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public float yaw;
    public float pitch;
    public float roll;
    public boolean isMask;
    public boolean isSunglass;
    public boolean isCenter;
    public float faceRotation;
    /** The frame the face was found in. */
    public ImageData data;
}
