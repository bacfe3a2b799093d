/*
 * Opens HouseRepairWxzjActivity for the repair shown on HouseRepairDetailActivity, passing the
 * confirm code and device code from the activity's detail.
 */
package app.house.listener;

import android.content.Context;
import android.view.View;

import com.valtatra.wz.business.house.activity.HouseRepairDetailActivity;
import com.valtatra.wz.business.house.activity.HouseRepairWxzjActivity;

public class RepairWxzjClick implements View.OnClickListener {

    public final HouseRepairDetailActivity activity;

    public RepairWxzjClick(HouseRepairDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context context = HouseRepairDetailActivity.getContext(activity);
        // The detail must already be loaded when this click fires, since both codes are read from
        // it.
        HouseRepairWxzjActivity.start(context, activity.detail.getConfirmEcode(), activity.detail.getDeviceCode());
    }
}
