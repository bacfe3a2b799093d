/*
 * Handles the answer to a password-authorized revoke of a response. On OK it closes the password
 * dialog and shows a success dialog whose dismissal reports RESULT_OK and finishes the activity.
 * On a rejected password it keeps the password dialog open and shows the server's message inside
 * it, so the user can try again. Network errors hide loading and show a message only.
 */
package app.suggestion.listener;

import android.app.Activity;
import android.content.DialogInterface;

import app.base.result.ApiResult;
import app.ui.dialog.ConfirmDialog;
import app.base.callback.ResponseCallback;
import app.ui.dialog2.LoadingDialogUtils;
import app.util.AppUtils;
import com.valtatra.wz.business.suggestion.activity.RevokeResponseActivity;
import com.valtatra.wz.R;

public class RevokeResponseSubmitCallback extends ResponseCallback<ApiResult>
{
    public final RevokeResponseActivity activity;

    public RevokeResponseSubmitCallback(RevokeResponseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result)
    {
        LoadingDialogUtils.dismissLoading();
        if (result == null)
        {
            return;
        }
        if (result.isOk())
        {
            // The password dialog is dismissed only on success. The failure branch below still
            // needs it open to display the error.
            AppUtils.dismissDialog(activity.passwordDialog.dialog);
            AppUtils.showDialog(new ConfirmDialog(activity.getActivityContext(), R.mipmap.dialog_success_icon,
                    "您的已成功撤回对\"" + activity.itemName + "\"议题的响应！", null, null,
                    new RevokeResponseSubmitCallback.ConfirmDialogCallback()).dialog);
        }
        else
        {
            // Depends on activity.passwordDialog still existing. It is the same dialog the
            // password listener writes its length error into.
            activity.passwordDialog.showError(result.getInfo());
        }
    }

    @Override
    public void onError(String info)
    {
        LoadingDialogUtils.dismissLoading();
        AppUtils.showMessage(info, null);
    }

    /**
     * No button labels are given, so only dismissal acts: it sets RESULT_OK and then finishes.
     */
    private class ConfirmDialogCallback implements ConfirmDialog.ConfirmCallback
    {
        @Override
        public void onDismiss(DialogInterface dialog)
        {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }

        @Override
        public void onSecondClick(DialogInterface dialog)
        {}

        @Override
        public void onFirstClick(DialogInterface dialog)
        {}
    }
}
