/*
 * Configures a liveness detector: two flags that detectFaceInfo() copies into its options parcel,
 * plus a trackingId that alone decides equality and hashing.
 */
package app.liveness.api.detect;

import java.util.Arrays;

/**
 * 活体检测分析器配置选项。
 */
public class LivenessOptions {

    /**
     * 人脸识别时可以设置是否检测口罩信息。
     */
    public boolean checkMask = false;

    /**
     * 人脸识别时可以设置是否检测墨镜信息。
     */
    public boolean checkSunglass = false;

    /**
     * 用于区分选项实例的标识，参与相等判断。
     */
    public final int trackingId;

    public LivenessOptions(int trackingId, boolean checkMask, boolean checkSunglass) {
        this.trackingId = trackingId;
        this.checkMask = checkMask;
        this.checkSunglass = checkSunglass;
    }

    /**
     * 判断两个对象是否相等。
     */
    @Override
    public boolean equals(Object obj) {
        // null or any other type is unequal; otherwise only trackingId is compared, so two
        // instances with different flags still count as equal.
        if (!(obj instanceof LivenessOptions)) {
            return false;
        }

        LivenessOptions other = (LivenessOptions) obj;
        return other.trackingId == this.trackingId;
    }

    /**
     * 计算对象实例的哈希码。
     */
    @Override
    public int hashCode() {
        // The hash depends on trackingId only, matching equals; for trackingId 5, Arrays.hashCode
        // gives 31 * 1 + 5 = 36.
        return Arrays.hashCode(new Object[]{
                trackingId
        });
    }
}
