/*
 * Re-exports generated color resource ids as constants under app.liveness.api, so liveness UI code
 * can refer to its colors without importing the app's R class.
 */
package app.liveness.api;

import com.valtatra.wz.R;

public final class ColorRes {

    public static final int dialogcolor = R.color.dialogcolor;
    public static final int dialogcolorblue = R.color.dialogcolorblue;
    public static final int texttipcolor = R.color.texttipcolor;

    public static final int customviewtextcolor = R.color.customviewtextcolor;
    public static final int progresscolorblue = R.color.progresscolorblue;
    public static final int textcolor = R.color.textcolor;
    public static final int livenessbg = R.color.livenessbg;
    public static final int statecolor = R.color.statecolor;
    public static final int acrtextcolor = R.color.acrtextcolor;
    public static final int acrcolor = R.color.acrcolor;
    public static final int circlecolor = R.color.circlecolor;

}
