package app.camera.yuv;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Collection of utilities for YUV data byte array manipulation.
 */
public final class YuvByteUtils {

    /**
     * Get a byte array image data from a ByteBuffer.
     */
    public static byte[] toByteArray(final ByteBuffer buffer) {
        ((Buffer) buffer).rewind();
        // Rewind moves the position to 0 but keeps the limit. The array therefore holds bytes 0 up
        // to the limit, not the capacity.
        final byte[] data = new byte[buffer.limit()];
        buffer.get(data, 0, data.length);
        return data;
    }

    /**
     * Reorder a YUV byte array, converting its chroma part from planar {YYYY...UUVV}
     * to interleaved {YYYY...UVUV}.
     */
    public static byte[] reorderYuvPlanes(byte[] yuvBuffer) {
        // the two chroma planes of the input are interleaved into the output,
        // the second plane starts length / 6 bytes after the first one
        int yEndPos = yuvBuffer.length * 2 / 3;
        // The Y plane is the first two thirds of the buffer, and chroma is the last third.
        int bufferLength = yuvBuffer.length - yEndPos;
        int uvStartPosOld = yEndPos;
        int uvStartPosNew = yEndPos;
        byte[] newYuvBuffer = new byte[yuvBuffer.length];
        System.arraycopy(yuvBuffer, 0, newYuvBuffer, 0, yuvBuffer.length * 2 / 3);
        // Example with length 12: Y is bytes 0 to 7, U is 8 to 9 and V is 10 to 11 (12 / 6 = 2).
        // The output is U0 V0 U1 V1 at bytes 8 to 11.
        for (int i = 0; i < bufferLength; ++i) {
            if (i % 2 == 0) {
                newYuvBuffer[uvStartPosNew + i] = yuvBuffer[uvStartPosOld + (i / 2)];
            }
            else {
                newYuvBuffer[uvStartPosNew + i] = yuvBuffer[uvStartPosOld + yuvBuffer.length / 6 + (i / 2)];
            }
        }
        return newYuvBuffer;
    }
}
