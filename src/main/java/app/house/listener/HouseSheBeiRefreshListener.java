package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseSheBeiActivity;

import c.l.a.b.b.h_2;
import c.l.a.b.g.d_2;

public class HouseSheBeiRefreshListener implements d_2 {

    public final HouseSheBeiActivity houseActivity;

    public HouseSheBeiRefreshListener(HouseSheBeiActivity houseActivity) {
        this.houseActivity = houseActivity;
    }

    @Override
    public void a(h_2 refreshLayout) {
        // pageNumber is reset to 1, but pageCount is what is passed, as a decimal string; for
        // example, 3 becomes "3".
        houseActivity.pageNumber = 1;
        houseActivity.loadSheBeiList(houseActivity.pageCount + "");
    }

    @Override
    public void b(h_2 refreshLayout) {
        // pageNumber is incremented before the load; pageCount is again passed as a string.
        houseActivity.pageNumber++;
        houseActivity.loadSheBeiPage(houseActivity.pageCount + "");
    }
}
