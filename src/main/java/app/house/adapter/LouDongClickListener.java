/*
 * Click handler that opens LouDongActivity for one building, using the context of the
 * BuildingInfoAdapter that created it.
 */
package app.house.adapter;

import android.view.View;

import com.valtatra.wz.business.house.activity.LouDongActivity;
import com.valtatra.wz.business.house.model.EmpjBuildingInfoApp;

public class LouDongClickListener implements View.OnClickListener {
    public final EmpjBuildingInfoApp building;
    public final BuildingInfoAdapter adapter;

    public LouDongClickListener(BuildingInfoAdapter  adapter, EmpjBuildingInfoApp building) {

        this.adapter = adapter;
        this.building = building;
    }

    @Override
    public void onClick(View view) {
        // The table id is read from the captured building at click time, not when the row was
        // bound.
        LouDongActivity.start(adapter.context, building.getTableId());
    }
}
