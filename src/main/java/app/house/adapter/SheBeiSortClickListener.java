/*
 * Sort-list click handler that launches the same way as the grid handler: the item's project and
 * sort codes and the adapter's current project code go to the equipment screen.
 */
package app.house.adapter;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSheBeiActivity;
import com.valtatra.wz.business.house.model.SheBeiSheShi;

public class SheBeiSortClickListener implements View.OnClickListener {
    public final SheBeiSortAdapter adapter;
    public final SheBeiSheShi sheBei;

    public SheBeiSortClickListener(SheBeiSortAdapter adapter, SheBeiSheShi sheBei) {
        this.adapter = adapter;
        this.sheBei = sheBei;
    }

    @Override
    public void onClick(View v) {
        HouseSheBeiActivity.start(adapter.context, sheBei.getProjectECode(), sheBei.getSorteCode(), adapter.projectCode);
    }
}
