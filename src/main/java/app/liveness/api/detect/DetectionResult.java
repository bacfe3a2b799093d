/*
 * Result of one detection pass: a liveness flag, a score, head angles, a face bitmap, and flags
 * for finished detection and face presence.
 */
package app.liveness.api.detect;

import android.graphics.Bitmap;

import com.huawei.hms.mlsdk.internal.client.Objects;

import app.util.AppUtils;

public class DetectionResult {

    public boolean isLive;
    public float score;
    public float yaw;
    public float pitch;
    public float roll;
    public Bitmap bitmap;
    /**
     * AnalyzerHandler delivers a result to the UI side only after this becomes true.
     */
    public boolean ended;
    public boolean faceDetected;

    public DetectionResult() {}

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isLive() {
        return isLive;
    }

    /**
     * Equality and hashing use only isLive, so results with different scores or bitmaps compare
     * equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DetectionResult)) {
            return false;
        }
        DetectionResult other = (DetectionResult) o;
        return Objects
          .equal(this.isLive, other.isLive);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(new Object[]{this.isLive});
    }

    @Override
    public String toString() {
        return AppUtils.newBuilder("MLLivenessDetection{isLive=").append(this.isLive)
          .append(", score=").append(this.score)
          .append(", yaw=").append(this.yaw)
          .append(", pitch=").append(this.pitch)
          .append(", roll=").append(this.roll)
          .append(", isEnd=").append(this.ended)
          .append(", hasFace=").append(this.faceDetected)
          .append('}').toString();
    }
}
