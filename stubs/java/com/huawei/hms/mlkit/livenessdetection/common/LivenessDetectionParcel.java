// Stand-in for HMS ML Kit liveness LivenessDetectionParcel
// (com.huawei.hms.mlkit.livenessdetection.common), which no registry serves: the engine's verdict
// on one frame; field names as this app writes them.
package com.huawei.hms.mlkit.livenessdetection.common;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class LivenessDetectionParcel implements Parcelable {
    /** Face picture, set when detection ends with a face. */
    public Bitmap b;
    /** Live. */
    public boolean c;
    /** Detection ended. */
    public boolean d;
    /** Face found. */
    public boolean e;
    /** Part of the face only. */
    public boolean f;
    /** Face too big. */
    public boolean g;
    /** Face too small. */
    public boolean h;
    /** Score. */
    public float i;
    /** Yaw, pitch, roll. */
    public float j;
    public float k;
    public float l;

    public LivenessDetectionParcel() {
    }

    public static final Creator<LivenessDetectionParcel> CREATOR = new Creator<LivenessDetectionParcel>() {
        @Override
        public LivenessDetectionParcel createFromParcel(Parcel in) {
            LivenessDetectionParcel parcel = new LivenessDetectionParcel();
            parcel.b = in.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(in) : null;
            boolean[] flags = new boolean[6];
            in.readBooleanArray(flags);
            parcel.c = flags[0];
            parcel.d = flags[1];
            parcel.e = flags[2];
            parcel.f = flags[3];
            parcel.g = flags[4];
            parcel.h = flags[5];
            parcel.i = in.readFloat();
            parcel.j = in.readFloat();
            parcel.k = in.readFloat();
            parcel.l = in.readFloat();
            return parcel;
        }

        @Override
        public LivenessDetectionParcel[] newArray(int size) {
            return new LivenessDetectionParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(b != null ? 1 : 0);
        if (b != null) {
            b.writeToParcel(out, flags);
        }
        out.writeBooleanArray(new boolean[]{c, d, e, f, g, h});
        out.writeFloat(i);
        out.writeFloat(j);
        out.writeFloat(k);
        out.writeFloat(l);
    }
}
