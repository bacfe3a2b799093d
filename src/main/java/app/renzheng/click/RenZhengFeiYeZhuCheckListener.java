/*
 * Checks the non-owner house form before it is submitted. The estate, building, unit and room
 * codes must be set, and the owner name field must not be empty, checked in that order.
 */
package app.renzheng.click;

import android.view.View;

import app.util.AppUtils;
import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;

public class RenZhengFeiYeZhuCheckListener implements View.OnClickListener {
    private final RenZhengFeiYeZhuActivity activity;

    public RenZhengFeiYeZhuCheckListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The first missing item shows its own prompt and ends the tap. Only one toast appears,
        // and submitHouseInfo is reached only when every check passes.
        if (AppUtils.isEmpty(activity.projectCode)) {
            AppUtils.showToast("请选择小区", null);
            return;
        }
        if (AppUtils.isEmpty(activity.buildingCode)) {
            AppUtils.showToast("请选择楼幢", null);
            return;
        }
        if (AppUtils.isEmpty(activity.unitCode)) {
            AppUtils.showToast("请选择单元", null);
            return;
        }
        if (AppUtils.isEmpty(activity.roomCode)) {
            AppUtils.showToast("请选择室号", null);
            return;
        }
        // The codes are tested with AppUtils.isEmpty, while the owner field is compared with the
        // empty string.
        if ("".equals(activity.ownerEdit.getText().toString())) {
            AppUtils.showToast("请输入房屋所有人", null);
            return;
        }
        activity.submitHouseInfo();
    }
}
