/*
 * Pull-to-refresh handler for the repair note screen. Each refresh gesture passes the held
 * activity to HouseRepairNoteActivity.reloadData.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseRepairNoteActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 房屋维修记录 - 下拉刷新
 */
public class HouseRepairNoteRefresh implements OnRefreshListener {

    public final HouseRepairNoteActivity activity;

    public HouseRepairNoteRefresh(HouseRepairNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The RefreshLayout argument is not used here.
        HouseRepairNoteActivity.reloadData(activity);
    }
}
