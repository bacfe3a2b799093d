package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseSheBeiActivity;

import c.g.a.g.b_2;

public class HouseSheBeiPageListener implements b_2 {
    public final HouseSheBeiActivity houseActivity;

    public HouseSheBeiPageListener(HouseSheBeiActivity houseActivity) {
        this.houseActivity = houseActivity;
    }

    @Override
    public void b(int position) {
        // The selected position becomes pageCount, and the list is reloaded with it as a string.
        houseActivity.pageCount = position;
        houseActivity.loadSheBeiList(houseActivity.pageCount + "");
    }

    @Override
    public void a(int position) {
    }
}
