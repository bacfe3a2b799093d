package app.house.listener;

import com.valtatra.wz.business.house.activity.PersonRepairCreateActivity;
import com.valtatra.wz.business.house.model.result.BaoXiuLoadData;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

/**
 * Loads equipment info into PersonRepairCreateActivity.
 */
public class PersonRepairLoadCallback extends ResponseCallback {

    public final PersonRepairCreateActivity repairActivity;

    public PersonRepairLoadCallback(PersonRepairCreateActivity activity) {
        this.repairActivity = activity;
    }

    @Override
    public void onError(String error) {
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(ApiResult result) {
        BaoXiuLoadData loadData = (BaoXiuLoadData) result;
        LogUtils.log(AppUtils.toJson(loadData));
        // The loading indicator is hidden before the status check, so it closes on both success
        // and failure.
        repairActivity.hideLoading();
        if (loadData.isOk()) {
            // equipmentInfo keeps the whole object so later steps can read more than the two
            // fields shown.
            repairActivity.equipmentInfo = loadData.getEquipmentInfoApp();
            repairActivity.deviceNameView.setText(loadData.getEquipmentInfoApp().getDeviceName());
            repairActivity.addressView.setText(loadData.getEquipmentInfoApp().getAddress());
        } else {
            AppUtils.showToast(loadData.getInfo(), null);
        }
    }
}
