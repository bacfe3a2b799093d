/*
 * Writes the date chosen in the time picker into the repair form's date view, formatted by the
 * activity's formatDate.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.AddPersonRepairCreateActivity;

import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * 物业报修 - 日期选择
 */
public class RepairDateSelectListener implements OnTimeSelectListener {

    public final AddPersonRepairCreateActivity activity;

    public RepairDateSelectListener(AddPersonRepairCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The View argument is ignored; the text always goes to dateView.
        activity.dateView.setText(activity.formatDate(date));
    }
}
