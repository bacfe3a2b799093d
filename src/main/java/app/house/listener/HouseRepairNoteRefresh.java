package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseRepairNoteActivity;

import c.l.a.b.b.h_2;
import c.l.a.b.g.c_2;

/**
 * 房屋维修记录 - 下拉刷新
 */
public class HouseRepairNoteRefresh implements c_2 {

    public final HouseRepairNoteActivity activity;

    public HouseRepairNoteRefresh(HouseRepairNoteActivity activity) {
        this.activity = activity;
    }

    /**
     * Each refresh gesture reloads the list through the activity's static loadData.
     */
    @Override
    public void a(h_2 refreshLayout) {
        HouseRepairNoteActivity.loadData(activity);
    }
}
