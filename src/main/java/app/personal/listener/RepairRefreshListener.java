/*
 * Drives paging of the repair list. Pull-to-refresh resets pageNumber to 1 and lets the activity
 * reload. Load-more raises pageNumber, requests that page of ten and hands the reply to
 * RepairListCallback.
 */
package app.personal.listener;

import app.api.personal.PersonHouseApi;
import app.util.AppUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valtatra.wz.business.personal.activity.PersonMyRepairActivity;
import com.valtatra.wz.business.wxzj.model.request.WxzjRequestModel;

/**
 * 我的报修
 */
public class RepairRefreshListener implements OnRefreshLoadMoreListener {

    public final PersonMyRepairActivity activity;

    public RepairRefreshListener(PersonMyRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.pageNumber = 1;
        activity.loadRepairs();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment happens before the request, so the first load-more after a refresh asks
        // for page 2.
        activity.pageNumber ++;
        // RepairListCallback closes this dialog on both success and error.
        activity.showLoadingDialog("正在加载中...");
        WxzjRequestModel requestModel = new WxzjRequestModel();
        requestModel.setPageNumber(activity.pageNumber);
        requestModel.setCountPerPage(10);
        requestModel.setInterfaceVersion(19000101L);

        AppUtils.getService(PersonHouseApi.class).listRepairs(requestModel)
                .enqueue(new RepairListCallback(activity));
    }
}
