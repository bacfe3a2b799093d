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
        // The response can arrive after the screen has closed, so stop here before touching any
        // views.
        if(AppUtils.isFinishing(activity)) return;
        ElectionStagingActivity.hideLoadingOnSuccess(activity);
        // A null result gets a fixed verification-failed message inside the dialog, not a toast.
        if (result == null) {
            PasswordDialog passwordDialog = activity.passwordDialog;
            passwordDialog.errorText.setVisibility(View.VISIBLE);
            passwordDialog.errorText.setText("数字授权密码校验失败");
            return;
        }
        if(!result.isOk()){//如果返回结果不成功
            activity.passwordDialog.showError(result.getInfo());
            return;
        }
        // Only an ok result closes the password dialog and moves on.
        AppUtils.dismissDialog(activity.passwordDialog.dialog);
        ElectionStagingActivity.onPasswordVerified(activity);
    }

    @Override
    public void onError(String errorMessage) {
        if(AppUtils.isFinishing(activity)) return;
        ElectionStagingActivity.hideLoadingOnError(activity);
        AppUtils.showToast(errorMessage, (View.OnAttachStateChangeListener) null);
    }
}
