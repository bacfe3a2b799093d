/*
 * Handles the registration reply for the request that RegisterFormSubmitListener enqueues. On
 * success it stops the loading indicator, shows the server's info text and opens the login screen
 * with the activity's phone number. It then schedules RegisterFinishRunnable to close the register
 * screen after 500 ms. A null or not-ok model only shows a toast, and errors hide progress and
 * toast a failure. Both paths return early if the activity is already destroyed.
 */
package app.login.listener;


import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.ui.dialog2.MainHandlerHolder;

import app.util.AppUtils;

import com.valtatra.wz.business.login.activity.AccountLoginActivity;
import com.valtatra.wz.business.login.activity.AccountRegisterActivity;
import com.valtatra.wz.business.login.model.RegistModel;

public class RegisterCallback extends ResponseCallback {
    public final AccountRegisterActivity activity;

    public RegisterCallback(AccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // A null result casts to null and ends up in the null branch below.
        RegistModel model = (RegistModel) result;

        // isActivityDestroyed(activity)
        if (AppUtils.isActivityDestroyed(activity)) {
            return;
        }

        AccountRegisterActivity.dismissLoading(activity);

        if (model == null) {
            AppUtils.showToast("注册失败", null);
        } else if (!model.isOk()) {
            AppUtils.showToast(model.getInfo(), null);
        } else {
            AppUtils.showToast(model.getInfo(), null);

            AccountLoginActivity.start(activity, activity.phoneNumber);

            // 延时finish
            RegisterFinishRunnable finishAction = new RegisterFinishRunnable(this);
            MainHandlerHolder.handler.postDelayed(finishAction, 500);
        }
    }

    @Override
    public void onError(String message) {
        if (AppUtils.isActivityDestroyed(activity)) {
            return;
        }
        AccountRegisterActivity.hideProgress(activity);

        AppUtils.showToast("注册失败", null);
    }
}
