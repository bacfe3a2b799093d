/*
 * Pull-to-refresh and load-more handler for the house list. Both actions work through the
 * activity's shared pageIndex.
 */
package app.personal.listener;

import app.api.personal.PersonHouseApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.AppUtils;
import com.valtatra.wz.business.personal.activity.PersonHouseActivity;
import com.valtatra.wz.business.personal.model.request.PersonHouseRequestModel;

public class HouseRefreshListener implements OnRefreshLoadMoreListener {
    public final PersonHouseActivity activity;

    public HouseRefreshListener(PersonHouseActivity activity) {
        this.activity = activity;
    }

    // 下拉刷新：从第一页重新加载
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh goes back to page 1 and reuses the activity's own loadData path.
        activity.pageIndex=1;
        activity.loadData();
    }

    // 上拉加载：请求下一页
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageIndex is advanced before the request is built, so a list showing page 1 asks for
        // page 2.
        activity.pageIndex++;
        activity.showLoadingDialog("正在加载中...");
        PersonHouseRequestModel personHouseRequestModel=new PersonHouseRequestModel(activity.pageIndex);
        PersonHouseApi api = AppUtils.createApi(PersonHouseApi.class);
        // Load-more sends its own request and passes the reply to PersonHouseLoadCallback with
        // this activity.
        api.listCommonHouses(personHouseRequestModel).enqueue(new PersonHouseLoadCallback(activity));
    }
}
