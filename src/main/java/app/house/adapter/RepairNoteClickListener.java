/*
 * Click handler that opens HouseRepairNoteActivity for one SheBei, started from the owning
 * SheBeiAdapter's context.
 */
package app.house.adapter;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseRepairNoteActivity;
import com.valtatra.wz.business.house.model.SheBei;

public class RepairNoteClickListener implements View.OnClickListener {
    public final SheBei device;
    public final SheBeiAdapter adapter;

    public RepairNoteClickListener(SheBeiAdapter adapter, SheBei device) {
        this.adapter = adapter;
        this.device = device;
    }
    @Override
    public void onClick(View view) {
        // Only the device's getEquipmentEode value is sent, not its table id or sort code.
        HouseRepairNoteActivity.start(adapter.context, device.getEquipmentEode());
    }
}
