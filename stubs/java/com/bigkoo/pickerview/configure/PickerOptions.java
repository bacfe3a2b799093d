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
    public Context context;
    /** Options picker: confirmed selection. */
    public com.bigkoo.pickerview.listener.OnOptionsSelectListener optionsSelectListener;
    /** Time picker: confirmed date. */
    public com.bigkoo.pickerview.listener.OnTimeSelectListener timeSelectListener;
    /** Time picker: date changed while scrolling. */
    public com.bigkoo.pickerview.listener.OnTimeSelectChangeListener timeSelectChangeListener;
    /** Binds the custom header layout layoutRes. */
    public com.bigkoo.pickerview.listener.CustomListener customListener;
    /** Custom header layout; 0 for the built-in header. */
    public int layoutRes;
    public String textContentTitle;
    /** Time picker columns shown: year, month, day, hour, minute, second. */
    public boolean[] t = new boolean[]{true, true, true, false, false, false};
    /** Time picker range start and end. */
    public Calendar startDate;
    public Calendar endDate;
    /** Cancel button listener. */
    public View.OnClickListener cancelListener;
    /** Shown as a dialog. */
    public boolean isDialog;
    /** Outside touch cancels. */
    public boolean cancelable = true;
    public int itemsVisibleCount = 9;
    public float g0 = 1.6f;
    public boolean n0;
    /** Text size (sp) of the wheels. */
    public int textSizeContent = 18;
    /** Colour of the selected text and of the title. */
    public int textColorCenter = 0xFF2A2A2A;
    public int e0 = 0xFF2A2A2A;

    public PickerOptions(int type) {
        this.type = type;
    }
}
