/*
 * Opens the data selection screen from the equipment list.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSelectDataActivity;
import com.valtatra.wz.business.house.activity.HouseSheBeiActivity;

public class HouseSheBeiSelectClickListener implements View.OnClickListener {

    public final HouseSheBeiActivity houseActivity;

    public HouseSheBeiSelectClickListener(HouseSheBeiActivity houseActivity) {
        this.houseActivity = houseActivity;
    }

    @Override
    public void onClick(View view) {
        // Clears filterHidden before starting HouseSelectDataActivity, which gets the activity
        // context, the fixed values 1 and 0, and the project's projectECode.
        houseActivity.filterHidden = false;
        HouseSelectDataActivity.start(houseActivity.getActivityContext(), 1, houseActivity.projectECode, 0);
    }
}
