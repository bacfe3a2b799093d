package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseRepairNoteActivity;

/**
 * 房屋维修记录 - 点击
 */
public class HouseRepairNoteClickListener implements View.OnClickListener {

    public final HouseRepairNoteActivity activity;

    public HouseRepairNoteClickListener(HouseRepairNoteActivity activity) {
        this.activity = activity;
    }

    /**
     * The click delegates to refreshLayout.autoRefresh() instead of calling loadData directly.
     */
    @Override
    public void onClick(View view) {
        activity.refreshLayout.autoRefresh();
    }
}
