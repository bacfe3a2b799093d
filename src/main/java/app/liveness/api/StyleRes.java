package app.liveness.api;

public final class StyleRes {

    /**
     * Theme and dialog style ids.
     */
    public static final int lightNoTitleTheme = 2131821256;
    public static final int Dialog = 2131820775;
}
