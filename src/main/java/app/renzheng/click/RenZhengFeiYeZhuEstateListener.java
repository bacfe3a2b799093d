/*
 * Opens the shared selection screen from the non-owner activity with mode 1, the current project
 * code and 1002.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengSelectDataActivity;

public class RenZhengFeiYeZhuEstateListener implements View.OnClickListener {
    private final RenZhengFeiYeZhuActivity activity;

    public RenZhengFeiYeZhuEstateListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // projectCode is read at tap time, so the screen gets whatever value the activity holds
        // then.
        RenZhengSelectDataActivity.start(activity.getActivityContext(), 1, activity.projectCode, 1002);
    }
}
