/*
 * Callback contract through which a liveness capture reports integer codes, bundled messages and
 * results.
 */
package app.liveness.api;

import android.os.Bundle;

public interface CaptureCallback {

    void onCode(int i);

    void onMessage(int i, Bundle bundle);

    void onCodeWithData(int i, Bundle bundle);

    void onResult(CaptureResult result);
}
