/*
 * Click handler that opens PersonRepairCreateActivity for one SheBei, passing its table id and
 * sort code plus the owning SheBeiAdapter's extraCode and extraName.
 */
package app.house.adapter;

import android.view.View;

import com.valtatra.wz.business.house.activity.PersonRepairCreateActivity;
import com.valtatra.wz.business.house.model.SheBei;

public class PersonRepairClickListener implements View.OnClickListener {
    public final SheBei device;
    public final SheBeiAdapter adapter;

    public PersonRepairClickListener(SheBeiAdapter adapter, SheBei device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View view) {
        // extraCode and extraName are read from the adapter when clicked, so changes made to those
        // public fields after binding still take effect.
        PersonRepairCreateActivity.start(adapter.context, device.getTableId(), device.getSortECode(), adapter.extraCode, adapter.extraName);

    }
}
