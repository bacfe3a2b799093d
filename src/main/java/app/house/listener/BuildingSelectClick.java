/*
 * Click handler that opens the data-selection screen for the building code held on
 * HouseSheBeiActivity, but only once a building has been chosen.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSelectDataActivity;
import com.valtatra.wz.business.house.activity.HouseSheBeiActivity;

import app.util.AppUtils;

public class BuildingSelectClick implements View.OnClickListener {

    public final HouseSheBeiActivity activity;

    public BuildingSelectClick(HouseSheBeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a building code the selection screen has nothing to load, so the click stops
        // here and shows a prompt toast.
        if (AppUtils.isEmpty(activity.buildECode)) {
            AppUtils.showToast("请先选择楼幢", null);
            return;
        }

        // Resets the activity's shared filterHidden flag before the selection screen is opened.
        activity.filterHidden = false;
        // Select data
        HouseSelectDataActivity.start(
                activity.getActivityContext(),
                2,
                activity.buildECode,
                1
        );
    }

}
