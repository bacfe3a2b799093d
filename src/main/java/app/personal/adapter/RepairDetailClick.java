/*
 * When the detail link is tapped, opens PersonMyRepairDetailActivity for the repair's table id,
 * using the adapter's context. Unlike the house revoke handler, it checks no state first.
 */
package app.personal.adapter;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonMyRepairDetailActivity;
import com.valtatra.wz.business.personal.model.Repair;

public class RepairDetailClick implements View.OnClickListener {

    public final RepairAdapter adapter;
    public final Repair repair;

    public RepairDetailClick(RepairAdapter repairAdapter, Repair repair) {
        adapter = repairAdapter;
        this.repair = repair;
    }

    @Override
    public void onClick(View v) {
        PersonMyRepairDetailActivity.start(adapter.context, repair.getTableId());
    }
}
