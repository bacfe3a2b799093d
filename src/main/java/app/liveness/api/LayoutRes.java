/*
 * Re-exports two layout resource ids: a dialog layout and the custom detection screen.
 */
package app.liveness.api;

import com.valtatra.wz.R;

public final class LayoutRes {

    public static final int dialog_layout = R.layout.dialog_layout;
    public static final int mlkit_custom_detection_layout = R.layout.mlkit_custom_detection_layout;
}
