/*
 * Opens the shared selection screen from the non-owner activity with mode 0, an empty code and
 * 1001.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengSelectDataActivity;

public class RenZhengFeiYeZhuHouseListener implements View.OnClickListener {
    private final RenZhengFeiYeZhuActivity activity;

    public RenZhengFeiYeZhuHouseListener(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The estate, building and unit listeners pass a stored code, but this one passes only an
        // empty string.
        RenZhengSelectDataActivity.start(activity.getActivityContext(), 0, "", 1001);
    }
}
