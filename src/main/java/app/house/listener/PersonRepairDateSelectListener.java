/*
 * Writes a date picked in the time picker into the repair form's timeText, formatted by the
 * activity's formatDate.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.PersonRepairCreateActivity;

import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PersonRepairDateSelectListener implements OnTimeSelectListener {

    public final PersonRepairCreateActivity repairActivity;

    public PersonRepairDateSelectListener(PersonRepairCreateActivity activity) {
        this.repairActivity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        // The view argument is ignored, and each confirmed pick overwrites the previous text.
        repairActivity.timeText.setText(repairActivity.formatDate(date));
    }
}
