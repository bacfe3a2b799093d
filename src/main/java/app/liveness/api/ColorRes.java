package app.liveness.api;

/**
 * Color resource ids, held as plain int constants.
 */
public final class ColorRes {

    /**
     * These values must stay in step with the resources they refer to. A mismatch fails at
     * runtime, not at compile time.
     */
    public static final int dialogcolor = 2131099766;
    public static final int dialogcolorblue = 2131099767;
    public static final int texttipcolor = 2131099913;

    public static final int customviewtextcolor = 2131099727;
    public static final int progresscolorblue = 2131099880;
    public static final int textcolor = 2131099912;
    public static final int livenessbg = 2131099783;
    public static final int statecolor = 2131099901;
    public static final int acrtextcolor = 2131099676;
    public static final int acrcolor = 2131099675;
    public static final int circlecolor = 2131099704;

}
