/*
 * Static pass-throughs to android.util.Log, in pairs of a short and a long name that log at the
 * same level (debug, info or error) under the caller's tag.
 */
package app.camera.yuv;

import android.util.Log;

/**
 * Log helpers of the camera and liveness code.
 */
public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
