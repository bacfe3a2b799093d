/*
 * Re-exports the no-title theme and dialog style ids.
 */
package app.liveness.api;

import com.valtatra.wz.R;

public final class StyleRes {

    public static final int lightNoTitleTheme = R.style.lightNoTitleTheme;
    public static final int Dialog = R.style.Dialog;
}
