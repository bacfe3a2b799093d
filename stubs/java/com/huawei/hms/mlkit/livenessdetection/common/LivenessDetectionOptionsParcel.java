// Stand-in for HMS ML Kit liveness LivenessDetectionOptionsParcel
// (com.huawei.hms.mlkit.livenessdetection.common), which no registry serves: detection options
// passed to the engine; field names as this app writes them.
package com.huawei.hms.mlkit.livenessdetection.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class LivenessDetectionOptionsParcel implements Parcelable {
    /** Caller's context bundle. */
    public Bundle b;
    /** Detect options flags. */
    public int c;
    /** Check for a mask. */
    public boolean d;
    /** Check for sunglasses. */
    public boolean e;

    public LivenessDetectionOptionsParcel(Bundle bundle) {
        this.b = bundle;
    }

    public static final Creator<LivenessDetectionOptionsParcel> CREATOR = new Creator<LivenessDetectionOptionsParcel>() {
        @Override
        public LivenessDetectionOptionsParcel createFromParcel(Parcel in) {
            LivenessDetectionOptionsParcel parcel = new LivenessDetectionOptionsParcel(in.readBundle(LivenessDetectionOptionsParcel.class.getClassLoader()));
            parcel.c = in.readInt();
            parcel.d = in.readInt() != 0;
            parcel.e = in.readInt() != 0;
            return parcel;
        }

        @Override
        public LivenessDetectionOptionsParcel[] newArray(int size) {
            return new LivenessDetectionOptionsParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(b);
        out.writeInt(c);
        out.writeInt(d ? 1 : 0);
        out.writeInt(e ? 1 : 0);
    }
}
