/*
 * Handles the facility search response for HouseSheBeiSheShiActivity. The loading dialog is
 * dismissed on both paths. A good result fills the equipment adapter and switches between the list
 * and the empty view. An error or a not-ok result shows a toast.
 */
package app.house.listener;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;

import app.ui.dialog2.LogUtils;

import app.util.AppUtils;

import com.valtatra.wz.business.house.activity.HouseSheBeiSheShiActivity;
import com.valtatra.wz.business.house.model.result.SheBeiSheShiListData;

public class SheBeiSheShiCallback extends ResponseCallback {
    public final HouseSheBeiSheShiActivity activity;

    public SheBeiSheShiCallback(HouseSheBeiSheShiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        HouseSheBeiSheShiActivity.dismissLoadingOnSuccess(activity);
        AppUtils.showToast(msg, null);
    }

    @Override
    public void onSuccess(ApiResult result) {
        SheBeiSheShiListData sheBeiSheShiListData = (SheBeiSheShiListData) result;
        LogUtils.log(AppUtils.toJson(sheBeiSheShiListData));
        HouseSheBeiSheShiActivity.dismissLoadingOnSuccess(activity);
        if (sheBeiSheShiListData.isOk()) {
            activity.filterButton.setVisibility(View.GONE);
            // Items are handed to the adapter before the emptiness check, so the adapter receives
            // the list even when it is null or empty.
            HouseSheBeiSheShiActivity.getEquipmentAdapter(activity).setItems(sheBeiSheShiListData.getEquipmentSortInfoList());
            // For example, a list of size 0 shows the empty view and hides the content, while a
            // list of size 3 does the reverse.
            if (sheBeiSheShiListData.getEquipmentSortInfoList() == null || sheBeiSheShiListData.getEquipmentSortInfoList().size() <= 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.contentView.setVisibility(View.GONE);
                return;
            }
            activity.emptyView.setVisibility(View.GONE);
            activity.contentView.setVisibility(View.VISIBLE);
            return;
        }
        AppUtils.showToast(sheBeiSheShiListData.getInfo(), null);
    }
}
