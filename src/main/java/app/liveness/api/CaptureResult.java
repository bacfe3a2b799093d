/*
 * Plain holder for a capture's outcome: a liveness flag, a score, three head angles and a face
 * bitmap.
 */
package app.liveness.api;

import android.graphics.Bitmap;

import app.util.AppUtils;

public final class CaptureResult {
    public boolean isLive;
    public float score;
    public float yaw;
    public float pitch;
    public float roll;
    public Bitmap bitmap;

    @Override
    public String toString() {
        // The text lists the flag, score and angles but leaves out the bitmap.
        return AppUtils.newBuilder("MLLivenessCaptureResult{isLive=").append(this.isLive)
          .append(", score=").append(this.score)
          .append(", yaw=").append(this.yaw)
          .append(", pitch=").append(this.pitch)
          .append(", roll=").append(this.roll)
          .append('}').toString();
    }
}
