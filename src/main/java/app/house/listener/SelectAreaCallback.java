/*
 * Handles the project list request on the data selection screen. On success it logs the response,
 * calls the activity's reloadData, fills the adapter with the project list, and hides the empty
 * view only when that list has entries. Errors and failed results show a message.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSelectDataActivity;
import com.valtatra.wz.business.personal.model.result.PesonSelectAreaData;

import app.util.AppUtils;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;

/**
 * 选择数据 - 界面请求回调（项目）
 */
public class SelectAreaCallback extends ResponseCallback {

    public final HouseSelectDataActivity activity;

    public SelectAreaCallback(HouseSelectDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        AppUtils.showMessage(message, null);
    }

    @Override
    public void onSuccess(ApiResult response) {
        PesonSelectAreaData result = (PesonSelectAreaData) response;
        LogUtils.log(AppUtils.toJson(result));
        HouseSelectDataActivity.reloadData(activity);
        // The items are set before the isOk check, so a failed result still replaces the list.
        activity.adapter.setItems(result.getEmpjProjectInfoList());

        if (result.isOk()) {
            // A null or empty list leaves emptyView as it was; this callback never makes it
            // visible.
            if (result.getEmpjProjectInfoList() != null && result.getEmpjProjectInfoList().size() > 0) {
                activity.emptyView.setVisibility(View.GONE);
            }
        } else {
            AppUtils.showMessage(result.getInfo(), null);
        }
    }
}
