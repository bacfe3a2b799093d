// Stand-in for HMS ML Kit liveness LivenessDetectionFaceInfoParcel
// (com.huawei.hms.mlkit.livenessdetection.common), which no registry serves: the face box and pose
// the engine found in one frame; field names as this app writes them.
package com.huawei.hms.mlkit.livenessdetection.common;

import android.os.Parcel;
import android.os.Parcelable;

public class LivenessDetectionFaceInfoParcel implements Parcelable {
    /** Face box left, top, right, bottom. */
    public int b;
    public int c;
    public int d;
    public int e;
    /** Yaw, pitch, roll. */
    public float f;
    public float g;
    public float h;
    /** Image width, height and rotation. */
    public int i;
    public int j;
    public int k;
    /** Mask, sunglasses, face centred. */
    public boolean l;
    public boolean m;
    public boolean n;
    /** Face rotation. */
    public float o;

    public LivenessDetectionFaceInfoParcel() {
    }

    public static final Creator<LivenessDetectionFaceInfoParcel> CREATOR = new Creator<LivenessDetectionFaceInfoParcel>() {
        @Override
        public LivenessDetectionFaceInfoParcel createFromParcel(Parcel in) {
            LivenessDetectionFaceInfoParcel parcel = new LivenessDetectionFaceInfoParcel();
            parcel.b = in.readInt();
            parcel.c = in.readInt();
            parcel.d = in.readInt();
            parcel.e = in.readInt();
            parcel.f = in.readFloat();
            parcel.g = in.readFloat();
            parcel.h = in.readFloat();
            parcel.i = in.readInt();
            parcel.j = in.readInt();
            parcel.k = in.readInt();
            boolean[] flags = new boolean[3];
            in.readBooleanArray(flags);
            parcel.l = flags[0];
            parcel.m = flags[1];
            parcel.n = flags[2];
            parcel.o = in.readFloat();
            return parcel;
        }

        @Override
        public LivenessDetectionFaceInfoParcel[] newArray(int size) {
            return new LivenessDetectionFaceInfoParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(b);
        out.writeInt(c);
        out.writeInt(d);
        out.writeInt(e);
        out.writeFloat(f);
        out.writeFloat(g);
        out.writeFloat(h);
        out.writeInt(i);
        out.writeInt(j);
        out.writeInt(k);
        out.writeBooleanArray(new boolean[]{l, m, n});
        out.writeFloat(o);
    }
}
