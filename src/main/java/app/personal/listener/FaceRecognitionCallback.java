/*
 * Handles the server reply after a liveness check on the add screen, and both callbacks first
 * dismiss the loading dialog. An error shows its message as a toast, and a null reply is ignored.
 * An OK reply shows a success dialog that closes the screen with RESULT_OK when it is dismissed.
 * Any other reply shows a dialog offering to run the liveness check again or to cancel.
 */
package app.personal.listener;

import android.app.Activity;
import android.content.DialogInterface;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog2.LoadingDialogUtils;
import app.util.AppUtils;
import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.activity.AddZkAndFamialyActivity;
import com.valtatra.wz.business.renzheng.activity.LivenessActivity;

public class FaceRecognitionCallback extends ResponseCallback<ApiResult> {

    public final AddZkAndFamialyActivity activity;

    public FaceRecognitionCallback(AddZkAndFamialyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMsg) {
        LoadingDialogUtils.dismissLoading();
        AppUtils.showToast(errorMsg, null);
    }

    @Override
    public void onSuccess(ApiResult response) {
        LoadingDialogUtils.dismissLoading();

        // A null reply leaves the screen unchanged, with no toast or dialog.
        if (response == null) {
            return ;
        }
        // The success text is built from the activity's personTypeLabel, so the message names
        // whatever kind of person was being added.
        if (response.isOk()) {
            //提示后跳回上一级
            AppUtils.showDialog(
                    new ConfirmDialog(
                            activity.getActivityContext(),
                            R.drawable.ic_correct_circle,
                            new StringBuilder()
                                    .append("人脸识别完成,")
                                    .append(activity.personTypeLabel)
                                    .append("添加成功")
                                    .toString(),
                            null,
                            null,
                            new ConfirmDialog.ConfirmCallback() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // The result is set only when this dialog reports dismissal,
                                    // because its two button callbacks do nothing.
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.finish();
                                }

                                @Override
                                public void onSecondClick(DialogInterface dialog) {

                                }

                                @Override
                                public void onFirstClick(DialogInterface dialog) {

                                }
                            }
                    ).dialog
            );
        } else {
            //是否重新识别
            AppUtils.showDialog(
                    new ConfirmDialog(
                            activity.getActivityContext(),
                            R.drawable.ic_fail,
                            "抱歉，您的人脸识别未通过，请确认是否需要重新检测",
                            "重新识别",
                            "取消识别",
                            new ConfirmDialog.ConfirmCallback() {
                                @Override
                                public void onSecondClick(DialogInterface dialog) {
                                    // This button handler only closes the dialog, so the add
                                    // screen stays open with no result set.
                                    dialog.dismiss();
                                }

                                @Override
                                public void onFirstClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                    // The liveness screen is reopened for a result with request
                                    // code 1, started from the add activity's context.
                                    LivenessActivity.startForResult(
                                            activity.getActivityContext(),
                                            1
                                    );
                                }

                                // Unlike the success dialog, dismissal alone does nothing here.
                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            }
                    ).dialog
            );
        }

    }
}
