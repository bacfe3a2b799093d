// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview.configure), which no
// registry serves: the settings the app stores field by field before building a picker. Field
// names are the ones the app writes.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int type;
    /** Context the picker is shown in. */
    public Context Q;
    /** Options picker: confirmed selection. */
    public com.bigkoo.pickerview.listener.OnOptionsSelectListener a;
    /** Time picker: confirmed date. */
    public com.bigkoo.pickerview.listener.OnTimeSelectListener b;
    /** Time picker: date changed while scrolling. */
    public com.bigkoo.pickerview.listener.OnTimeSelectChangeListener d;
    /** Binds the custom header layout N. */
    public com.bigkoo.pickerview.listener.CustomListener f;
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

    public PickerOptions(int type) {
        this.type = type;
    }
}
