// Stand-in for the HMS liveness native engine's ImageData (huawei.Mliveness), which no registry
// serves: one NV21 frame handed to the engine.
package huawei.Mliveness;

public class ImageData {
    public byte[] buffer;
    public int width;
    public int height;
    /** Rotation in degrees. */
    public int rotation;

    public ImageData() {
    }
}
