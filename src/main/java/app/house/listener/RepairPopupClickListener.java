package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.AddPersonRepairCreateActivity;

import com.bigkoo.pickerview.view.BasePickerView;

/**
 * 物业报修 - 点击问题时间
 */
public class RepairPopupClickListener implements View.OnClickListener {

    public final AddPersonRepairCreateActivity activity;

    public RepairPopupClickListener(AddPersonRepairCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is assigned to the picker's clickView before show() is called.
     */
    @Override
    public void onClick(View view) {
        BasePickerView popupwindow = activity.timePicker;
        popupwindow.clickView = view;
        popupwindow.show();
    }
}
