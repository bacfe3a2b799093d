/*
 * Shows the activity's shared picker, first recording which view was tapped.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.PersonRepairCreateActivity;

import com.bigkoo.pickerview.view.BasePickerView;

public class RepairPickerClick implements View.OnClickListener {
    public final PersonRepairCreateActivity activity;

    public RepairPickerClick(PersonRepairCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BasePickerView bc = activity.picker;
        // The tapped view is stored on the picker before show, which ties the same picker instance
        // to whichever view was clicked.
        bc.clickView = v;
        bc.show();
    }
}
