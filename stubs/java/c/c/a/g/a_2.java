// Stand-in for Android-PickerView's PickerOptions (obfuscated c.c.a.g.a_2 in this app), which no
// registry serves: the settings the app stores field by field before building a picker. Field
// names are the ones the app writes.
package c.c.a.g;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

public class a_2 {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int type;
    /** Context the picker is shown in. */
    public Context Q;
    /** Options picker: confirmed selection. */
    public c.c.a.h.e_2 a;
    /** Time picker: confirmed date. */
    public c.c.a.h.g_2 b;
    /** Time picker: date changed while scrolling. */
    public c.c.a.h.f_2 d;
    /** Binds the custom header layout N. */
    public c.c.a.h.a_2 f;
    /** Custom header layout; 0 for the built-in header. */
    public int N;
    public String T;
    /** Time picker columns shown: year, month, day, hour, minute, second. */
    public boolean[] t = new boolean[]{true, true, true, false, false, false};
    /** Time picker range start and end. */
    public Calendar v;
    public Calendar w;
    /** Cancel button listener. */
    public View.OnClickListener c_4;
    /** Shown as a dialog. */
    public boolean h0;
    /** Outside touch cancels. */
    public boolean i0 = true;
    public int m0 = 9;
    public float g0 = 1.6f;
    public boolean n0;
    /** Text size (sp) of the wheels. */
    public int b0 = 18;
    /** Colour of the selected text and of the title. */
    public int d0 = 0xFF2A2A2A;
    public int e0 = 0xFF2A2A2A;

    public a_2(int type) {
        this.type = type;
    }
}
