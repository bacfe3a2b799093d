package app.liveness.api;

public final class StringRes {

    /**
     * String resource ids for titles, tips and prompts.
     */
    public static final int app_name = 2131755040;
    public static final int mlkit_liveness_detect_backIcon = 2131755092;
    public static final int mlkit_liveness_detect_dialogtips = 2131755093;
    public static final int mlkit_liveness_detect_dialogtipsnext = 2131755094;

    public static final int mlkit_liveness_detect_tips = 2131755098;
    public static final int mlkit_liveness_detect_name = 2131755096;
    public static final int mlkit_liveness_detect_noface_is_detected = 2131755097;
    public static final int mlkit_liveness_detect_identifying = 2131755095;

}
