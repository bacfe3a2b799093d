/*
 * Handles the server's answer to a face liveness check made while revoking one's own suggestion on
 * an issue. Both callbacks hide loading first, and a null result is ignored. OK shows a success
 * dialog whose dismissal reports RESULT_OK and finishes the activity. Any other result shows a
 * failure dialog offering a new scan or password authorization. Contexts for the dialogs and for
 * LivenessActivity come from static helpers on RevokeSuggestionActivity rather than from
 * getActivityContext.
 */
package app.suggestion.listener;

import android.app.Activity;
import android.content.DialogInterface;

import app.base.result.ApiResult;
import app.ui.dialog.ConfirmDialog;
import app.base.callback.ResponseCallback;
import app.ui.dialog2.LoadingDialogUtils;
import app.util.AppUtils;
import com.valtatra.wz.business.renzheng.activity.LivenessActivity;
import com.valtatra.wz.business.suggestion.activity.RevokeSuggestionActivity;
import com.valtatra.wz.R;

public class RevokeSuggestionLivenessCallback extends ResponseCallback<ApiResult>
{
    public final RevokeSuggestionActivity activity;

    public RevokeSuggestionLivenessCallback(RevokeSuggestionActivity activity)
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
            // The success text embeds activity.name, the suggestion's issue name.
            AppUtils.showDialog(new ConfirmDialog(RevokeSuggestionActivity.contextForDialog(activity), R.mipmap.dialog_success_icon,
                    "您的已成功撤回议题为\"" + activity.name + "\"的倡议！", null, null,
                    new ConfirmDialogCallback()).dialog);
        }
        else
        {
            AppUtils.showDialog(new ConfirmDialog(RevokeSuggestionActivity.contextForDialog(activity), R.mipmap.dialog_fail_icon,
                    "抱歉，您的人脸识别未通过，您可以重新进行检测，也可以通过密码授权进行确认（密码是指注册时由您设置并经由社区居委会审核的密码或您在\"我的\"-\"我的授权码\"中设置的密码）",
                    "重新识别", "密码授权",
                    new ConfirmSignatureDialogCallback()).dialog);
        }
    }

    @Override
    public void onError(String info)
    {
        LoadingDialogUtils.dismissLoading();
        AppUtils.showMessage(info, null);
    }

    /**
     * Both buttons dismiss the dialog before acting. The first restarts liveness and the second
     * opens the activity's password dialog. onDismiss does nothing, so closing without a button
     * leaves the user where they were.
     */
    private class ConfirmSignatureDialogCallback implements ConfirmDialog.ConfirmCallback
    {
        @Override
        public void onDismiss(DialogInterface dialog)
        {}

        @Override
        public void onSecondClick(DialogInterface dialog)
        {
            dialog.dismiss();
            RevokeSuggestionActivity.showPasswordDialog(activity);
        }

        @Override
        public void onFirstClick(DialogInterface dialog)
        {
            dialog.dismiss();
            // LivenessActivity is started for a result with request code 1, using the context from
            // contextForLiveness.
            LivenessActivity.startForResult(RevokeSuggestionActivity.contextForLiveness(activity), 1);
        }
    }

    /**
     * Success dialog with null button labels: only dismissal acts, setting RESULT_OK before
     * finish.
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
