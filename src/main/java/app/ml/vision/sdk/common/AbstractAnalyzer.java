package app.ml.vision.sdk.common;

import android.util.SparseArray;

import java.io.IOException;

/**
 * Base of the frame analyzers: detect turns one frame into results keyed by index, release frees
 * the engine behind it.
 */
public abstract class AbstractAnalyzer<T> {

    public abstract SparseArray<T> detect(Frame frame);

    public abstract void release() throws IOException;
}
