// Stand-in for the HMS dynamic-module ObjectWrapper.unwrap (here under the class name this app
// writes), which no registry serves: gives back the object an IObjectWrapper carries.
package sdk.core.vision.dynamic.wrapper;

public final class ObjectUnwrapper {
    private ObjectUnwrapper() {
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper instanceof IObjectWrapper.ObjectWrapperStub) {
            return ((IObjectWrapper.ObjectWrapperStub) wrapper).value;
        }
        return null;
    }
}
