/*
 * Handles the server reply to a liveness submission sent from FaceAuthFragment. An accepted reply
 * shows a success dialog, and closing that dialog finishes the host activity with RESULT_OK. A
 * rejected reply shows the same retry-or-password dialog as a failed local check. A network error
 * shows a toast.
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
import com.valtatra.wz.business.renzheng.activity.LivenessActivity;

public class FaceSubmitCallback extends ResponseCallback<ApiResult> {
    public final FaceAuthFragment owner;

    public FaceSubmitCallback(FaceAuthFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(ApiResult model) {
        // Dismissed before the null check, so the spinner closes even when the reply carries no
        // model.
        LoadingDialogUtils.dismissLoading();

        // A null model ends here with no message to the user.
        if (model == null) {
            return;
        }

        if (model.isOk()) {
            // 提交成功
            String message = "您的倡议已成功提交审核，请耐心等待审核结果！";
            // Both button labels are null. The only work in this dialog is in onDismiss, so it
            // runs however the dialog closes.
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

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Hands RESULT_OK back to whatever started the host activity, then
                            // closes it.
                            owner.getActivity().setResult(Activity.RESULT_OK);
                            owner.getActivity().finish();
                        }
                    }
            );
            AppUtils.showDialog(dialog.dialog);
        } else {
            // 提交失败
            String message = "抱歉，您的人脸识别未通过，您可以重新进行检测，也可以通过密码授权进行确认（密码是指注册时由您设置并经由社区居委会审核的密码或您在\"我的\"-\"我的授权码\"中设置的密码）";
            // Repeats the dialog FaceAuthFragment shows for a failed local check: the second
            // button leads to password entry and the first to a new liveness check.
            ConfirmDialog dialog = new ConfirmDialog(
                    owner.getContext(),
                    R.layout.dialog_confirm,
                    message,
                    "重新识别",
                    "密码授权",
                    new ConfirmDialog.ConfirmCallback(){
                        @Override
                        public void onSecondClick(DialogInterface dialog) {
                            dialog.dismiss();
                            FaceAuthFragment.showPasswordDialog(owner);
                        }

                        @Override
                        public void onFirstClick(DialogInterface dialog) {
                            dialog.dismiss();
                            // Request code 1 is what FaceAuthFragment.onActivityResult checks, so
                            // the new result goes through the same parsing.
                            LivenessActivity.startFromFragment(owner, 1);
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }}
            );
            AppUtils.showDialog(dialog.dialog);
        }
    }

    @Override
    public void onError(String err) {
        LoadingDialogUtils.dismissLoading();
        // The error string is shown as it came from ResponseCallback, and the user can retry.
        AppUtils.showToast(err, null);
    }
}
