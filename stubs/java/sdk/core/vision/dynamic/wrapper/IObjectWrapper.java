// Stand-in for the HMS dynamic-module object wrapper (IObjectWrapper, here under the package name
// this app writes), which no registry serves: passes an object, such as a Context, across the
// liveness delegate's Binder interface within the process.
package sdk.core.vision.dynamic.wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    String DESCRIPTOR = "sdk.core.vision.dynamic.wrapper.IObjectWrapper";

    /** Binder that carries one object. */
    class ObjectWrapperStub extends Binder implements IObjectWrapper {
        public final Object value;

        public ObjectWrapperStub(Object value) {
            this.value = value;
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The wrapper behind a binder of this process, or null. */
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IObjectWrapper ? (IObjectWrapper) local : null;
        }
    }
}
