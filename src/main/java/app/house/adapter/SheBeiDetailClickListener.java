/*
 * Click handler that opens HouseSheBeiDetailActivity for one SheBei, passing its table id and sort
 * code and using the owning SheBeiAdapter's context.
 */
package app.house.adapter;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSheBeiDetailActivity;
import com.valtatra.wz.business.house.model.SheBei;

public class SheBeiDetailClickListener implements View.OnClickListener {
    public final SheBei device;
    public final SheBeiAdapter adapter;

    public SheBeiDetailClickListener(SheBeiAdapter adapter, SheBei device) {

        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View view) {
        // Both values are read from the captured device when clicked, not when the row was bound.
        HouseSheBeiDetailActivity.start(adapter.context, device.getTableId(), device.getSortECode());
    }
}
