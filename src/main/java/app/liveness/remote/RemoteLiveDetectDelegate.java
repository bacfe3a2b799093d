/*
 * Binder server side of the liveness service. Stub registers itself under the interface
 * descriptor, and onTransact decodes each numbered call from the incoming Parcel, forwards it to
 * LivenessDetector and writes the result to the reply. Codes 1 to 4 map to initialize,
 * detectLiveness, detectFacePose and destroy. The order in which arguments are read here must
 * match the order the caller wrote them.
 */
package app.liveness.remote;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import sdk.core.vision.dynamic.wrapper.IObjectWrapper;
import sdk.core.vision.dynamic.wrapper.ObjectUnwrapper;
import app.liveness.detect.LivenessDetector;

import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionFaceInfoParcel;
import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionFrameParcel;
import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionOptionsParcel;
import com.huawei.hms.mlkit.livenessdetection.common.LivenessDetectionParcel;

public interface RemoteLiveDetectDelegate extends IInterface {

    public abstract static class Stub extends Binder implements RemoteLiveDetectDelegate {
        public Stub() {
            // Attaching the descriptor lets queryLocalInterface return this object to same-process
            // callers instead of a proxy.
            this.attachInterface(this, "com.huawei.hms.mlkit.livenessdetection.common.IRemoteLiveDetectDelegate");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Every dispatch casts this to LivenessDetector, so any other Stub subclass would fail
         * with ClassCastException. Each numbered case checks the descriptor first, and a mismatch
         * throws before any argument is read.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            LivenessDetectionFrameParcel livenessDetectionFrameParcel;
            LivenessDetectionOptionsParcel livenessDetectionOptionsParcel;
            float screenOrientation;
            float yawThresholdDegrees;
            switch(code) {
                case 1:
                    data.enforceInterface("com.huawei.hms.mlkit.livenessdetection.common.IRemoteLiveDetectDelegate");
                    // The Context arrives as a strong binder wrapped in IObjectWrapper and is
                    // unwrapped before the call.
                    IObjectWrapper objectWrapper = IObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                    // Each parcelable is preceded by an int flag: 0 means null, and any other
                    // value means the object follows.
                    livenessDetectionOptionsParcel = data.readInt() != 0 ? LivenessDetectionOptionsParcel.CREATOR.createFromParcel(data) : null;
                    int result = ((LivenessDetector) this).initialize((Context) ObjectUnwrapper.unwrap(objectWrapper), livenessDetectionOptionsParcel);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 2:
                    data.enforceInterface("com.huawei.hms.mlkit.livenessdetection.common.IRemoteLiveDetectDelegate");
                    if (data.readInt() != 0) {
                        livenessDetectionFrameParcel = LivenessDetectionFrameParcel.CREATOR.createFromParcel(data);
                    } else {
                        livenessDetectionFrameParcel = null;
                    }

                    if (data.readInt() != 0) {
                        livenessDetectionOptionsParcel = LivenessDetectionOptionsParcel.CREATOR.createFromParcel(data);
                    } else {
                        livenessDetectionOptionsParcel = null;
                    }

                    LivenessDetectionParcel detectionParcel = ((LivenessDetector) this).detectLiveness(livenessDetectionFrameParcel, livenessDetectionOptionsParcel);
                    reply.writeNoException();
                    // The 1 is the non-null marker that the caller's matching flag read expects.
                    // detectLiveness either returns a parcel or throws, so the result is never
                    // null at this point.
                    reply.writeInt(1);
                    detectionParcel.writeToParcel(reply, 1);
                    return true;
                case 3:
                    data.enforceInterface("com.huawei.hms.mlkit.livenessdetection.common.IRemoteLiveDetectDelegate");
                    if (data.readInt() != 0) {
                        livenessDetectionFrameParcel = LivenessDetectionFrameParcel.CREATOR.createFromParcel(data);
                    } else {
                        livenessDetectionFrameParcel = null;
                    }

                    if (data.readInt() != 0) {
                        livenessDetectionOptionsParcel = LivenessDetectionOptionsParcel.CREATOR.createFromParcel(data);
                    } else {
                        livenessDetectionOptionsParcel = null;
                    }

                    // The two floats follow both parcelables and are read in this order.
                    screenOrientation = data.readFloat();
                    yawThresholdDegrees = data.readFloat();
                    LivenessDetectionFaceInfoParcel faceInfoParcel = ((LivenessDetector) this).detectFacePose(livenessDetectionFrameParcel, livenessDetectionOptionsParcel, screenOrientation, yawThresholdDegrees);
                    reply.writeNoException();
                    reply.writeInt(1);
                    faceInfoParcel.writeToParcel(reply, 1);
                    return true;
                // Takes no arguments beyond the descriptor, and the reply carries only the
                // no-exception header.
                case 4:
                    data.enforceInterface("com.huawei.hms.mlkit.livenessdetection.common.IRemoteLiveDetectDelegate");
                    ((LivenessDetector) this).destroy();
                    reply.writeNoException();
                    return true;
                // Answers a descriptor query by writing the descriptor string, without
                // enforceInterface.
                case 1598968902:
                    reply.writeString("com.huawei.hms.mlkit.livenessdetection.common.IRemoteLiveDetectDelegate");
                    return true;
                default:
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
