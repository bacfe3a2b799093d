// Stand-in for the HMS liveness native engine's MaskSwitch (huawei.Mliveness), which no registry
// serves: whether to look for a mask and for sunglasses.
package huawei.Mliveness;

public class MaskSwitch {
    public boolean switchMask;
    public boolean switchSunglass;

    public MaskSwitch(boolean switchMask, boolean switchSunglass) {
        this.switchMask = switchMask;
        this.switchSunglass = switchSunglass;
    }
}
