// Stand-in for the HMS liveness native engine's DetectOptions (huawei.Mliveness), which no
// registry serves: the detect options flags.
package huawei.Mliveness;

public class DetectOptions {
    public int options;

    public DetectOptions(int options) {
        this.options = options;
    }
}
