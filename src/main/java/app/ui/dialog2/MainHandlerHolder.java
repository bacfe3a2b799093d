/*
 * Holds one main-thread Handler that turns message codes 1001 to 1004 into AppUtils show and hide
 * calls; mainHandler is the same object.
 */
package app.ui.dialog2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util.AppUtils;

public class MainHandlerHolder {
    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A null message maps to 0 and, like any unlisted code, is ignored; odd codes pass
            // flag 0 and even codes pass flag 1.
            int what = msg == null ? 0 : msg.what;
            switch (what) {
                case 1000 + 1:
                    AppUtils.showMessage(msg, 0);
                    break;
                case 1000 + 2:
                    AppUtils.showMessage(msg, 1);
                    break;
                case 1000 + 3:
                    AppUtils.hideMessage(msg, 0);
                    break;
                case 1000 + 4:
                    AppUtils.hideMessage(msg, 1);
                    break;
                default:
                    break;
            }
        }
    };

    // The same handler under the name some screens use.
    public static final Handler mainHandler = handler;
}
