/*
 * Opens the building screen for a tapped row. It looks up the clicked position in the detail
 * activity's detailAdapter, which HouseDetailReadyTask fills with building records, and passes
 * that record's table id to LouDongActivity.start.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseDetailActivity;
import com.valtatra.wz.business.house.activity.LouDongActivity;
import com.valtatra.wz.business.house.model.EmpjBuildingInfoApp;

import app.view.callback.ItemClickListener;

public class HouseBuildingItemClickListener implements ItemClickListener {

    public final HouseDetailActivity houseActivity;

    public HouseBuildingItemClickListener(HouseDetailActivity houseActivity) {
        this.houseActivity = houseActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast holds only while detailAdapter lists EmpjBuildingInfoApp items, and position
        // must index its current items.
        EmpjBuildingInfoApp buildingInfoApp = (EmpjBuildingInfoApp) houseActivity.detailAdapter.getItem(position);
        LouDongActivity.start(houseActivity, buildingInfoApp.getTableId());
    }
}
