/*
 * Logs a cancel tap on the time picker under the "pvTime" tag. The activity passed in is not
 * stored, and nothing else happens.
 */
package app.house.listener;

import android.util.Log;
import android.view.View;

import com.valtatra.wz.business.house.activity.AddPersonRepairCreateActivity;

/**
 * 物业报修 - 时间选择器取消
 */
public class TimePickerCancelListener implements View.OnClickListener {

    public TimePickerCancelListener(AddPersonRepairCreateActivity activity) {
    }

    @Override
    public void onClick(View v) {
        Log.i("pvTime", "onCancelClickListener");
    }
}
