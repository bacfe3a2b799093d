/*
 * Grid-cell click handler that opens the equipment screen with the item's project and sort codes,
 * plus the adapter's project code as it stands when the click happens.
 */
package app.house.adapter;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSheBeiActivity;
import com.valtatra.wz.business.house.model.SheBeiSheShi;

public class SheBeiItemClickListener implements View.OnClickListener {
    public final SheBeiGridAdapter adapter;
    public final SheBeiSheShi sheBei;

    public SheBeiItemClickListener(SheBeiGridAdapter adapter, SheBeiSheShi sheBei) {
        this.adapter = adapter;
        this.sheBei = sheBei;
    }

    @Override
    public void onClick(View v) {
        HouseSheBeiActivity.start(adapter.context, sheBei.getProjectECode(), sheBei.getSorteCode(), adapter.projectCode);
    }
}
