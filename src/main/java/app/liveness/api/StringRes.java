/*
 * Re-exports generated string resource ids (app name, back icon text, dialog tips, detection tips,
 * name, and the no-face and identifying prompts) under app.liveness.api. Liveness code can use
 * them without importing the app's R class, and each constant equals its R.string counterpart.
 */
package app.liveness.api;

import com.valtatra.wz.R;

public final class StringRes {

    public static final int app_name = R.string.app_name;
    public static final int mlkit_liveness_detect_backIcon = R.string.mlkit_liveness_detect_backIcon;
    public static final int mlkit_liveness_detect_dialogtips = R.string.mlkit_liveness_detect_dialogtips;
    public static final int mlkit_liveness_detect_dialogtipsnext = R.string.mlkit_liveness_detect_dialogtipsnext;

    public static final int mlkit_liveness_detect_tips = R.string.mlkit_liveness_detect_tips;
    public static final int mlkit_liveness_detect_name = R.string.mlkit_liveness_detect_name;
    public static final int mlkit_liveness_detect_noface_is_detected = R.string.mlkit_liveness_detect_noface_is_detected;
    public static final int mlkit_liveness_detect_identifying = R.string.mlkit_liveness_detect_identifying;

}
