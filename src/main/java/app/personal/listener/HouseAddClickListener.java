/*
 * Click handler that opens the add-house screen, using the context that
 * PersonHouseActivity.contextOf returns for this activity.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonHouseActivity;
import com.valtatra.wz.business.personal.activity.PersonHouseAddActivity;

public class HouseAddClickListener implements View.OnClickListener {
    public final PersonHouseActivity activity;

    public HouseAddClickListener(PersonHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PersonHouseAddActivity.start(PersonHouseActivity.contextOf(activity));
    }
}
