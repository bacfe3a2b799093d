package app.ml.vision.sdk.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * One image handed to an analyzer: the raw preview bytes (NV21), a bitmap, or both, with the
 * size, rotation and format in info.
 */
public class Frame {
    public ByteBuffer buffer;
    public Bitmap bitmap;
    public FrameInfo info;

    public Frame(byte[] data, FrameInfo info) {
        this.buffer = data == null ? null : ByteBuffer.wrap(data);
        this.info = info;
    }

    /**
     * Makes sure the forms the engine needs are present: a bitmap decoded from NV21 bytes, or the
     * bitmap's pixels copied into the buffer.
     */
    public void configure(boolean needBitmap, boolean needBuffer) {
        if (needBitmap && bitmap == null && buffer != null && info.format == ImageFormat.NV21) {
            YuvImage image = new YuvImage(buffer.array(), ImageFormat.NV21, info.width, info.height, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, info.width, info.height), 100, out);
            byte[] jpeg = out.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        }
        if (needBuffer && buffer == null && bitmap != null) {
            ByteBuffer pixels = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(pixels);
            buffer = pixels;
        }
    }

    /**
     * Size, rotation (quadrant 0-3), image format and identity of a frame.
     */
    public static class FrameInfo {
        public int width;
        public int height;
        public int rotation;
        public int format;
        public int itemIdentity;
        public int timestamp;
        public Object ext;
        public Object extra;

        public FrameInfo(int width, int height, int rotation, int format, int itemIdentity, int timestamp, Object ext, Object extra) {
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            this.format = format;
            this.itemIdentity = itemIdentity;
            this.timestamp = timestamp;
            this.ext = ext;
            this.extra = extra;
        }
    }
}
