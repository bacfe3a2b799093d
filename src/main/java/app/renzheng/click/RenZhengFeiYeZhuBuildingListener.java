/*
 * Opens the shared selection screen from the non-owner activity with mode 2, the activity's
 * current building code and 1003.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengSelectDataActivity;

public class RenZhengFeiYeZhuBuildingListener implements View.OnClickListener {
    private final RenZhengFeiYeZhuActivity activity;

    public RenZhengFeiYeZhuBuildingListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // buildingCode is read on each tap, so the value sent is whatever the activity holds at
        // that moment.
        RenZhengSelectDataActivity.start(activity.getActivityContext(), 2, activity.buildingCode, 1003);
    }
}
