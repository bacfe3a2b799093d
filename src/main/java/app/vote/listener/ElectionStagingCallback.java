/*
 * Handles the server's answer to the digital authorization password check in the election staging
 * flow. A null result puts a fixed error inside the password dialog, and a failed result shows the
 * server's message there. Success closes the dialog and shows the success dialog, while a network
 * error only shows a toast.
 */
package app.vote.listener;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog.PasswordDialog;
import app.util.AppUtils;
import com.valtatra.wz.business.vote.activity.ElectionStagingActivity;

/**
 * 选举进阶校验授权码回调
 */
public class ElectionStagingCallback extends ResponseCallback<ApiResult> {

    public final ElectionStagingActivity activity;

    public ElectionStagingCallback(ElectionStagingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        if(AppUtils.isFinishing(activity)) return;
        activity.dismissLoadingDelayed();
        if (result == null) {
            PasswordDialog passwordDialog = activity.passwordDialog;
            passwordDialog.errorView.setVisibility(View.VISIBLE);
            passwordDialog.errorView.setText("数字授权密码校验失败");
            return;
        }
        if(!result.isOk()){//如果返回结果不成功
            activity.passwordDialog.showError(result.getInfo());
            return;
        }
        // Only an OK result reaches this point, so the password dialog is closed before the
        // success dialog appears.
        AppUtils.dismissDialog(activity.passwordDialog.dialog);
        activity.showSuccessDialog();
    }

    @Override
    public void onError(String errorMessage) {
        if(AppUtils.isFinishing(activity)) return;
        activity.dismissLoadingDelayed();
        AppUtils.showToast(errorMessage, null);
    }
}
