/*
 * List-item click handler that looks up the repair record at the clicked position in the
 * activity's adapter and opens its detail screen by the record's repair code.
 */
package app.house.listener;

import android.view.View;

import app.view.callback.ItemClickListener;

import com.valtatra.wz.business.house.activity.HouseRepairDetailActivity;
import com.valtatra.wz.business.house.activity.HouseRepairNoteActivity;
import com.valtatra.wz.business.house.model.RepairModel;

public class RepairItemClickListener implements ItemClickListener {
    public final HouseRepairNoteActivity activity;

    public RepairItemClickListener(HouseRepairNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position must be valid for the adapter's current items.
        RepairModel repairModel = (RepairModel) activity.adapter.getItem(position);
        HouseRepairDetailActivity.start(activity.getActivityContext(), repairModel.getRepairEcode());
    }
}
