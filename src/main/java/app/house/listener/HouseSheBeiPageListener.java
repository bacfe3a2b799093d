/*
 * Reloads the equipment list whenever a tab is selected, using the tab index as the list key.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseSheBeiActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class HouseSheBeiPageListener implements OnTabSelectListener {
    public final HouseSheBeiActivity houseActivity;

    public HouseSheBeiPageListener(HouseSheBeiActivity houseActivity) {
        this.houseActivity = houseActivity;
    }

    @Override
    public void onTabSelect(int position) {
        // The tab index is stored in pageCount and sent as its decimal string, so selecting
        // position 2 loads with "2".
        houseActivity.pageCount = position;
        houseActivity.loadSheBeiList(houseActivity.pageCount + "");
    }

    @Override
    public void onTabReselect(int position) {
    }
}
