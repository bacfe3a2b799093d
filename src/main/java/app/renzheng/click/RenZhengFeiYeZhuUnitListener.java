/*
 * Opens the shared selection screen from the non-owner activity with mode 3, the current unit code
 * and 1004.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengSelectDataActivity;

public class RenZhengFeiYeZhuUnitListener implements View.OnClickListener {
    private final RenZhengFeiYeZhuActivity activity;

    public RenZhengFeiYeZhuUnitListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // unitCode is read at tap time rather than when the listener is built.
        RenZhengSelectDataActivity.start(activity.getActivityContext(), 3, activity.unitCode, 1004);
    }
}
