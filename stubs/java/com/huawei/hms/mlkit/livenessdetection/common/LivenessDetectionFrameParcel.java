// Stand-in for HMS ML Kit liveness LivenessDetectionFrameParcel
// (com.huawei.hms.mlkit.livenessdetection.common), which no registry serves: one camera frame
// (NV21 bytes or a bitmap); field names as this app writes them.
package com.huawei.hms.mlkit.livenessdetection.common;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class LivenessDetectionFrameParcel implements Parcelable {
    /** NV21 bytes. */
    public byte[] b;
    /** Width. */
    public int c;
    /** Height. */
    public int d;
    /** Rotation in quarter turns. */
    public int e;
    /** Image format. */
    public int f;
    /** Frame as a bitmap, or null. */
    public Bitmap g;

    public LivenessDetectionFrameParcel(byte[] bytes, int width, int height, int rotation, int format, Bitmap bitmap) {
        this.b = bytes;
        this.c = width;
        this.d = height;
        this.e = rotation;
        this.f = format;
        this.g = bitmap;
    }

    public static final Creator<LivenessDetectionFrameParcel> CREATOR = new Creator<LivenessDetectionFrameParcel>() {
        @Override
        public LivenessDetectionFrameParcel createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            int width = in.readInt();
            int height = in.readInt();
            int rotation = in.readInt();
            int format = in.readInt();
            Bitmap bitmap = in.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(in) : null;
            return new LivenessDetectionFrameParcel(bytes, width, height, rotation, format, bitmap);
        }

        @Override
        public LivenessDetectionFrameParcel[] newArray(int size) {
            return new LivenessDetectionFrameParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(b);
        out.writeInt(c);
        out.writeInt(d);
        out.writeInt(e);
        out.writeInt(f);
        out.writeInt(g != null ? 1 : 0);
        if (g != null) {
            g.writeToParcel(out, flags);
        }
    }
}
