/*
 * Holds one mutable, process-wide pair of scale factors that detectFaceInfo() reads on each call;
 * both are 0.0f until assigned.
 */
package app.liveness.api.detect;

/**
 * 屏幕坐标缩放比例，供人脸框检测使用。
 */
public class ScreenScaleData {
    public static ScreenScaleData instance = new ScreenScaleData();

    public float scaleX;

    public float scaleY;
}
