package app.house.listener;

import com.valtatra.wz.business.house.activity.HouseSheBeiActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Drives pull-to-refresh and load-more for the equipment list. Page state lives in the activity's
 * pageNumber, while pageCount, the selected tab index, chooses the list.
 */
public class HouseSheBeiRefreshListener implements OnRefreshLoadMoreListener {

    public final HouseSheBeiActivity houseActivity;

    public HouseSheBeiRefreshListener(HouseSheBeiActivity houseActivity) {
        this.houseActivity = houseActivity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from page 1 and reloads the current tab through loadSheBeiList.
        houseActivity.pageNumber = 1;
        houseActivity.loadSheBeiList(houseActivity.pageCount + "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the call, so after page 1 pageNumber already reads 2 when
        // loadSheBeiPage runs.
        houseActivity.pageNumber++;
        houseActivity.loadSheBeiPage(houseActivity.pageCount + "");
    }
}
