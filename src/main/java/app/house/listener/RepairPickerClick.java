package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.PersonRepairCreateActivity;

import c.c.a.j.a_2;

/**
 * Shows the activity's shared picker, storing the clicked view on it before it is shown.
 */
public class RepairPickerClick implements View.OnClickListener {
    public final PersonRepairCreateActivity activity;

    public RepairPickerClick(PersonRepairCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        a_2 bc = activity.picker;
        bc.n_2 = v;
        bc.g();
    }
}
