/*
 * Handles the reply to the authorization-password check sent by FaceAuthFragment.submitPassword.
 * An accepted password closes the password dialog, shows a success dialog, and finishes the host
 * activity with RESULT_OK when that dialog closes. A rejected password shows the server's message
 * inside the still-open password dialog.
 */
package app.suggestion.fragment;

import android.app.Activity;
import android.content.DialogInterface;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog2.LoadingDialogUtils;
import app.util.AppUtils;

import com.valtatra.wz.R;

public class SqmmSubmitCallback extends ResponseCallback<ApiResult> {
    public final FaceAuthFragment owner;

    public SqmmSubmitCallback(FaceAuthFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(ApiResult model) {
        // The spinner closes before the null check, so a null model ends quietly with no dialog
        // change.
        LoadingDialogUtils.dismissLoading();

        if (model == null) {
            return;
        }

        if (model.isOk()) {
            // Relies on owner.passwordDialog, which showPasswordDialog set before this request
            // could be sent.
            AppUtils.dismissDialog(owner.passwordDialog.dialog);

            // 提交成功
            String message = "您的倡议已成功提交审核，请耐心等待审核结果！";
            ConfirmDialog dialog = new ConfirmDialog(
                    owner.getContext(),
                    R.layout.dialog_success,
                    message,
                    null,
                    null,
                    new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onSecondClick(DialogInterface dialog) {
                        }

                        @Override
                        public void onFirstClick(DialogInterface dialog) {
                        }

                        // Runs however the success dialog closes, so the host activity always
                        // finishes with RESULT_OK once the dialog goes away.
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            owner.getActivity().setResult(Activity.RESULT_OK);
                            owner.getActivity().finish();
                        }
                    }
            );
            AppUtils.showDialog(dialog.dialog);
        } else {
            // The password dialog stays open with the server's info text, so the user can correct
            // the password and confirm again.
            owner.passwordDialog.showError(model.getInfo());
        }
    }

    @Override
    public void onError(String err) {
        LoadingDialogUtils.dismissLoading();
        // The password dialog stays open behind the toast, so the same password can be resent.
        AppUtils.showToast(err, null);
    }
}
