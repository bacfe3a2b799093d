/*
 * Loads the equipment for a new repair report. Both paths first hide the activity's loading
 * indicator. On success the equipment model is stored on the activity and its device name and
 * address are shown; a failed result or an error becomes a toast.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.PersonRepairCreateActivity;
import com.valtatra.wz.business.house.model.result.BaoXiuLoadData;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

public class PersonRepairLoadCallback extends ResponseCallback {

    public final PersonRepairCreateActivity repairActivity;

    public PersonRepairLoadCallback(PersonRepairCreateActivity activity) {
        this.repairActivity = activity;
    }

    @Override
    public void onError(String error) {
        PersonRepairCreateActivity.hideLoading(repairActivity);
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(ApiResult result) {
        BaoXiuLoadData loadData = (BaoXiuLoadData) result;
        LogUtils.log(AppUtils.toJson(loadData));
        PersonRepairCreateActivity.hideLoading(repairActivity);
        if (loadData.isOk()) {
            // Stored in the activity's equipment field before the labels are set, so other code in
            // the activity can read the loaded model.
            repairActivity.equipment = loadData.getEquipmentInfoApp();
            repairActivity.repairLabel.setText(loadData.getEquipmentInfoApp().getDeviceName());
            // descriptionLabel shows the equipment address, not a description.
            repairActivity.descriptionLabel.setText(loadData.getEquipmentInfoApp().getAddress());
        } else {
            AppUtils.showToast(loadData.getInfo(), null);
        }
    }
}
