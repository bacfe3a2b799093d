/*
 * Handles the server's reply to adding a tenant or family member, and dismisses the loading dialog
 * first on every path. On success it shows a confirm dialog whose dismissal sets the result and
 * finishes the activity. A failed result or a transport error shows the message as a toast.
 */
package app.personal.listener;

import android.content.DialogInterface;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog2.LoadingDialogUtils;

import app.util.AppUtils;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.activity.AddZkAndFamialyActivity;

/**
 * 添加租客和家属的回调
 */
public class AddZkAndFamialyCallback extends ResponseCallback<ApiResult> {

    public final AddZkAndFamialyActivity activity;

    public AddZkAndFamialyCallback(AddZkAndFamialyActivity activity) {this.activity = activity;}

    @Override
    public void onSuccess(ApiResult result) {
        LoadingDialogUtils.dismissLoading();
        // A null result returns quietly, after the loading dialog is already gone.
        if (result == null) {
            return;
        }

        if (result.isOk()) {
            // 人脸识别完成
            AppUtils.showConfirmDialog(new ConfirmDialog(activity.getActivityContext(),R.mipmap.icon_dui_3x,"人脸识别完成,"+activity.personTypeLabel+"添加成功",null,null, new ConfirmDialog.ConfirmCallback() {
                @Override
                public void onFirstClick(DialogInterface dialog) {

                }

                @Override
                public void onSecondClick(DialogInterface dialog) {

                }

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // -1 equals Activity.RESULT_OK, so the caller sees success before this screen
                    // closes.
                    activity.setResult(-1);
                    activity.finish();
                }
            }).dialog);
        } else {
            // 添加失败
            AppUtils.showToast(result.getInfo(), null);
        }
    }

    @Override
    public void onError(String info) {
        LoadingDialogUtils.dismissLoading();
        AppUtils.showToast(info, null);
    }
}
