package app.liveness.api;

public final class LayoutRes {

    /**
     * Layout ids for the dialog and the detection screen.
     */
    public static final int dialog_layout = 2131492950;
    public static final int mlkit_custom_detection_layout = 2131493143;
}
