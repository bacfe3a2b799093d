// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), which no
// registry serves: wheels for the date/time fields switched on in options.t, kept inside the
// range startDate..endDate; changes go to the OnTimeSelectChangeListener, the confirmed date to
// the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Starts from the current time clamped into the range; each wheel change sets its field, clamps,
 * rewrites every wheel through update and tells the change listener.
 */
public class TimePickerView extends BasePickerView {
    public static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public final NumberPicker[] wheel = new NumberPicker[FIELDS.length];
    public final Calendar selected = Calendar.getInstance();

    public TimePickerView(com.bigkoo.pickerview.configure.PickerOptions options) {
        super(options);
        clamp();
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                for (int i = 0; i < FIELDS.length; i++) {
                    if (picker == wheel[i]) {
                        set(FIELDS[i], i == 1 ? newVal - 1 : newVal);
                    }
                }
                clamp();
                update();
                if (TimePickerView.this.options.timeSelectChangeListener != null) {
                    TimePickerView.this.options.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
                }
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.t != null && i < options.t.length && options.t[i]) {
                wheel[i] = addWheel();
                wheel[i].setOnValueChangedListener(changed);
            }
        }
        update();
    }

    /** Sets one field, keeping the day within the new month's length. */
    public void set(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, value);
        }
    }

    public void clamp() {
        if (options.startDate != null && selected.before(options.startDate)) {
            selected.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && selected.after(options.endDate)) {
            selected.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    public void update() {
        // Only the year wheel follows the range here, and the other wheels keep their full spans
        // while clamp snaps picks back; the library instead narrows those wheels at the range
        // ends.
        int[] min = {options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100, 12,
                selected.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheel[i] != null) {
                wheel[i].setMinValue(min[i]);
                wheel[i].setMaxValue(max[i]);
                int value = selected.get(FIELDS[i]);
                wheel[i].setValue(i == 1 ? value + 1 : value);
            }
        }
    }

    public Date getDate() {
        return selected.getTime();
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), clickView);
        }
    }
}
