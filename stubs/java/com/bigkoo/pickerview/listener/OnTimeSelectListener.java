// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener), which
// no registry serves: receives the confirmed date and the view the picker opened for.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View view);
}
