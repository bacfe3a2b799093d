/*
 * Opens the building detail screen for a tapped row in the repair-fund project list. The row's
 * item is read from the activity's adapter, cast to EmpjBuildingInfoApp, and its table id is
 * passed to LouDongActivity.start.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseWxzjQingKuangActivity;
import com.valtatra.wz.business.house.activity.LouDongActivity;
import com.valtatra.wz.business.house.model.EmpjBuildingInfoApp;

import app.view.callback.ItemClickListener;

public class LouDongItemClickListener implements ItemClickListener {

    public final HouseWxzjQingKuangActivity activity;

    public LouDongItemClickListener(HouseWxzjQingKuangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position must be valid for the adapter's current items, and each item must be an
        // EmpjBuildingInfoApp.
        EmpjBuildingInfoApp data = (EmpjBuildingInfoApp) activity.adapter.getItem(position);
        LouDongActivity.start(activity, data.getTableId());
    }
}
