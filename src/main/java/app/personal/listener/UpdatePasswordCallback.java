/*
 * Handles the change-password reply, and both paths first call UpdatePasswordActivity.refreshPage.
 * An error or a failed reply only shows a toast. An OK reply toasts the server info, finishes
 * every activity on the ActivityStack and starts the account login screen.
 */
package app.personal.listener;

import app.activity.ActivityStack;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.env.AppEnvironment;
import app.util.AppUtils;
import com.valtatra.wz.business.login.activity.AccountLoginActivity;
import com.valtatra.wz.business.personal.activity.UpdatePasswordActivity;

public class UpdatePasswordCallback extends ResponseCallback<ApiResult> {
    public final UpdatePasswordActivity activity;

    public UpdatePasswordCallback(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMsg) {
        UpdatePasswordActivity.refreshPage(activity);
        AppUtils.showToast(errorMsg, null);
    }

    @Override
    public void onSuccess(ApiResult response) {
        UpdatePasswordActivity.refreshPage(activity);
        if(response.isOk()){
            AppUtils.showToast(response.getInfo(),null);
            // The stack is cleared before AccountLoginActivity.start, which is given
            // AppEnvironment.context rather than the finishing activity.
            ActivityStack.getInstance().finishAll();
            AccountLoginActivity.start(AppEnvironment.context);
            activity.finish();
        }else {
            AppUtils.showToast(response.getInfo(),null);
        }
    }
}
