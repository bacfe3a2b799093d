/*
 * Drives paging of the tenants' house list. Refresh resets pageNumber to 1 and asks the activity
 * to reload. Load-more raises pageNumber and requests that page of ten registered houses, with
 * MyTenantsDataCallback handling the reply.
 */
package app.personal.listener;

import app.api.personal.PersonHouseApi;
import app.util.AppUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valtatra.wz.business.personal.activity.MyTenantsActivity;
import com.valtatra.wz.business.personal.model.request.MyTenantsRequestModel;

/**
 * 我的租客列表刷新与加载更多
 */
public class TenantsRefreshListener implements OnRefreshLoadMoreListener {

    public final MyTenantsActivity activity;

    public TenantsRefreshListener(MyTenantsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.pageNumber = 1;
        activity.loadHouseList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incrementing first means the first load-more after a refresh requests page 2.
        activity.pageNumber ++;
        // This dialog is shown before the request is queued, so it is up while the request is in
        // flight.
        activity.showLoadingDialog("正在加载中...");
        MyTenantsRequestModel requestModel = new MyTenantsRequestModel();
        requestModel.setPageNumber(activity.pageNumber);
        requestModel.setCountPerPage(10);

        AppUtils.getService(PersonHouseApi.class).listRegisteredHouses(requestModel)
                .enqueue(new MyTenantsDataCallback(activity));
    }
}
