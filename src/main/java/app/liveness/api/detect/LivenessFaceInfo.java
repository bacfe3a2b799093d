/*
 * Plain holder for one face-info result, filled field by field by
 * LivenessDetector.detectFaceInfo(); bounds are ints, angles and sizes are floats.
 */
package app.liveness.api.detect;

import app.util.AppUtils;

public class LivenessFaceInfo {
    public int leftBound = 0;

    public int topBound = 0;

    public int rightBound = 0;

    public int bottomBound = 0;

    public float yaw = 0.0F;

    public float pitch = 0.0F;

    public float roll = 0.0F;

    public float faceWidth = 0.0F;

    public float faceHeight = 0.0F;

    public float rotation = 0.0F;

    public boolean isMask;

    public boolean isSunglass;

    public boolean isCenter;

    public float faceRotation = 0.0F;

    /**
     * Numeric fields start at zero and the mask, sunglass and center flags start false until the
     * detector assigns them.
     */
    public LivenessFaceInfo() {
    }

    /**
     * Builds one line that opens with a fixed prefix and lists all fourteen fields in declaration
     * order, so a fresh instance prints leftBound=0, topBound=0 and so on, ending in '}'.
     */
    @Override
    public String toString() {
        return AppUtils.createBuilder("MLLivenessDetectionFaceInfo{leftBound=")
                .append(this.leftBound)
                .append(", topBound=")
                .append(this.topBound)
                .append(", rightBound=")
                .append(this.rightBound)
                .append(", bottomBound=")
                .append(this.bottomBound)
                .append(", yaw=")
                .append(this.yaw)
                .append(", pitch=")
                .append(this.pitch)
                .append(", roll=")
                .append(this.roll)
                .append(", faceWidth=")
                .append(this.faceWidth)
                .append(", faceHeight=")
                .append(this.faceHeight)
                .append(", rotation=")
                .append(this.rotation)
                .append(", isMask=")
                .append(this.isMask)
                .append(", isSunglass=")
                .append(this.isSunglass)
                .append(", isCenter=")
                .append(this.isCenter)
                .append(", faceRotation=")
                .append(this.faceRotation)
                .append('}')
                .toString();
    }
}
