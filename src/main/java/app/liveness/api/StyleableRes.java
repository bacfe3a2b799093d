/*
 * Attribute table for a circular progress view, laid out like Android's declare-styleable arrays.
 * It holds one array of attribute ids plus named index constants into that array.
 */
package app.liveness.api;

public final class StyleableRes {

    /**
     * Order matters here. Each attribute's index constant must equal its position in this array,
     * and the 18 entries line up with indexes 0 through 17.
     */
    public static final int[] CircleProgressView = new int[]{2130968629, 2130969264, 2130969377, 2130969378,
            2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386,
            2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392};

    /**
     * The index constants run from 0 to 17 in array order. For example, tcpv_start_angle is 16, so
     * it reads the seventeenth id. Adding or removing an id means renumbering every later
     * constant.
     */
    public static final int CircleProgressView_backcolor =
      0;
    public static final int CircleProgressView_showprocessfour =
      1;
   public static final int CircleProgressView_tcpv_animation_duration =
            2;
    public static final int CircleProgressView_tcpv_arc_background_color =
            3;
    public static final int CircleProgressView_tcpv_arc_end_color =
            4;
    public static final int CircleProgressView_tcpv_arc_start_color =
            5;
    public static final int CircleProgressView_tcpv_background_color =
            6;
    public static final int CircleProgressView_tcpv_blank_angle =
            7;
    public static final int CircleProgressView_tcpv_border_width =
            8;
    public static final int CircleProgressView_tcpv_hint_background_color =
            9;
    public static final int CircleProgressView_tcpv_hint_semicircle_rate =
            10;
    public static final int CircleProgressView_tcpv_hint_show =
            11;
    public static final int CircleProgressView_tcpv_hint_text =
            12;
    public static final int CircleProgressView_tcpv_hint_text_color =
            13;
    public static final int CircleProgressView_tcpv_hint_text_padding =
            14;
    public static final int CircleProgressView_tcpv_hint_text_size =
            15;
    public static final int CircleProgressView_tcpv_start_angle =
            16;
    public static final int CircleProgressView_tcpv_total_progress =
            17;

}
