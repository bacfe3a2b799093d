/*
 * Handles the digital authorization password check on the decisions voting page. A null response
 * writes a fixed error into the password dialog, and a failed response shows the server's info
 * there. Success closes that dialog and opens the vote modify dialog, while a network error hides
 * loading and shows a toast.
 */
package app.vote.listener;

import android.view.View;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog.PasswordDialog;
import app.util.AppUtils;
import com.valtatra.wz.business.vote.activity.GoToDecisionsActivity;

/**
 * 数字授权密码校验回调
 */
public class GoToDecisionsActivityCallback extends ResponseCallback<ApiResult> {

    public final GoToDecisionsActivity activity;


    public GoToDecisionsActivityCallback(GoToDecisionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult response) {
        if (AppUtils.isFinishing(activity)) return;
        // Success hides loading through hideLoadingAfterFace, but onError uses
        // hideLoadingAfterPassword, so the two paths clear loading through different activity
        // helpers.
        GoToDecisionsActivity.hideLoadingAfterFace(activity);
        if (response == null) {
            PasswordDialog passwordDialog = activity.passwordDialog;
            passwordDialog.errorView.setVisibility(View.VISIBLE);
            passwordDialog.errorView.setText("数字授权密码校验失败");
            return;
        }
        if (!response.isOk()) {
            activity.passwordDialog.showError(response.getInfo());
            return;
        }
        AppUtils.dismissDialog(activity.passwordDialog.dialog);
        // 验证成功，显示评议弹窗
        GoToDecisionsActivity.showVoteModifyDialogFromActivity(activity);
    }

    @Override
    public void onError(String errorMessage) {
        if (AppUtils.isFinishing(activity)) return;
        GoToDecisionsActivity.hideLoadingAfterPassword(activity);
        AppUtils.showToast(errorMessage, null);
    }
}
