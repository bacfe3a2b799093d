/*
 * Handles the result of submitting a repair request. The loading dialog is dismissed on both
 * paths. Then an error shows its message, an ok result opens a confirmation dialog, and a failed
 * result shows the server's info.
 */
package app.house.listener;

import com.valtatra.wz.business.house.activity.AddPersonRepairCreateActivity;

import app.util.AppUtils;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.LogUtils;

/**
 * 物业报修 - 报修提交回调
 */
public class RepairSubmitCallback extends ResponseCallback<ApiResult> {

    public final AddPersonRepairCreateActivity activity;

    public RepairSubmitCallback(AddPersonRepairCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        AddPersonRepairCreateActivity.dismissLoading(activity);
        AppUtils.showMessage(message, null);
    }

    @Override
    public void onSuccess(ApiResult response) {
        LogUtils.log(AppUtils.toJson(response));
        // Dismissing before anything else is shown keeps the loading indicator from staying over
        // the confirmation dialog or the message.
        AddPersonRepairCreateActivity.dismissLoading(activity);

        if (response.isOk()) {
            // The trailing 1 is passed through unchanged to showConfirmDialog.
            AddPersonRepairCreateActivity.showConfirmDialog(activity,
                    "提交成功，感谢您的报修！请耐心等待报修处理！", 1);
        } else {
            AppUtils.showMessage(response.getInfo(), null);
        }
    }
}
