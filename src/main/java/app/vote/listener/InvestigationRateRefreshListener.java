/*
 * Drives paging of the house list from the refresh layout: pulling down reloads from page 1, and
 * pulling up requests the next page.
 */
package app.vote.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valtatra.wz.business.vote.activity.InvestigationRateCommunityActivity;

/**
 * 调查率 - 下拉刷新/上拉加载监听器
 */
public class InvestigationRateRefreshListener implements OnRefreshLoadMoreListener {
    public final InvestigationRateCommunityActivity activity;

    public InvestigationRateRefreshListener(InvestigationRateCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.currentPage = 1;
        activity.loadHouses();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is incremented before loading, so loadMoreHouses sees the new value; for
        // example, page 1 becomes 2.
        activity.currentPage++;
        activity.loadMoreHouses();
    }
}
