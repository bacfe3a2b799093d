/*
 * Logs each change of the picker's selected time under the "pvTime" tag. It changes no state, and
 * the activity given to the constructor is not stored.
 */
package app.house.listener;

import android.util.Log;

import com.valtatra.wz.business.house.activity.AddPersonRepairCreateActivity;

import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

/**
 * 物业报修 - 时间选择改变
 */
public class RepairTimeSelectListener implements OnTimeSelectChangeListener {

    public RepairTimeSelectListener(AddPersonRepairCreateActivity activity) {
    }

    @Override
    public void onTimeSelectChanged(Date date) {
        Log.i("pvTime", "onTimeSelectChanged");
    }
}
