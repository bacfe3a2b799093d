/*
 * Handles the password reset response. Both callbacks do nothing if the activity has finished;
 * otherwise they hide the loading dialog. An error, a null result or a result that is not ok shows
 * a failure toast or the server's info text. On success it shows the info, opens
 * AccountLoginActivity with the phone number, and lets FinishActivityTask close the reset screen
 * 500 ms later.
 */
package app.login.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.MainHandlerHolder;

import app.util.AppUtils;

import com.valtatra.wz.business.login.activity.AccountLoginActivity;
import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;
import com.valtatra.wz.business.login.model.ForgetPasswordModel;

public class ResetPasswordCallback extends ResponseCallback {

    public final ForgetPasswordActivity activity;

    public ResetPasswordCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String str) {

        if (AppUtils.isActivityFinished(this.activity)) {
            return;
        }

        ForgetPasswordActivity.dismissLoading(this.activity);

        AppUtils.showToast("修改密码失败", null);
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        ForgetPasswordModel forgetPasswordModel = (ForgetPasswordModel) apiResult;

        if (AppUtils.isActivityFinished(this.activity)) {
            return;
        }

        ForgetPasswordActivity.hideProgress(this.activity);

        // A null model gets the same fixed failure toast as onError, while a model that is not ok
        // shows its own info text.
        if (forgetPasswordModel == null) {
            AppUtils.showToast("修改密码失败", null);
        } else if (!forgetPasswordModel.isOk()) {
            AppUtils.showToast(forgetPasswordModel.getInfo(), null);
        } else {
            AppUtils.showToast(forgetPasswordModel.getInfo(), null);
            
            AccountLoginActivity.start(activity, activity.phoneNumber);
            
            FinishActivityTask finishTask = new FinishActivityTask(this);
            MainHandlerHolder.handler.postDelayed(finishTask, 500L);
        }
    }
}
