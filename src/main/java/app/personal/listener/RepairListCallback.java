/*
 * Applies one page of the repair list reply to PersonMyRepairActivity, appending items to its
 * repairs list and updating its pageNumber and empty view.
 */
package app.personal.listener;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;
import com.valtatra.wz.business.personal.activity.PersonMyRepairActivity;
import com.valtatra.wz.business.personal.model.result.RepairListData;

/**
 * 报修列表
 */
public class RepairListCallback extends ResponseCallback {

    public final PersonMyRepairActivity activity;

    public RepairListCallback(PersonMyRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult value) {
        RepairListData listData = (RepairListData) value;
        LogUtils.log(AppUtils.toJson(listData));
        // Both the refresh and the load-more animations are ended on every reply, because this
        // callback does not know which gesture started the request.
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        activity.dismissLoadingDelayed();
        if (listData.isOk()) {
            // A missing or empty list shows the empty view and leaves the existing items and
            // pageNumber untouched.
            if (null == listData.getNsCommonRepairAppList() || listData.getNsCommonRepairAppList().size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                // Items are appended only while the requested page does not exceed the total. For
                // example, with totalPage 3, a load-more that raised pageNumber to 4 skips the
                // add.
                if (listData.getTotalPage() >= activity.pageNumber) {
                    activity.repairs.addAll(listData.getNsCommonRepairAppList());
                    activity.adapter.notifyDataSetChanged();
                }
                // The page number is then taken from the server, so the next load-more increments
                // from the page the server reported.
                activity.pageNumber = listData.getPageNumber();
                activity.emptyView.setVisibility(View.GONE);
            }

        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            AppUtils.showToast(listData.getInfo(), null);
        }
    }

    @Override
    public void onError(String value) {
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        activity.dismissLoadingDelayed();
        AppUtils.showToast(value, null);
    }
}
