/*
 * Logs at info level only when logLevel is at least Log.DEBUG.
 */
package app.ui.dialog2;

import android.util.Log;

public class LogUtils {

    public static int logLevel;

    public static void log(String p) {
        if (logLevel >= Log.DEBUG) {
            Log.i("log_utils", p + "");
        }
    }

}
