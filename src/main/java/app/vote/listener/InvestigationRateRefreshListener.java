package app.vote.listener;

import c.l.a.b.b.h_2;
import c.l.a.b.g.d_2;
import com.valtatra.wz.business.vote.activity.InvestigationRateCommunityActivity;

/**
 * 调查率 - 下拉刷新/上拉加载监听器
 */
public class InvestigationRateRefreshListener implements d_2 {
    public final InvestigationRateCommunityActivity activity;

    public InvestigationRateRefreshListener(InvestigationRateCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2 refreshLayout) {
        // Paging is reset before reloading so loadHouses starts from page 1.
        activity.currentPage = 1;
        activity.loadHouses();
    }

    @Override
    public void b(h_2 refreshLayout) {
        // The counter is advanced first, so loadMoreHouses reads the next page number.
        activity.currentPage++;
        activity.loadMoreHouses();
    }
}
