/*
 * Receives the reply to OwnerFragment's full project-list request. Errors become a toast, and a
 * non-null reply fills the fragment's adapter.
 */
package app.house.owner;


import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

import com.valtatra.wz.business.house.model.result.HouseListData;

public class HouseListCallback extends ResponseCallback {
    public final OwnerFragment owner;

    public HouseListCallback(OwnerFragment ownerFragment) {
        owner = ownerFragment;
    }

    @Override
    public void onError(String message) {
        AppUtils.showToast(message, null);
    }

    @Override
    public void onSuccess(ApiResult data) {
        HouseListData houseListData = (HouseListData) data;
        if (houseListData == null) {
            return;
        }

        LogUtils.log(AppUtils.toJson(houseListData));
        // The adapter is filled before the isOk check, so a reply that fails that check still
        // replaces the displayed list, while projectInfoList changes only when isOk holds.
        owner.adapter.setItems(houseListData.getEmpjProjectInfoAppList());

        if (houseListData.isOk()) {
            owner.projectInfoList = houseListData.getEmpjProjectInfoAppList();
        }
    }
}
