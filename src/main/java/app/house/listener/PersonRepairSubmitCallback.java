/*
 * Handles the repair submission reply. On success it logs the result and ends the loading state
 * through finishLoading, then shows a confirmation dialog if isOk holds or toasts the server
 * message if not. A transport error only toasts.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.PersonRepairCreateActivity;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

public class PersonRepairSubmitCallback extends ResponseCallback<ApiResult> {

    public final PersonRepairCreateActivity repairActivity;

    public PersonRepairSubmitCallback(PersonRepairCreateActivity page) {
        this.repairActivity = page;
    }

    @Override
    public void onError(String error) {
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(ApiResult result) {
        LogUtils.log(AppUtils.toJson(result));
        PersonRepairCreateActivity.finishLoading(repairActivity);
        if (result.isOk()) {
            // The dialog gets a fixed thank-you message and the value 1.
            repairActivity.showConfirmDialog("提交成功，感谢您的报修！请耐心等待报修处理！", 1);
        } else {
            AppUtils.showToast(result.getInfo(), null);
        }
    }
}
