/*
 * Handles the building list request on the data selection screen. On success it logs the response,
 * calls the activity's reloadBuilding, fills the adapter with the building list, and hides the
 * empty view when that list has entries. Errors and failed results show a message.
 */
package app.house.listener;

import android.view.View;

import com.valtatra.wz.business.house.activity.HouseSelectDataActivity;
import com.valtatra.wz.business.personal.model.result.PesonSelectZhuangData;

import app.util.AppUtils;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;

/**
 * 选择数据 - 界面请求回调（幢）
 */
public class SelectZhuangCallback extends ResponseCallback {

    public final HouseSelectDataActivity activity;

    public SelectZhuangCallback(HouseSelectDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        AppUtils.showMessage(message, null);
    }

    @Override
    public void onSuccess(ApiResult response) {
        PesonSelectZhuangData result = (PesonSelectZhuangData) response;
        LogUtils.log(AppUtils.toJson(result));
        HouseSelectDataActivity.reloadBuilding(activity);
        // The items are set before the isOk check, so a failed result still replaces the list.
        activity.adapter.setItems(result.getEmpjBuildingInfoList());

        if (result.isOk()) {
            // A null or empty list leaves emptyView as it was.
            if (result.getEmpjBuildingInfoList() != null && result.getEmpjBuildingInfoList().size() > 0) {
                activity.emptyView.setVisibility(View.GONE);
            }
        } else {
            AppUtils.showMessage(result.getInfo(), null);
        }
    }
}
